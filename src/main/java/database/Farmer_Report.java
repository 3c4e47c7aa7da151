/*
 * Holds a shorter farmer record than FarmerReport: the same int Id and ten text fields for name,
 * contact, remark, district, taluka, place, crop, Ace, Nf and date. It has no id strings for the
 * locations or crop, and no image, coordinates or state. Values pass through unchanged in both
 * directions.
 */
package database;

public class Farmer_Report
{
    public Farmer_Report() {
    }
    int Id;
    /**
     * These fields are package-visible. With the empty constructor, Id is 0 and every String is
     * null.
     */
    String Name,Contactno,Remark,District,Taluka,Place,Crop,Ace,Nf,Date;

    /**
     * Ten String parameters follow the int id, so arguments must keep this order. Swapping
     * district and taluka, for instance, compiles and silently stores each in the other's field.
     */
    public Farmer_Report(int id, String name, String contactno,
                         String remark, String district, String taluka,
                         String place, String crop, String ace, String nf, String date) {
        Id = id;
        Name = name;
        Contactno = contactno;
        Remark = remark;
        District = district;
        Taluka = taluka;
        Place = place;
        Crop = crop;
        Ace = ace;
        Nf = nf;
        Date = date;
    }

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

    public String getTaluka() {
        return Taluka;
    }

    public void setTaluka(String taluka) {
        Taluka = taluka;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getCrop() {
        return Crop;
    }

    public void setCrop(String crop) {
        Crop = crop;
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
}
