/*
 * Holds one record as an int id and nineteen strings: customer details, a period, location and
 * crop names each paired with an id, plus product, quantity and stage text. It is built by the
 * 20-argument constructor or field by field through the setters. Nothing links a name to its id.
 */
package database;

public class Demonstration {

    int id;
    /**
     * from is a legal identifier since Java does not reserve it. It and periodto are plain text,
     * and no check compares them.
     */
    String cust_name,cust_number,remark,dist,dist_id,tal,tal_id,from,periodto,headquarter,date,farmer,place,place_id,crop,crop_id,productused,qtyused,stage;

    /**
     * Each of dist, tal, place and crop is passed alongside its own id, so a caller must keep each
     * name and id consistent; a mismatched pair is stored as given. With nineteen String
     * parameters in a row, swapping two neighbours compiles without error.
     */
    public Demonstration(int id, String cust_name, String cust_number, String remark, String dist, String dist_id, String tal, String tal_id, String from, String periodto, String headquarter, String date, String farmer, String place, String place_id, String crop, String crop_id, String productused, String qtyused, String stage) {
        this.id = id;
        this.cust_name = cust_name;
        this.cust_number = cust_number;
        this.remark = remark;
        this.dist = dist;
        this.dist_id = dist_id;
        this.tal = tal;
        this.tal_id = tal_id;
        this.from = from;
        this.periodto = periodto;
        this.headquarter = headquarter;
        this.date = date;
        this.farmer = farmer;
        this.place = place;
        this.place_id = place_id;
        this.crop = crop;
        this.crop_id = crop_id;
        this.productused = productused;
        this.qtyused = qtyused;
        this.stage = stage;
    }

    /**
     * Leaves id at 0 and every string null.
     */
    public Demonstration() {
    }

    /**
     * Accessors in this class use a capital letter after get or set, unlike the all-lowercase
     * style of Account and Cash.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getCust_number() {
        return cust_number;
    }

    public void setCust_number(String cust_number) {
        this.cust_number = cust_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getDist_id() {
        return dist_id;
    }

    public void setDist_id(String dist_id) {
        this.dist_id = dist_id;
    }

    /**
     * Accessors for tal_id and place_id are declared before those of their name fields, unlike the
     * order in the declaration and constructor; the order has no effect on behaviour.
     */
    public String getTal_id() {
        return tal_id;
    }

    public void setTal_id(String tal_id) {
        this.tal_id = tal_id;
    }

    public String getTal() {
        return tal;
    }

    public void setTal(String tal) {
        this.tal = tal;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPeriodto() {
        return periodto;
    }

    public void setPeriodto(String periodto) {
        this.periodto = periodto;
    }

    public String getHeadquarter() {
        return headquarter;
    }

    public void setHeadquarter(String headquarter) {
        this.headquarter = headquarter;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFarmer() {
        return farmer;
    }

    public void setFarmer(String farmer) {
        this.farmer = farmer;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getCrop() {
        return crop;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public String getCrop_id() {
        return crop_id;
    }

    public void setCrop_id(String crop_id) {
        this.crop_id = crop_id;
    }

    public String getProductused() {
        return productused;
    }

    public void setProductused(String productused) {
        this.productused = productused;
    }

    /**
     * Quantity is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    public String getQtyused() {
        return qtyused;
    }

    public void setQtyused(String qtyused) {
        this.qtyused = qtyused;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
