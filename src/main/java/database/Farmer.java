/*
 * Holds a name, a mobile number and a location as strings, settable through the three-argument
 * constructor or one at a time.
 */
package database;

public class Farmer {

    /**
     * Keeping the mobile number as a String preserves leading zeros and a leading plus sign, which
     * a numeric type would drop.
     */
    String Farmer_name,Farmer_Mobileno,Farmer_Location;

    public Farmer(String farmer_name, String farmer_Mobileno, String farmer_Location) {
        Farmer_name = farmer_name;
        Farmer_Mobileno = farmer_Mobileno;
        Farmer_Location = farmer_Location;
    }

    public Farmer() {
    }

    public String getFarmer_name() {
        return Farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        Farmer_name = farmer_name;
    }

    public String getFarmer_Mobileno() {
        return Farmer_Mobileno;
    }

    public void setFarmer_Mobileno(String farmer_Mobileno) {
        Farmer_Mobileno = farmer_Mobileno;
    }

    public String getFarmer_Location() {
        return Farmer_Location;
    }

    public void setFarmer_Location(String farmer_Location) {
        Farmer_Location = farmer_Location;
    }
}
