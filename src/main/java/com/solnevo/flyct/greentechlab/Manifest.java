/*
 * Holds this package's custom permission names for push messages and maps, as string constants
 * other code can reference.
 */
package com.solnevo.flyct.greentechlab;

public final class Manifest {
    public static final class permission {
        /* permission for sending push notifications */
        public static final java.lang.String C2D_MESSAGE="com.solnevo.flyct.greentechlab.permission.C2D_MESSAGE";
        public static final java.lang.String MAPS_RECEIVE="com.solnevo.flyct.greentechlab.permission.MAPS_RECEIVE";
    }
}
