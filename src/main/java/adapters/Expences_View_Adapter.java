/*
 * Declares an empty adapters class with no fields or methods.
 */
package adapters;

public class Expences_View_Adapter {
}
