/*
 * Pairs an id with a name, both as strings. The capitalised fields differ in case from the
 * constructor parameters, so the bare assignments set the fields.
 */
package database;

public class Crop {
    String Crop_id,Crop_name;

    public Crop(String crop_id, String crop_name) {
        Crop_id = crop_id;
        Crop_name = crop_name;
    }

    public Crop() {
    }

    public String getCrop_id() {
        return Crop_id;
    }

    public void setCrop_id(String crop_id) {
        Crop_id = crop_id;
    }

    public String getCrop_name() {
        return Crop_name;
    }

    public void setCrop_name(String crop_name) {
        Crop_name = crop_name;
    }
}
