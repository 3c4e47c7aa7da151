/*
 * Plain data holder pairing a display name with an int icon id.
 */
package com.solnevo.flyct.greentechlab;

public class DrawerListItem {

    public String name;
    public int iconId;
}
