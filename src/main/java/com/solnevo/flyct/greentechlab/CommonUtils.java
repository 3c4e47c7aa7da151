/*
 * Declares CommonUtils, a public class with no fields or methods.
 */
package com.solnevo.flyct.greentechlab;

public class CommonUtils {
}
