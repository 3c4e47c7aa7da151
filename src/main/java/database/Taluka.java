/*
 * Pairs a taluka's id and name with a district id, all kept as unchecked strings.
 */
package database;

public class Taluka {

    String Dist_id;
    String Taluka_id;
    String Taluka_name;

    public Taluka() {

    }

    /**
     * The district id comes first, then the taluka id and name. All three are String, so swapped
     * arguments compile without error.
     */
    public Taluka( String Dist_id, String Taluka_id, String Taluka_name) {


        this.Dist_id = Dist_id;
        this.Taluka_id = Taluka_id;
        this.Taluka_name = Taluka_name;

    }

    public String getDist_id() {
        return Dist_id;
    }

    public void setDist_id(String Dist_id) {
        this.Dist_id = Dist_id;
    }

    public String getTaluka_id() {
        return Taluka_id;
    }

    public void setTaluka_id(String Taluka_id) {
        this.Taluka_id = Taluka_id;
    }

    public String getTaluka_name() {
        return Taluka_name;
    }

    public void setTaluka_name(String Taluka_name) {
        this.Taluka_name = Taluka_name;
    }
}
