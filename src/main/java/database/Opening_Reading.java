/*
 * Wraps one text value, Opening_Reading, which the constructor or setter stores and the getter
 * returns as is.
 */
package database;

public class Opening_Reading
{
    /**
     * The field shares the class's name. Inside this class, a bare Opening_Reading used in an
     * expression refers to this field.
     */
    String Opening_Reading;

    public Opening_Reading() {
    }

    public Opening_Reading(String opening_Reading) {
        Opening_Reading = opening_Reading;
    }

    public String getOpening_Reading() {
        return Opening_Reading;
    }

    public void setOpening_Reading(String opening_Reading) {
        Opening_Reading = opening_Reading;
    }
}
