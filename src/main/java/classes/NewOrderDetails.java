/*
 * Holds one ordered product line as four text values that the constructor sets and the getters
 * return unchanged; nothing here parses or checks them.
 */
package classes;

/**
 * One item of an order: ord_pro_id, product_name, product_qty and packing, all Strings.
 */
public class NewOrderDetails {

    String ord_pro_id, product_name, product_qty, packing;

    /**
     * Values are kept exactly as passed, so an empty or null quantity reaches callers as it was
     * given.
     */
    public NewOrderDetails(String ord_pro_id, String product_name, String product_qty, String packing) {
        this.ord_pro_id = ord_pro_id;
        this.product_name = product_name;
        this.product_qty = product_qty;
        this.packing = packing;
    }

    public String getOrd_pro_id() {
        return ord_pro_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_qty() {
        return product_qty;
    }

    public String getPacking() {
        return packing;
    }
}
