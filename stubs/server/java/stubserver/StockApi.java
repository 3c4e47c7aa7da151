/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of stock — transfers
 * between dealers, stock returns and available-stock orders, their checks by the Area Sale Manager,
 * a dealer's counted stock and its history, and the director's factory and godown stock.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class StockApi {

    private StockApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/trans_emp_order_place.php", StockApi::transferPlace);
        r.add("/new_webservices/view_transfer_order_list.php", StockApi::transferList);
        r.add("/new_webservices/area_manager/transfer_pending_order.php", StockApi::transferPending);
        r.add("/new_webservices/area_manager/verify_transfer_order.php", StockApi::transferVerify);
        r.add("/new_webservices/emp_return_order_place.php", StockApi::returnPlace);
        r.add("/new_webservices/return_stock_order.php", StockApi::returnPlace);
        r.add("/new_webservices/gm_panel/director_view_search_datewise_return_order.php", StockApi::returnList);
        r.add("/new_webservices/area_manager/pending_return_order.php", StockApi::returnPending);
        r.add("/new_webservices/ava_myorder.php", StockApi::availableOrders);
        r.add("/new_webservices/ava_order_product.php", StockApi::availableOrderProducts);
        r.add("/new_webservices/customer_specific.php", StockApi::customerSpecific);
        r.add("/new_webservices/upload_dealer_stock.php", StockApi::dealerStockUpload);
        r.add("/new_webservices/show_dealer_available_stock.php", StockApi::dealerStock);
        r.add("/new_webservices/dealer_available_stock_list.php", StockApi::dealerStockList);
        r.add("/new_webservices/dealer_available_stock_details.php", StockApi::dealerStockDetails);
        r.add("/new_webservices/director/director_factory_report.php", StockApi::factoryReport);
        r.add("/new_webservices/director/director_godown_report.php", StockApi::godownReport);
    }

    /** "packing(product name)", as the app names a packing in its cart. */
    private static final String TITLE = "CONCAT(k.packing, '(', p.product_name, ')')";

    /** The employees below et_id in the chain of seniors. */
    private static final String TEAM = "WITH RECURSIVE team(et_id) AS ("
            + " SELECT et_id FROM employee WHERE et_senior_id = ?"
            + " UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id) ";

    @SuppressWarnings("unchecked")
    private static Map<String, Object> jsondata(Req r) {
        try {
            Object v = Json.parse(r.p("jsondata"));
            return v instanceof Map ? (Map<String, Object>) v : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String s(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString().trim();
    }

    /** The order lines of jsondata's orderdata that name a packing of the catalogue (the app leaves gaps as null). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> data) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (data.get("orderdata") instanceof List) {
            for (Object o : (List<Object>) data.get("orderdata")) {
                if (o instanceof Map && Db.row("SELECT product_d_id FROM product_packing WHERE CAST(product_d_id AS VARCHAR) = ?",
                        s((Map<String, Object>) o, "item_id")) != null) {
                    out.add((Map<String, Object>) o);
                }
            }
        }
        return out;
    }

    /** Whether every line carries a whole number of items ("qty"). */
    private static boolean counted(List<Map<String, Object>> lines) {
        for (Map<String, Object> l : lines) {
            if (!s(l, "qty").matches("\\d+")) {
                return false;
            }
        }
        return true;
    }

    private static boolean isDealer(String custId) {
        return Db.row("SELECT cust_id FROM customer WHERE CAST(cust_id AS VARCHAR) = ?", custId) != null;
    }

    private static Map<String, Object> refused(String statement) {
        return Json.obj("Sucess", FarmerApi.NOT_INSERTED, "statement", statement);
    }

    // ---- transfers between dealers and stock returns: rows of the orders area's orders and order_product
    // (ord_type "transfer" / "return"), so order_product.php, view_transfer_order_details.php and
    // area_manager/verify_order.php (OrderApi) read and verify them

    /** Stores an order of this kind with its lines; the tax of the employee's company goes with it. */
    private static void place(String type, String from, String to, String godown, String etId, List<Map<String, Object>> lines) {
        long ordId = Db.insert("INSERT INTO orders (ord_type, fk_cust_id, to_cust_id, fk_dg_id, fk_et_id, tname, tvalue, mseting_id)"
                        + " SELECT ?, ?, ?, ?, ?, t.tname, t.tvalue, (SELECT MAX(mseting_id) FROM master_seting) FROM tax t"
                        + " WHERE t.comp_id = COALESCE((SELECT MAX(et_comp_id) FROM employee WHERE CAST(et_id AS VARCHAR) = ?), 1)",
                type, from, to.isEmpty() ? null : to, godown.isEmpty() ? null : godown, etId.isEmpty() ? null : etId, etId);
        for (Map<String, Object> l : lines) {
            String rate = s(l, "rate");
            Db.insert("INSERT INTO order_product (fk_ord_id, fk_product_d_id, product_qty, product_rate) VALUES (?, ?, ?,"
                            + " COALESCE(?, (SELECT mrp_per_ltr_kg FROM product_packing WHERE product_d_id = ?)))",
                    ordId, s(l, "item_id"), s(l, "qty"), rate.matches("[0-9.]+") ? rate : null, s(l, "item_id"));
        }
    }

    /** jsondata{cust_id (from dealer), to_cust_id, et_id, orderdata[{item_id, qty, rate}]}. */
    static Object transferPlace(Req r) {
        Map<String, Object> d = jsondata(r);
        if (d == null) {
            return refused("No order data.");
        }
        String from = s(d, "cust_id");
        String to = s(d, "to_cust_id");
        List<Map<String, Object>> lines = lines(d);
        if (!isDealer(from) || !isDealer(to)) {
            return refused("Select both dealers.");
        }
        if (from.equals(to)) {
            return refused("Dealer1 and Dealer2 must be different.");
        }
        if (lines.isEmpty() || !counted(lines)) {
            return refused("Add at least one product to transfer, with its quantity.");
        }
        place("transfer", from, to, "", s(d, "et_id"), lines);
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /** The transfers the employee et_id placed, newest first. */
    static Object transferList(Req r) {
        return Json.obj("report", Db.rows("SELECT o.ord_id, o.ord_date, f.cust_name AS form_dealer, d.cust_name AS to_dealer"
                + " FROM orders o JOIN customer f ON f.cust_id = o.fk_cust_id JOIN customer d ON d.cust_id = o.to_cust_id"
                + " WHERE o.ord_type = 'transfer' AND o.fk_et_id = ? ORDER BY o.ord_id DESC", r.p("et_id")));
    }

    /** The unverified transfers of the employees below et_id (the check's id is the order's id). */
    static Object transferPending(Req r) {
        return Json.obj("report", Db.rows(TEAM + "SELECT o.ord_id AS verify_transfer_order_id, o.ord_id,"
                + " f.cust_name AS cust_name_form, d.cust_name AS cust_name_to, e.et_name, o.ord_date, o.ord_verify AS ord_emp_staus"
                + " FROM orders o JOIN customer f ON f.cust_id = o.fk_cust_id JOIN customer d ON d.cust_id = o.to_cust_id"
                + " JOIN employee e ON e.et_id = o.fk_et_id"
                + " WHERE o.ord_type = 'transfer' AND o.ord_verify = '0' AND o.fk_et_id IN (SELECT et_id FROM team)"
                + " ORDER BY o.ord_id", r.p("et_id")));
    }

    /** verify_transfer_order_id, ord_id: marks the pending transfer verified. */
    static Object transferVerify(Req r) {
        int n = Db.update("UPDATE orders SET ord_verify = '1' WHERE ord_type = 'transfer' AND ord_verify = '0'"
                        + " AND CAST(ord_id AS VARCHAR) = ? AND CAST(ord_id AS VARCHAR) = ?",
                r.p("verify_transfer_order_id"), r.p("ord_id"));
        return Json.obj("result", n > 0 ? "verify Order" : "Order Not Verify");
    }

    /**
     * emp_return_order_place.php and return_stock_order.php: jsondata{cust_id (the dealer giving the stock
     * back), dg_id (godown), to_cust_id (dealer taking it, when given), et_id, orderdata[{item_id, qty, rate}]}.
     */
    static Object returnPlace(Req r) {
        Map<String, Object> d = jsondata(r);
        if (d == null) {
            return refused("No order data.");
        }
        String from = s(d, "cust_id");
        String to = s(d, "to_cust_id");
        String godown = s(d, "dg_id");
        List<Map<String, Object>> lines = lines(d);
        if (!isDealer(from)) {
            return refused("Select the dealer.");
        }
        if (!to.isEmpty() && (!isDealer(to) || to.equals(from))) {
            return refused("Select another dealer to take the stock.");
        }
        if (Db.row("SELECT dg_id FROM godown WHERE CAST(dg_id AS VARCHAR) = ?", godown) == null) {
            return refused("Select Godown.");
        }
        if (lines.isEmpty() || !counted(lines)) {
            return refused("Add at least one product to return, with its quantity.");
        }
        place("return", from, to, godown, s(d, "et_id"), lines);
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    private static final String AMOUNT = "(SELECT CAST(v.ord_val AS VARCHAR) FROM order_values v WHERE v.ord_id = o.ord_id)";

    /** The returns the employee fk_et_id placed in the settings year mseting_id, between from_date and to_date when given. */
    static Object returnList(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT o.ord_id, c.cust_name, e.et_name, o.ord_date, o.ord_status, "
                + AMOUNT + " AS amt FROM orders o JOIN customer c ON c.cust_id = o.fk_cust_id"
                + " JOIN employee e ON e.et_id = o.fk_et_id WHERE o.ord_type = 'return' AND o.fk_et_id = ?");
        args.add(r.p("fk_et_id"));
        if (!r.p("mseting_id").isEmpty()) {
            sql.append(" AND o.mseting_id = ?");
            args.add(r.p("mseting_id"));
        }
        if (!r.p("from_date").isEmpty() && !r.p("to_date").isEmpty()) {
            sql.append(" AND o.ord_date BETWEEN ? AND ?");
            args.add(r.p("from_date"));
            args.add(r.p("to_date"));
        }
        sql.append(" ORDER BY o.ord_id DESC");
        return Json.obj("report", Db.rows(sql.toString(), args.toArray()));
    }

    /** The unverified returns of the employees below et_id (the check's id is the order's id, as verify_order.php takes it). */
    static Object returnPending(Req r) {
        return Json.obj("report", Db.rows(TEAM + "SELECT o.ord_id AS order_verify_id, o.ord_id, c.cust_name, e.et_name,"
                + " o.ord_date, o.ord_verify AS ord_emp_staus FROM orders o JOIN customer c ON c.cust_id = o.fk_cust_id"
                + " JOIN employee e ON e.et_id = o.fk_et_id"
                + " WHERE o.ord_type = 'return' AND o.ord_verify = '0' AND o.fk_et_id IN (SELECT et_id FROM team)"
                + " ORDER BY o.ord_id", r.p("et_id")));
    }

    /** The stock returns placed by cust_id (the employee's et_id as the app sends it): the dealers in the title. */
    static Object availableOrders(Req r) {
        return Json.obj("report", Db.rows("SELECT o.ord_id, CASE WHEN d.cust_name IS NULL THEN c.cust_name"
                + " ELSE CONCAT(c.cust_name, ' -> ', d.cust_name) END AS report_title, o.ord_date"
                + " FROM orders o JOIN customer c ON c.cust_id = o.fk_cust_id LEFT JOIN customer d ON d.cust_id = o.to_cust_id"
                + " WHERE o.ord_type = 'return' AND o.fk_et_id = ? ORDER BY o.ord_id DESC", r.p("cust_id")));
    }

    /** The packings of the stock return ord_id (the app reads the line id under "ord_pro_id "). */
    static Object availableOrderProducts(Req r) {
        return Json.obj("report", Db.rows("SELECT x.ord_pro_id AS \"ord_pro_id \", " + TITLE + " AS product_title,"
                + " x.product_qty FROM order_product x JOIN orders o ON o.ord_id = x.fk_ord_id"
                + " JOIN product_packing k ON k.product_d_id = x.fk_product_d_id"
                + " JOIN product p ON p.product_id = k.product_id WHERE o.ord_type = 'return' AND x.fk_ord_id = ?"
                + " ORDER BY x.ord_pro_id", r.p("ord_id")));
    }

    // ---- a dealer's stock count

    /** The profile of the dealer cust_id. */
    static Object customerSpecific(Req r) {
        return Json.obj("cust_details", Db.rows("SELECT c.*, c.user_name AS \"user\" FROM customer c"
                + " WHERE c.cust_id = ?", r.p("cust_id")));
    }

    /** jsondata{et_id, cust_id, orderdata[{item_id, qty_case, qty_norm}]}: a new count of the dealer's stock. */
    static Object dealerStockUpload(Req r) {
        Map<String, Object> d = jsondata(r);
        if (d == null || !isDealer(s(d, "cust_id")) || lines(d).isEmpty()) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        long dstId = Db.insert("INSERT INTO dealer_stock (fk_cust_id, fk_et_id, mseting_id)"
                + " VALUES (?, ?, (SELECT MAX(mseting_id) FROM master_seting))", s(d, "cust_id"), s(d, "et_id"));
        for (Map<String, Object> l : lines(d)) {
            Db.insert("INSERT INTO dealer_stock_product (fk_dst_id, fk_product_d_id, product_qty_case, product_qty_norm)"
                    + " VALUES (?, ?, ?, ?)", dstId, s(l, "item_id"), count(s(l, "qty_case")), count(s(l, "qty_norm")));
        }
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    private static String count(String v) {
        return v.isEmpty() ? "0" : v;
    }

    private static final String PACKING = "k.product_d_id, p.product_name, k.ndp_per_ltr_kg, k.packing,"
            + " k.no_of_units_in_a_case, k.mrp_per_ltr_kg, k.mrp_per_unit, p.hsn_code";

    /**
     * Every packing of the product company c_id with the dealer fk_cust_id's latest count in the settings
     * year mseting_id ("0" where it was not counted).
     */
    static Object dealerStock(Req r) {
        String last = "(SELECT MAX(s.dst_id) FROM dealer_stock s WHERE s.fk_cust_id = ? AND s.mseting_id = ?)";
        return Json.obj("product_details", Db.rows("SELECT " + PACKING + ","
                + " COALESCE(x.product_qty_case, '0') AS product_qty_case, COALESCE(x.product_qty_norm, '0') AS product_qty_norm"
                + " FROM product_packing k JOIN product p ON p.product_id = k.product_id"
                + " LEFT JOIN dealer_stock_product x ON x.fk_product_d_id = k.product_d_id AND x.fk_dst_id = " + last
                + " WHERE p.comp_id = ? ORDER BY k.product_d_id",
                r.p("fk_cust_id"), r.p("mseting_id"), r.p("c_id")));
    }

    /** The stock counts the employee fk_et_id made in the settings year mseting_id, newest first. */
    static Object dealerStockList(Req r) {
        return Json.obj("dealer_stock_table", Db.rows("SELECT s.dst_id, c.firm_name, s.dst_date"
                + " FROM dealer_stock s JOIN customer c ON c.cust_id = s.fk_cust_id"
                + " WHERE s.fk_et_id = ? AND s.mseting_id = ? ORDER BY s.dst_id DESC", r.p("fk_et_id"), r.p("mseting_id")));
    }

    /** The packings of the stock count dst_id. */
    static Object dealerStockDetails(Req r) {
        return Json.obj("product_details", Db.rows("SELECT " + PACKING + ", x.product_qty_case, x.product_qty_norm"
                + " FROM dealer_stock_product x JOIN product_packing k ON k.product_d_id = x.fk_product_d_id"
                + " JOIN product p ON p.product_id = k.product_id WHERE x.fk_dst_id = ? ORDER BY k.product_d_id",
                r.p("dst_id")));
    }

    // ---- the director's stock reports

    /** The factory's stock per packing. */
    static Object factoryReport(Req r) {
        return Json.obj("cust_details", Db.rows("SELECT p.product_name, k.packing, f.total FROM factory_stock f"
                + " JOIN product_packing k ON k.product_d_id = f.fk_product_d_id"
                + " JOIN product p ON p.product_id = k.product_id ORDER BY k.product_d_id"));
    }

    /** The godowns' stock per packing, with the verified returns that went to a godown. */
    static Object godownReport(Req r) {
        String returned = "SELECT x.fk_product_d_id, x.product_qty FROM order_product x JOIN orders o ON o.ord_id = x.fk_ord_id"
                + " WHERE o.ord_type = 'return' AND o.ord_verify = '1' AND o.to_cust_id IS NULL AND o.fk_dg_id IS NOT NULL";
        return Json.obj("cust_details", Db.rows("SELECT p.product_name, k.packing, CAST(SUM(s.total) AS VARCHAR) AS total"
                + " FROM (SELECT fk_product_d_id, total FROM godown_stock UNION ALL " + returned + ") s"
                + " JOIN product_packing k ON k.product_d_id = s.fk_product_d_id JOIN product p ON p.product_id = k.product_id"
                + " GROUP BY k.product_d_id, p.product_name, k.packing ORDER BY k.product_d_id"));
    }
}
