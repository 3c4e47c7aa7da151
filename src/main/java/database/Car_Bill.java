/*
 * Holds one string. Names are case-sensitive, so the parameter car_Bill_Image does not shadow the
 * field Car_Bill_Image, and the bare assignments reach the field.
 */
package database;

public class Car_Bill {
    String Car_Bill_Image;

    public Car_Bill(String car_Bill_Image) {
        Car_Bill_Image = car_Bill_Image;
    }

    public Car_Bill() {
    }

    public String getCar_Bill_Image() {
        return Car_Bill_Image;
    }

    public void setCar_Bill_Image(String car_Bill_Image) {
        Car_Bill_Image = car_Bill_Image;
    }
}
