/*
 * Carries the price data of one product packing as text, with only the position held as an int.
 * The constructor copies its nine arguments field by field and the getters return the text
 * unchanged, so no rate, MRP or case count is worked out or checked here.
 */
package classes;

/**
 * One price list row: position, product_d_id, product_name, packing, ndp_per_ltr_kg,
 * no_of_units_in_a_case, mrp_per_ltr_kg, mrp_per_unit and hsn_Code, all text but the position.
 */
public class ShowPrice {

    int id;
    String product_d_id, product_name, packing, ndp_per_ltr_kg, no_of_units_in_a_case, mrp_per_ltr_kg, mrp_per_unit, hsn_Code;

    /**
     * Eight of the nine arguments are Strings, so swapping two of them still compiles but puts a
     * price under the wrong heading; keep the call sites in this order.
     */
    public ShowPrice(int id, String product_d_id, String product_name, String packing, String ndp_per_ltr_kg, String no_of_units_in_a_case, String mrp_per_ltr_kg, String mrp_per_unit, String hsn_Code) {
        this.id = id;
        this.product_d_id = product_d_id;
        this.product_name = product_name;
        this.packing = packing;
        this.ndp_per_ltr_kg = ndp_per_ltr_kg;
        this.no_of_units_in_a_case = no_of_units_in_a_case;
        this.mrp_per_ltr_kg = mrp_per_ltr_kg;
        this.mrp_per_unit = mrp_per_unit;
        this.hsn_Code = hsn_Code;
    }

    public String getProduct_d_id() {
        return product_d_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getPacking() {
        return packing;
    }

    /**
     * Returned as stored; a caller doing arithmetic must parse it and decide what to do with an
     * empty value.
     */
    public String getNdp_per_ltr_kg() {
        return ndp_per_ltr_kg;
    }

    public String getNo_of_units_in_a_case() {
        return no_of_units_in_a_case;
    }

    public String getMrp_per_ltr_kg() {
        return mrp_per_ltr_kg;
    }

    public String getMrp_per_unit() {
        return mrp_per_unit;
    }

    public String getHsn_Code() {
        return hsn_Code;
    }
}
