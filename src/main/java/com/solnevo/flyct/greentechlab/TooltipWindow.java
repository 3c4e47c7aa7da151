package com.solnevo.flyct.greentechlab;

/** Only the type of an unused field in three screens. */
public class TooltipWindow {
}
