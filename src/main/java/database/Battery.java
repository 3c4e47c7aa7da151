/*
 * Wraps a single string value with a constructor and a matching getter and setter.
 */
package database;

public class Battery {
    String battery;

    public Battery(String battery) {
        this.battery = battery;
    }

    public Battery() {
    }

    public String getbattery() {
        return battery;
    }

    public void setbattery(String battery) {
        this.battery = battery;
    }
}
