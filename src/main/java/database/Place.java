/*
 * Holds one place as three text values: Place_id, Place_name and a Taluka_id, returned unchanged
 * by the getters.
 */
package database;

public class Place
{
    String Taluka_id,Place_id,Place_name;

    public Place() {
    }

    /**
     * Taluka_id comes first, before the place id and name. All three are Strings, so a wrong order
     * compiles.
     */
    public Place(String taluka_id, String place_id, String place_name)
    {
        Taluka_id = taluka_id;
        Place_id = place_id;
        Place_name = place_name;
    }

    public String getTaluka_id() {
        return Taluka_id;
    }

    public void setTaluka_id(String taluka_id) {
        Taluka_id = taluka_id;
    }

    public String getPlace_id() {
        return Place_id;
    }

    public void setPlace_id(String place_id) {
        Place_id = place_id;
    }

    public String getPlace_name() {
        return Place_name;
    }

    public void setPlace_name(String place_name) {
        Place_name = place_name;
    }
}
