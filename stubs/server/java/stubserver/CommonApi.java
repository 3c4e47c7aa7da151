/*
 * Backend stand-in for tests and local runs (not part of the app): the shared lookups many screens use —
 * dealers, products and packings, godowns, banks, the company profile, a senior's team, schemes,
 * districts/talukas/places and crops.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CommonApi {

    private CommonApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/customer_list.php", CommonApi::customerList);
        r.add("/new_webservices/area_manager/customer_list.php", CommonApi::employeeDealers);
        r.add("/new_webservices/area_manager/am_under_emp_list.php", CommonApi::team);
        r.add("/new_webservices/product_list.php", CommonApi::productList);
        r.add("/web_services/product_list.php", CommonApi::productList);
        r.add("/new_webservices/product_detail.php", CommonApi::productDetail);
        r.add("/new_webservices/godown_list.php", CommonApi::godownList);
        r.add("/new_webservices/bank_list.php", CommonApi::bankList);
        r.add("/new_webservices/comp_bank_list.php", CommonApi::compBankList);
        r.add("/new_webservices/company_detail.php", CommonApi::companyDetail);
        r.add("/new_webservices/company_bank_detail.php", CommonApi::companyBankDetail);
        r.add("/new_webservices/scheme_services/scheme_list.php", CommonApi::schemeList);
        r.add("/new_webservices/district_list.php", CommonApi::districtList);
        r.add("/web_services/district_list.php", CommonApi::districtList);
        r.add("/new_webservices/taluka_list.php", CommonApi::talukaList);
        r.add("/web_services/taluka_list.php", CommonApi::talukaList);
        r.add("/new_webservices/place_list.php", CommonApi::placeList);
        r.add("/web_services/place_list.php", CommonApi::placeList);
        r.add("/web_services/crop_list.php", CommonApi::cropList);
    }

    /**
     * The dealers an employee (et_id) looks after, all dealers without et_id (or with an empty one: the
     * director, who logs in without a stored user, sends it empty). The same rows go out under
     * "delear" and "cust_details" (callers read one or the other). The order and payment figures for the
     * settings year (mseting_id, all years without it) come from the views dealer_order_totals(cust_id,
     * mseting_id, no_of_order, order_val, no_of_return_ord, return_ord_val) and
     * dealer_payment_totals(cust_id, mseting_id, no_of_payment, payment_val) when the order and payment
     * areas define them; 0 without them.
     */
    static Object customerList(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT c.cust_id, c.cust_name, c.cust_addr, c.cust_mob_no,"
                + " c.cust_email, c.dealer_status, c.fk_et_id AS et_id, e.et_name");
        figures(sql, args, r.p("mseting_id"), "dealer_order_totals",
                "no_of_order", "order_val", "no_of_return_ord", "return_ord_val");
        figures(sql, args, r.p("mseting_id"), "dealer_payment_totals", "no_of_payment", "payment_val");
        sql.append(" FROM customer c LEFT JOIN employee e ON e.et_id = c.fk_et_id");
        if (!r.p("et_id").isEmpty()) {
            sql.append(" WHERE c.fk_et_id = ?");
            args.add(r.p("et_id"));
        }
        sql.append(" ORDER BY c.cust_name");
        List<Map<String, Object>> rows = Db.rows(sql.toString(), args.toArray());
        return Json.obj("delear", rows, "cust_details", rows);
    }

    /** Adds the sums of the view's columns for each dealer (0 when the view is not there). */
    private static void figures(StringBuilder sql, List<Object> args, String year, String view, String... columns) {
        boolean there = Db.hasTable(view);
        for (String col : columns) {
            if (!there) {
                sql.append(", 0 AS ").append(col);
                continue;
            }
            sql.append(", (SELECT COALESCE(SUM(t.").append(col).append("), 0) FROM ").append(view)
                    .append(" t WHERE t.cust_id = c.cust_id");
            if (!year.isEmpty()) {
                sql.append(" AND t.mseting_id = ?");
                args.add(year);
            }
            sql.append(") AS ").append(col);
        }
    }

    /** The dealers of one employee of a senior's team (et_id). */
    static Object employeeDealers(Req r) {
        return Json.obj("cust_details", Db.rows("SELECT cust_id, cust_name, cust_mob_no, cust_addr, cust_email"
                + " FROM customer WHERE fk_et_id = ? ORDER BY cust_name", r.p("et_id")));
    }

    /** Everyone below the employee et_id in the chain of seniors (the team a senior checks). */
    static Object team(Req r) {
        return Json.obj("cust_details", Db.rows("WITH RECURSIVE team(et_id) AS ("
                + " SELECT et_id FROM employee WHERE et_senior_id = ?"
                + " UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id)"
                + " SELECT e.et_id, e.et_name, e.et_designation FROM employee e"
                + " WHERE e.et_id IN (SELECT et_id FROM team) ORDER BY e.et_id", r.p("et_id")));
    }

    /** Products of the product company c_id (all without it), each with the address of its picture. */
    static Object productList(Req r) {
        String sql = "SELECT product_id, product_name, product_desc, CONCAT(?, product_img) AS product_img,"
                + " product_insert_date, fk_category_id, comp_id AS c_id, poduct_contain, poduct_uses,"
                + " poduct_benefits, hsn_code FROM product";
        return Json.obj("product_master", r.p("c_id").isEmpty()
                ? Db.rows(sql + " ORDER BY product_id", CatalogApi.IMAGES)
                : Db.rows(sql + " WHERE comp_id = ? ORDER BY product_id", CatalogApi.IMAGES, r.p("c_id")));
    }

    /** Packings and prices of the product product_id. */
    static Object productDetail(Req r) {
        return Json.obj("product_details", Db.rows("SELECT k.product_d_id, k.product_id, p.product_name, k.packing,"
                + " k.no_of_units_in_a_case, k.ndp_per_ltr_kg, k.mrp_per_ltr_kg, k.mrp_per_unit, k.case_price,"
                + " k.gst, k.vat, p.hsn_code"
                + " FROM product_packing k JOIN product p ON p.product_id = k.product_id"
                + " WHERE k.product_id = ? ORDER BY k.product_d_id", r.p("product_id")));
    }

    static Object godownList(Req r) {
        return Json.obj("dispatch_godown", Db.rows("SELECT dg_id, dg_name, dg_addr FROM godown ORDER BY dg_id"));
    }

    static Object bankList(Req r) {
        return Json.obj("bank_table", Db.rows("SELECT bt_id, bt_name FROM bank ORDER BY bt_id"));
    }

    static Object compBankList(Req r) {
        return Json.obj("comp_bank_table", Db.rows("SELECT cbt_id, cbt_name, cbt_branch, cbt_acc_no, cbt_ifsc"
                + " FROM comp_bank ORDER BY cbt_id"));
    }

    static Object companyDetail(Req r) {
        return Json.obj("company_details", Db.rows("SELECT * FROM company ORDER BY comp_id"));
    }

    static Object companyBankDetail(Req r) {
        return Json.obj("company_details", Db.rows("SELECT comp_id, comp_name, bank_name FROM company ORDER BY comp_id"));
    }

    /** The schemes (the app reads them under "bank_table"), each with the address of its picture. */
    static Object schemeList(Req r) {
        return Json.obj("bank_table", Db.rows("SELECT scheme_id, scheme_name, scheme_start_date, scheme_end_date,"
                + " CONCAT(?, scheme_img) AS scheme_img FROM scheme ORDER BY scheme_start_date", CatalogApi.IMAGES));
    }

    static Object districtList(Req r) {
        return Json.obj("district_table", Db.rows("SELECT dt_id, fk_st_id, dt_district FROM district ORDER BY dt_district"));
    }

    /** Talukas of the district dt_id (all without it). */
    static Object talukaList(Req r) {
        String sql = "SELECT tt_id, fk_dt_id, tt_taluka FROM taluka";
        return Json.obj("taluka_table", r.has("dt_id")
                ? Db.rows(sql + " WHERE fk_dt_id = ? ORDER BY tt_taluka", r.p("dt_id"))
                : Db.rows(sql + " ORDER BY tt_taluka"));
    }

    /** Places of the taluka tt_id (all without it). */
    static Object placeList(Req r) {
        String sql = "SELECT pt_id, fk_tt_id, pt_place FROM place";
        return Json.obj("place_table", r.has("tt_id")
                ? Db.rows(sql + " WHERE fk_tt_id = ? ORDER BY pt_place", r.p("tt_id"))
                : Db.rows(sql + " ORDER BY pt_place"));
    }

    static Object cropList(Req r) {
        return Json.obj("crop_list", Db.rows("SELECT crop_id, crop_name FROM crop ORDER BY crop_name"));
    }
}
