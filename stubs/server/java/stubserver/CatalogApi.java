/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of product information, price lists, offers, alerts and languages.
 */
package stubserver;

final class CatalogApi {

    /** Where the app loads the alert, offer and scheme pictures from (the rows keep the file name). */
    static final String IMAGES = "https://backend.example/images/";

    private CatalogApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/comp_alert.php", CatalogApi::compAlert);
        r.add("/new_webservices/comp_offer.php", CatalogApi::compOffer);
        r.add("/new_webservices/prize_list.php", CatalogApi::prizeList);
    }

    /** The company's alerts, newest first, each with the address of its picture. */
    static Object compAlert(Req r) {
        return Json.obj("alert", Db.rows("SELECT ca_id, ca_desc, ca_date, CONCAT(?, ca_img) AS ca_img"
                + " FROM alert ORDER BY ca_date DESC, ca_id DESC", IMAGES));
    }

    /** The company's offers, newest first, each with the address of its picture. */
    static Object compOffer(Req r) {
        return Json.obj("offer", Db.rows("SELECT co_id, co_offer, cc_date, CONCAT(?, co_image) AS co_image"
                + " FROM offer ORDER BY cc_date DESC, co_id DESC", IMAGES));
    }

    /** The price list: every packing of the products of the product company c_id. */
    static Object prizeList(Req r) {
        return Json.obj("product_details", Db.rows("SELECT k.product_d_id, p.product_name, k.ndp_per_ltr_kg, k.packing,"
                + " k.no_of_units_in_a_case, k.mrp_per_ltr_kg, k.mrp_per_unit, p.hsn_code"
                + " FROM product_packing k JOIN product p ON p.product_id = k.product_id"
                + " WHERE p.comp_id = ? ORDER BY p.product_id, k.product_d_id", r.p("c_id")));
    }
}
