/*
 * Holds a single string in a field that shares the class's name, which Java allows because fields
 * and types are looked up separately.
 */
package database;

public class Closing_Reading {
    String Closing_Reading;

    public Closing_Reading(String closing_Reading) {
        Closing_Reading = closing_Reading;
    }

    public Closing_Reading() {
    }

    public String getClosing_Reading() {
        return Closing_Reading;
    }

    public void setClosing_Reading(String closing_Reading) {
        Closing_Reading = closing_Reading;
    }
}
