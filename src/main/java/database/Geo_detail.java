/*
 * Keeps one detail entry: an int gd_id plus text heading, description, date and geo_id. They are
 * set in one call by the five-argument constructor or field by field through the setters.
 */
package database;

public class Geo_detail
{
    int gd_id;
    /**
     * geo_id is a String while gd_id is an int, so comparing the two needs a conversion. The date
     * is stored as given, with no format check.
     */
    String gd_heading,gd_desc,gd_date,geo_id;

    public Geo_detail()
    {

    }

    public Geo_detail(int gd_id, String gd_heading, String gd_desc, String gd_date, String geo_id)
    {
        this.gd_id = gd_id;
        this.gd_heading = gd_heading;
        this.gd_desc = gd_desc;
        this.gd_date = gd_date;
        this.geo_id = geo_id;
    }

    public int getGd_id() {
        return gd_id;
    }

    public void setGd_id(int gd_id) {
        this.gd_id = gd_id;
    }

    public String getGd_heading() {
        return gd_heading;
    }

    public void setGd_heading(String gd_heading) {
        this.gd_heading = gd_heading;
    }

    public String getGd_desc() {
        return gd_desc;
    }

    public void setGd_desc(String gd_desc) {
        this.gd_desc = gd_desc;
    }

    public String getGd_date() {
        return gd_date;
    }

    public void setGd_date(String gd_date) {
        this.gd_date = gd_date;
    }

    public String getGeo_id() {
        return geo_id;
    }

    public void setGeo_id(String geo_id) {
        this.geo_id = geo_id;
    }
}
