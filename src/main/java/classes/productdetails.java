package classes;

/**
 * One packing of a product: product_d_id, packing (with the product name), units in a case, ndp,
 * mrp per ltr/kg, mrp per unit, ordered qty and qtyinbox (the gst/vat the callers pass).
 */
public class productdetails {

    int id;
    String packing, unit, ndp, mrp_ltr, mrpunit, qty, qtyinbox;

    public productdetails(int id, String packing, String unit, String ndp, String mrp_ltr, String mrpunit, String qty, String qtyinbox) {
        this.id = id;
        this.packing = packing;
        this.unit = unit;
        this.ndp = ndp;
        this.mrp_ltr = mrp_ltr;
        this.mrpunit = mrpunit;
        this.qty = qty;
        this.qtyinbox = qtyinbox;
    }

    public int getId() {
        return id;
    }

    public String getPacking() {
        return packing;
    }

    public String getUnit() {
        return unit;
    }

    public String getNdp() {
        return ndp;
    }

    public String getMrp_ltr() {
        return mrp_ltr;
    }

    public String getMrpunit() {
        return mrpunit;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getQtyinbox() {
        return qtyinbox;
    }
}
