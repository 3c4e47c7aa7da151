/*
 * Holds one farmer record as plain values: an int Id and nineteen String fields for the person,
 * contact, remark, location with matching id strings, crop, Ace, Nf, date, image, coordinates and
 * state. The full constructor fills every field in one call. The empty constructor leaves Id at 0
 * and every String at null until the setters run. Nothing is parsed, checked or derived, so each
 * getter returns exactly what was last stored.
 */
package database;

public class FarmerReport
{
    int Id;
    /**
     * The fields have package access, so other classes in the database package can read or write
     * them directly without going through the setters. Coordinates, ids and the date are kept as
     * text. A caller that needs a number must parse it, for example with Double.parseDouble on a
     * latitude string, and handle a NumberFormatException or a null.
     */
    String Name, Contactno, Remark, District,District_id, Taluka,
            Taluka_id, Place, Place_id, Crop,Crop_id,
            Ace, Nf, Date, Farmer_Image, Farmer_latitude, Farmer_longitude,
            Farmer_Stateid, Farmer_Statename;

    public FarmerReport()
    {

    }

    /**
     * Every parameter after id is a String, so the compiler cannot catch two swapped arguments.
     * Each name must be followed by its id: district then district_id, taluka then taluka_id,
     * place then place_id, crop then crop_id. The state id comes before the state name.
     */
    public FarmerReport(int id, String name, String contactno, String remark,
                        String district, String district_id, String taluka, String taluka_id, String place, String place_id,
                        String crop,String crop_id, String ace, String nf,String date, String farmer_Image,
                        String farmer_latitude, String farmer_longitude, String farmer_Stateid, String farmer_Statename)
    {
        Id = id;
        Name = name;
        Contactno = contactno;
        Remark = remark;
        District = district;
        District_id = district_id;
        Taluka = taluka;
        Taluka_id = taluka_id;
        Place = place;
        Place_id = place_id;
        Crop = crop;
        Crop_id = crop_id;
        Ace = ace;
        Nf = nf;
        Date = date;
        Farmer_Image = farmer_Image;
        Farmer_latitude = farmer_latitude;
        Farmer_longitude = farmer_longitude;
        Farmer_Stateid = farmer_Stateid;
        Farmer_Statename = farmer_Statename;
    }

    /**
     * Returns 0 when the object was built with the empty constructor and setId was never called.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getContactno() {
        return Contactno;
    }

    public void setContactno(String contactno) {
        Contactno = contactno;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getDistrict_id() {
        return District_id;
    }

    public void setDistrict_id(String district_id) {
        District_id = district_id;
    }

    public String getTaluka() {
        return Taluka;
    }

    public void setTaluka(String taluka) {
        Taluka = taluka;
    }

    public String getTaluka_id() {
        return Taluka_id;
    }

    public void setTaluka_id(String taluka_id) {
        Taluka_id = taluka_id;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getPlace_id() {
        return Place_id;
    }

    public void setPlace_id(String place_id) {
        Place_id = place_id;
    }

    public String getCrop() {
        return Crop;
    }

    public void setCrop(String crop) {
        Crop = crop;
    }

    public String getCrop_id() {
        return Crop_id;
    }

    public void setCrop_id(String crop_id) {
        Crop_id = crop_id;
    }

    public String getAce() {
        return Ace;
    }

    public void setAce(String ace) {
        Ace = ace;
    }

    public String getNf() {
        return Nf;
    }

    public void setNf(String nf) {
        Nf = nf;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getFarmer_Image() {
        return Farmer_Image;
    }

    public void setFarmer_Image(String farmer_Image) {
        Farmer_Image = farmer_Image;
    }

    public String getFarmer_latitude() {
        return Farmer_latitude;
    }

    public void setFarmer_latitude(String farmer_latitude) {
        Farmer_latitude = farmer_latitude;
    }

    public String getFarmer_longitude() {
        return Farmer_longitude;
    }

    public void setFarmer_longitude(String farmer_longitude) {
        Farmer_longitude = farmer_longitude;
    }

    public String getFarmer_Stateid() {
        return Farmer_Stateid;
    }

    public void setFarmer_Stateid(String farmer_Stateid) {
        Farmer_Stateid = farmer_Stateid;
    }

    public String getFarmer_Statename() {
        return Farmer_Statename;
    }

    public void setFarmer_Statename(String farmer_Statename) {
        Farmer_Statename = farmer_Statename;
    }
}
