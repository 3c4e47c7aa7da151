/*
 * Holds an int id plus date, place, place id and purpose strings. Accessors add a Tour prefix that
 * the field names lack, for example getTourDate reads date.
 */
package database;

public class Tour {

    /**
     * Stays 0 until setId is called, because no constructor assigns it.
     */
    int id;
    String date;
    String place;
    String place_id;
    String purpose;

    public Tour() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTourDate() {
        return date;
    }

    public void setTourDate(String date) {
        this.date = date;
    }


    public String getTourPlace() {
        return place;
    }

    public void setTourPlace(String place) {
        this.place = place;
    }


    public String getTourPlace_id() {
        return place_id;
    }

    public void setTourPlace_id(String place_id) {
        this.place_id = place_id;
    }


    public String getTourPurpose() {
        return purpose;
    }

    public void setTourPurpose(String purpose) {
        this.purpose = purpose;
    }


}
