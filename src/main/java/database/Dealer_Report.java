/*
 * Holds one summary row as an int Id and ten strings, built by an eleven-argument constructor or
 * by setters. The order, supply and collection totals are kept as text, so summing or comparing
 * them across rows needs parsing first.
 */
package database;

public class Dealer_Report {
    int Id;
    /**
     * Location is stored at three levels, District, Taluka and Place, each as free text with
     * nothing in this class tying them to one another or to the District class's identifiers.
     */
    String Name,Contactno,Totalorder,Totalsupply,Totalcollection,District,Taluka,Place,Nf,Date;

    /**
     * Parameters follow the field declaration order, name through date, all after the int id.
     */
    public Dealer_Report(int id, String name, String contactno, String totalorder, String totalsupply, String totalcollection, String district, String taluka, String place,String nf, String date) {
        Id = id;
        Name = name;
        Contactno = contactno;
        Totalorder = totalorder;
        Totalsupply = totalsupply;
        Totalcollection = totalcollection;
        District = district;
        Taluka = taluka;
        Place = place;
        Nf = nf;
        Date = date;
    }

    /**
     * Leaves Id at 0 and the rest null.
     */
    public Dealer_Report() {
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

    public String getTotalorder() {
        return Totalorder;
    }

    public void setTotalorder(String totalorder) {
        Totalorder = totalorder;
    }

    public String getTotalsupply() {
        return Totalsupply;
    }

    public void setTotalsupply(String totalsupply) {
        Totalsupply = totalsupply;
    }

    public String getTotalcollection() {
        return Totalcollection;
    }

    public void setTotalcollection(String totalcollection) {
        Totalcollection = totalcollection;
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

    public String getNf() {
        return Nf;
    }

    public void setNf(String nf) {
        Nf = nf;
    }

    /**
     * Date is plain text here; no date type or format is applied.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
