/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of orders (placing, lists, verifying, returns, transfers).
 */
package stubserver;

import java.util.List;
import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/emp_order_place.php", OrderApi::placeOrder);
        r.add("/new_webservices/order_place.php", OrderApi::placeOrder);
        r.add("/new_webservices/myorder.php", OrderApi::myOrder);
        r.add("/new_webservices/order_product.php", OrderApi::orderProduct);
        r.add("/new_webservices/view_transfer_order_details.php", OrderApi::orderProduct);
        r.add("/new_webservices/order_report.php", OrderApi::orderReport);
        r.add("/new_webservices/new_order.php", OrderApi::newOrder);
        r.add("/new_webservices/new_order_detail.php", OrderApi::newOrderDetail);
        r.add("/new_webservices/set_godown.php", OrderApi::setGodown);
        r.add("/new_webservices/update_order_item.php", OrderApi::updateOrderItem);
        r.add("/new_webservices/delete_order_item.php", OrderApi::deleteOrderItem);
        r.add("/new_webservices/area_manager/new_order.php", OrderApi::ordersToVerify);
        r.add("/new_webservices/area_manager/verify_order.php", OrderApi::verifyOrder);
        r.add("/new_webservices/product_info.php", OrderApi::productInfo);
        r.add("/new_webservices/lang_list.php", OrderApi::langList);
        r.add("/new_webservices/off_product_detail.php", OrderApi::offProductDetail);
        r.add("/new_webservices/area_manager/off_customer_specific.php", OrderApi::offCustomerSpecific);
        r.add("/new_webservices/area_manager/off_emp_order.php", OrderApi::offEmpOrder);
        r.add("/new_webservices/off_order_report.php", OrderApi::offOrderReport);
        r.add("/web_services/area_manager/off_order_product.php", OrderApi::offOrderProduct);
        r.add("/new_webservices/area_manager/off_payment.php", OrderApi::offPayment);
        r.add("/new_webservices/daily_report_offline/offline_district_list.php", CommonApi::districtList);
        r.add("/new_webservices/daily_report_offline/offline_taluka_list.php", CommonApi::talukaList);
        r.add("/new_webservices/daily_report_offline/offline_place_list.php", CommonApi::placeList);
        r.add("/new_webservices/daily_report_offline/offline_crop_list.php", CommonApi::cropList);
        r.add("/new_webservices/daily_report_offline/offline_dealer_list.php", OrderApi::offlineDealerList);
    }

    /** The dealers that the employee et_id and everyone below him look after. */
    private static final String TEAM_DEALERS = "SELECT cust_id FROM customer WHERE fk_et_id IN (WITH RECURSIVE team(et_id) AS ("
            + " SELECT CAST(? AS INT) UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id)"
            + " SELECT et_id FROM team)";

    private static final String ORDER_TOTAL = "(SELECT CAST(v.ord_val AS VARCHAR) FROM order_values v WHERE v.ord_id = o.ord_id)";

    /**
     * jsondata {cust_id, et_id, dg_id, deliver_to, tname, tvalue, orderdata [{item_id, qty, rate}]}: an order of
     * the dealer cust_id (emp_order_place.php from employees, order_place.php from dealers; a missing dg_id is
     * set later with set_godown.php). An unknown dealer or packing, or no lines, is refused with a statement.
     */
    @SuppressWarnings("unchecked")
    static Object placeOrder(Req r) {
        Map<String, Object> data;
        try {
            data = (Map<String, Object>) Json.parse(r.p("jsondata"));
        } catch (RuntimeException e) {
            return notInserted("The order could not be read.");
        }
        Object lines = data.get("orderdata");
        if (!(lines instanceof List) || ((List<Object>) lines).isEmpty()) {
            return notInserted("The order has no products.");
        }
        String custId = text(data.get("cust_id"));
        if (Db.row("SELECT cust_id FROM customer WHERE cust_id = ?", custId) == null) {
            return notInserted("Select the dealer of the order.");
        }
        for (Object line : (List<Object>) lines) {
            Map<String, Object> l = (Map<String, Object>) line;
            if (Db.row("SELECT product_d_id FROM product_packing WHERE product_d_id = ?",
                    text(l.get("item_id"))) == null || !text(l.get("qty")).matches("\\d+")) {
                return notInserted("Unknown product or quantity in the order.");
            }
        }
        String etId = text(data.get("et_id"));
        String dgId = text(data.get("dg_id"));
        // the tax sent with the order, else the tax of the employee's company
        Map<String, Object> tax = Db.row("SELECT t.tname, t.tvalue FROM tax t WHERE t.comp_id ="
                + " COALESCE((SELECT MAX(et_comp_id) FROM employee WHERE CAST(et_id AS VARCHAR) = ?), 1)", etId);
        String tname = data.containsKey("tname") ? text(data.get("tname")) : text(tax.get("tname"));
        String tvalue = data.containsKey("tvalue") ? text(data.get("tvalue")) : text(tax.get("tvalue"));
        long ordId = Db.insert("INSERT INTO orders (fk_cust_id, fk_et_id, fk_dg_id, deliver_to, tname, tvalue, mseting_id)"
                        + " VALUES (?, ?, ?, ?, ?, ?, (SELECT MAX(mseting_id) FROM master_seting))",
                custId, etId.isEmpty() ? null : etId, dgId.isEmpty() ? null : dgId, text(data.get("deliver_to")),
                tname, tvalue);
        for (Object line : (List<Object>) lines) {
            Map<String, Object> l = (Map<String, Object>) line;
            String rate = text(l.get("rate"));
            Db.insert("INSERT INTO order_product (fk_ord_id, fk_product_d_id, product_qty, product_rate) VALUES (?, ?, ?,"
                            + " COALESCE(?, (SELECT mrp_per_ltr_kg FROM product_packing WHERE product_d_id = ?)))",
                    ordId, text(l.get("item_id")), text(l.get("qty")), rate.matches("[0-9.]+") ? rate : null,
                    text(l.get("item_id")));
        }
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    private static Object notInserted(String statement) {
        return Json.obj("Sucess", FarmerApi.NOT_INSERTED, "statement", statement);
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    /** The orders of the dealer cust_id, newest first. */
    static Object myOrder(Req r) {
        return Json.obj("report", Db.rows("SELECT o.ord_id, CONCAT('ORD', o.ord_id) AS report_title, o.ord_status, o.ord_date"
                + " FROM orders o WHERE o.ord_type = 'order' AND o.fk_cust_id = ? ORDER BY o.ord_id DESC", r.p("cust_id")));
    }

    /** The lines of the order ord_id (order_product.php; view_transfer_order_details.php for transfers). */
    static Object orderProduct(Req r) {
        Map<String, Object> order = Db.row("SELECT discount FROM orders WHERE ord_id = ?", r.p("ord_id"));
        return Json.obj("over_all_disscount", order == null ? "0" : order.get("discount"),
                "report", Db.rows("SELECT CONCAT(k.packing, '(', p.product_name, ')') AS product_title,"
                        + " op.product_qty, op.product_rate, k.gst AS ord_gst, op.single_product_disscount,"
                        + " o.tvalue, o.tname, op.op_status"
                        + " FROM order_product op JOIN orders o ON o.ord_id = op.fk_ord_id"
                        + " JOIN product_packing k ON k.product_d_id = op.fk_product_d_id"
                        + " JOIN product p ON p.product_id = k.product_id"
                        + " WHERE op.fk_ord_id = ? ORDER BY op.ord_pro_id", r.p("ord_id")));
    }

    /** The order report of the dealer cust_id: each order with its total. */
    static Object orderReport(Req r) {
        return orderTotals("o.fk_cust_id", r.p("cust_id"));
    }

    /** The dealers' orders where the column equals id, each with its total. */
    private static Object orderTotals(String column, String id) {
        return Json.obj("report", Db.rows("SELECT o.ord_id, c.cust_name AS customer_name, o.fk_cust_id AS cust_id,"
                + " o.ord_date, o.ord_status, " + ORDER_TOTAL + " AS total"
                + " FROM orders o JOIN customer c ON c.cust_id = o.fk_cust_id"
                + " WHERE o.ord_type = 'order' AND " + column + " = ? ORDER BY o.ord_id", id));
    }

    /**
     * New orders to process for the employee et_id: pending orders of the dealers he and his team look after;
     * ord_emp_staus "1" while the order has no dispatch godown.
     */
    static Object newOrder(Req r) {
        return Json.obj("report", Db.rows("SELECT o.ord_id, c.cust_name, o.ord_date,"
                + " CASE WHEN o.fk_dg_id IS NULL THEN '1' ELSE '0' END AS ord_emp_staus"
                + " FROM orders o JOIN customer c ON c.cust_id = o.fk_cust_id"
                + " WHERE o.ord_type = 'order' AND o.ord_status = 'Pending' AND o.fk_cust_id IN (" + TEAM_DEALERS + ")"
                + " ORDER BY o.ord_id", r.p("et_id")));
    }

    /** The lines of the order ord_id, to edit before the godown is set. */
    static Object newOrderDetail(Req r) {
        return Json.obj("report", Db.rows("SELECT op.ord_pro_id, p.product_name, op.product_qty, k.packing"
                + " FROM order_product op JOIN product_packing k ON k.product_d_id = op.fk_product_d_id"
                + " JOIN product p ON p.product_id = k.product_id WHERE op.fk_ord_id = ? ORDER BY op.ord_pro_id",
                r.p("ord_id")));
    }

    /** ord_id, dg_id: the dispatch godown of an order. */
    static Object setGodown(Req r) {
        if (Db.row("SELECT dg_id FROM godown WHERE dg_id = ?", r.p("dg_id")) == null
                || Db.update("UPDATE orders SET fk_dg_id = ? WHERE CAST(ord_id AS VARCHAR) = ?", r.p("dg_id"), r.p("ord_id")) == 0) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /** ord_pro_id, product_qty: a new quantity for one order line. */
    static Object updateOrderItem(Req r) {
        if (!r.p("product_qty").matches("\\d+") || Db.update("UPDATE order_product SET product_qty = ?"
                + " WHERE CAST(ord_pro_id AS VARCHAR) = ?", r.p("product_qty"), r.p("ord_pro_id")) == 0) {
            return Json.obj("Sucess", "Record Not updated.");
        }
        return Json.obj("Sucess", "One Record sucessfully updated.");
    }

    /** ord_pro_id: removes one order line. */
    static Object deleteOrderItem(Req r) {
        if (Db.update("DELETE FROM order_product WHERE CAST(ord_pro_id AS VARCHAR) = ?", r.p("ord_pro_id")) == 0) {
            return Json.obj("Sucess", "Record Not deleted.");
        }
        return Json.obj("Sucess", "One Record sucessfully deleted.");
    }

    /** The orders placed by the team of the employee et_id that still wait for his verification. */
    static Object ordersToVerify(Req r) {
        return Json.obj("report", Db.rows("SELECT o.ord_id, o.ord_id AS order_verify_id, e.et_name, o.ord_date,"
                + " o.ord_status AS ord_emp_staus, c.cust_name"
                + " FROM orders o JOIN employee e ON e.et_id = o.fk_et_id JOIN customer c ON c.cust_id = o.fk_cust_id"
                + " WHERE o.ord_type = 'order' AND o.ord_verify = '0' AND o.fk_et_id IN (WITH RECURSIVE team(et_id) AS ("
                + " SELECT et_id FROM employee WHERE et_senior_id = ?"
                + " UNION ALL SELECT e2.et_id FROM employee e2 JOIN team ON e2.et_senior_id = team.et_id)"
                + " SELECT et_id FROM team) ORDER BY o.ord_id", r.p("et_id")));
    }

    /** order_verify_id: marks an order verified. */
    static Object verifyOrder(Req r) {
        if (Db.update("UPDATE orders SET ord_verify = '1' WHERE CAST(ord_id AS VARCHAR) = ? AND ord_verify = '0'",
                r.p("order_verify_id")) == 0) {
            return Json.obj("result", "Order Not Verify");
        }
        return Json.obj("result", "verify Order");
    }

    /** The product product_id in the language lt_id (English without a translation), with the address of its
     * picture, and its packings. */
    static Object productInfo(Req r) {
        return Json.obj("product_details", Db.rows("SELECT COALESCE(l.product_name, p.product_name) AS product_name,"
                        + " COALESCE(l.product_desc, p.product_desc) AS product_desc, CONCAT(?, p.product_img) AS product_img,"
                        + " COALESCE(l.poduct_contain, p.poduct_contain) AS mpoduct_contain,"
                        + " COALESCE(l.poduct_uses, p.poduct_uses) AS poduct_uses,"
                        + " COALESCE(l.poduct_benefits, p.poduct_benefits) AS poduct_benefits"
                        + " FROM product p LEFT JOIN product_lang l ON l.product_id = p.product_id AND l.lt_id = ?"
                        + " WHERE p.product_id = ?", CatalogApi.IMAGES, r.p("lt_id"), r.p("product_id")),
                "packing_details", Db.rows("SELECT packing, mrp_per_ltr_kg, ndp_per_ltr_kg, case_price FROM product_packing"
                        + " WHERE product_id = ? ORDER BY product_d_id", r.p("product_id")));
    }

    static Object langList(Req r) {
        return Json.obj("language_table", Db.rows("SELECT lt_id, lt_name FROM language ORDER BY lt_id"));
    }

    /** Every packing with its product, for work offline. */
    static Object offProductDetail(Req r) {
        return Json.obj("product_details", Db.rows("SELECT k.product_d_id, k.product_id, k.packing, k.no_of_units_in_a_case,"
                + " k.ndp_per_ltr_kg, k.mrp_per_ltr_kg, k.mrp_per_unit, k.gst, p.product_name"
                + " FROM product_packing k JOIN product p ON p.product_id = k.product_id ORDER BY k.product_d_id"));
    }

    /** The full profiles of the dealers of the employee et_id, for work offline. */
    static Object offCustomerSpecific(Req r) {
        return Json.obj("cust_details", Db.rows("SELECT c.*, c.user_name AS \"user\" FROM customer c"
                + " WHERE c.fk_et_id = ? ORDER BY c.cust_name", r.p("et_id")));
    }

    /** The orders of the dealers of the employee et_id, for work offline. */
    static Object offEmpOrder(Req r) {
        return Json.obj("report", Db.rows("SELECT o.ord_id, o.fk_cust_id AS cust_id, CONCAT('ORD', o.ord_id) AS report_title,"
                + " o.ord_status, o.ord_date, o.tvalue AS vat, o.discount"
                + " FROM orders o JOIN customer c ON c.cust_id = o.fk_cust_id"
                + " WHERE o.ord_type = 'order' AND c.fk_et_id = ? ORDER BY o.ord_id", r.p("et_id")));
    }

    /** The order report of the dealers of the employee et_id, for work offline. */
    static Object offOrderReport(Req r) {
        return orderTotals("c.fk_et_id", r.p("et_id"));
    }

    /** The order lines of the dealers of the employee et_id, for work offline. */
    static Object offOrderProduct(Req r) {
        return Json.obj("report", Db.rows("SELECT op.fk_ord_id, CONCAT(k.packing, '(', p.product_name, ')') AS product_title,"
                + " op.product_qty, op.product_rate, op.op_status"
                + " FROM order_product op JOIN orders o ON o.ord_id = op.fk_ord_id JOIN customer c ON c.cust_id = o.fk_cust_id"
                + " JOIN product_packing k ON k.product_d_id = op.fk_product_d_id JOIN product p ON p.product_id = k.product_id"
                + " WHERE c.fk_et_id = ? ORDER BY op.ord_pro_id", r.p("et_id")));
    }

    /** The payments of the dealers of the employee et_id (payments.sql's payment table), for work offline. */
    static Object offPayment(Req r) {
        return Json.obj("payment_details", Db.rows("SELECT y.pay_id, y.cust_id, y.comp_name, c.cust_name, y.emp_id, y.amt,"
                + " y.pay_date, y.pay_remark, y.pay_by, y.bank_name, y.branch_name, y.acc_no, y.status"
                + " FROM payment y JOIN customer c ON c.cust_id = y.cust_id WHERE c.fk_et_id = ? ORDER BY y.pay_id", r.p("et_id")));
    }

    /** The dealers of the employee et_id with their mobile numbers. */
    static Object offlineDealerList(Req r) {
        return Json.obj("delear", Db.rows("SELECT cust_id, cust_name, cust_mob_no FROM customer WHERE fk_et_id = ?"
                + " ORDER BY cust_name", r.p("et_id")));
    }
}
