/*
 * Carries one meeting entry for a farmer as six text values: id, name, mobile number, crop,
 * acerage and place. They are set together by the constructor or one by one through the setters.
 */
package database;

public class Farmer_Meeting
{
    /**
     * All six parameters are Strings, so their order (id, name, mobile number, crop, acerage,
     * place) is the only thing that keeps each value in the right field.
     */
    public Farmer_Meeting( String farmer_Id, String farmer_Name,
                          String farmer_Mobileno, String crop,
                          String acerage, String farmer_Place)
    {
        Farmer_Id = farmer_Id;
        Farmer_Name = farmer_Name;
        Farmer_Mobileno = farmer_Mobileno;
        // The crop argument is stored in Crop, so getCrop returns it exactly as it was
        // passed.
        Crop = crop;
        Acerage = acerage;
        Farmer_Place = farmer_Place;
    }

    public Farmer_Meeting()
    {

    }
    /**
     * These fields are declared after the constructors, which has no effect because none has an
     * initializer. With the empty constructor all six stay null.
     */
    String Farmer_Id,Farmer_Name,Farmer_Mobileno,Crop,Acerage,Farmer_Place;

    public String getFarmer_Id() {
        return Farmer_Id;
    }

    public void setFarmer_Id(String farmer_Id) {
        Farmer_Id = farmer_Id;
    }

    public String getFarmer_Name() {
        return Farmer_Name;
    }

    public void setFarmer_Name(String farmer_Name) {
        Farmer_Name = farmer_Name;
    }

    public String getFarmer_Mobileno() {
        return Farmer_Mobileno;
    }

    public void setFarmer_Mobileno(String farmer_Mobileno) {
        Farmer_Mobileno = farmer_Mobileno;
    }

    public String getCrop() {
        return Crop;
    }

    public void setCrop(String crop) {
        Crop = crop;
    }

    public String getAcerage() {
        return Acerage;
    }

    public void setAcerage(String acerage) {
        Acerage = acerage;
    }

    public String getFarmer_Place() {
        return Farmer_Place;
    }

    public void setFarmer_Place(String farmer_Place) {
        Farmer_Place = farmer_Place;
    }
}
