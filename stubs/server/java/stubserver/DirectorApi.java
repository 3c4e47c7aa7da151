/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of the director and GM panels —
 * employees by level with their figures, their orders, payments and expenses, everyone's orders, payments and
 * expenses, the product report. Orders come from orders.sql, payments from payments.sql, expenses from the daily
 * reports of reports.sql.
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DirectorApi {

    private DirectorApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/gm_panel/area_manager_emp_list.php", q -> employees(q, "Area Sale Manager"));
        r.add("/new_webservices/gm_panel/all_so_under_gm.php", q -> employees(q, "Sales Officer"));
        r.add("/new_webservices/gm_panel/all_fa_under_gm.php", q -> employees(q, "Field Assistant"));
        r.add("/new_webservices/gm_panel/all_gm_list.php", q -> employees(q, "Asst.Marketing Manager"));
        r.add("/new_webservices/director/director_employee_list.php", q -> employees(q, null));
        r.add("/new_webservices/director/employee_details.php", DirectorApi::employeeDetails);
        r.add("/new_webservices/director/customer_list.php", DirectorApi::employeeDealers);
        r.add("/new_webservices/gm/area_manager_emp_list.php", q -> gmTeam(q, "Area Sale Manager"));
        r.add("/new_webservices/gm/all_so_under_gm.php", q -> gmTeam(q, "Sales Officer"));
        r.add("/new_webservices/director/director_emp_order.php", q -> orders(q, "o.fk_et_id", q.p("et_id")));
        r.add("/new_webservices/director/myorder.php", q -> orders(q, "o.fk_cust_id", q.p("cust_id")));
        r.add("/new_webservices/gm_panel/director_view_search_datewise.php", DirectorApi::allOrders);
        r.add("/new_webservices/gm_panel/director_total_order_count.php", DirectorApi::orderCounts);
        r.add("/new_webservices/gm_panel/director_product_report_date_wise.php", DirectorApi::productReport);
        r.add("/new_webservices/director/director_emp_payment.php", q -> payments(q, "p.emp_id", q.p("et_id")));
        r.add("/new_webservices/director/old_payment_customer.php", q -> payments(q, "p.cust_id", q.p("cust_id")));
        r.add("/new_webservices/director/director_emp_pay_detail.php", DirectorApi::paymentDetail);
        r.add("/new_webservices/director/old_payment_customer_detail.php", DirectorApi::paymentDetail);
        r.add("/new_webservices/gm_panel/director_all_customer_payment.php", DirectorApi::allPayments);
        r.add("/new_webservices/director/director_emp_expence.php", DirectorApi::employeeExpenses);
        r.add("/new_webservices/gm_panel/director_all_emp_expence.php", DirectorApi::allExpenses);
    }

    // ---- employees

    /**
     * The employees of one designation (everyone without it) with their figures for the settings year
     * mseting_id (all years without it): those below et_id in the chain of seniors, everyone when et_id is
     * empty (the director's login stores no employee, so its screens send it empty).
     */
    static Object employees(Req r, String designation) {
        List<Object> args = new ArrayList<>();
        String etId = r.p("et_id");
        StringBuilder sql = new StringBuilder();
        if (!etId.isEmpty()) {
            sql.append("WITH RECURSIVE team(et_id) AS (SELECT et_id FROM employee WHERE et_senior_id = ?"
                    + " UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id) ");
            args.add(etId);
        }
        String year = r.p("mseting_id");
        sql.append("SELECT e.et_id, e.et_name, e.et_designation, e.et_add, e.et_email, e.et_contact, e.et_location,"
                + " e.et_head_quar, (SELECT COUNT(*) FROM orders o WHERE o.ord_type = 'order'"
                + " AND o.fk_et_id = e.et_id");
        and(sql, args, "o.mseting_id", year);
        sql.append(") AS total_order_count, (SELECT ").append(rupees("COALESCE(SUM(p.amt), 0)"))
                .append(" FROM payment p WHERE p.emp_id = e.et_id");
        and(sql, args, "p.mseting_id", year);
        sql.append(") AS total_payment_count, (SELECT ")
                .append(rupees("COALESCE(SUM(CAST(x.ex_total AS DECIMAL(12,2))), 0)"))
                .append(" FROM ptr_expence x JOIN dwr d ON d.dwr_id = x.fk_dwr_id WHERE d.fk_et_id = e.et_id");
        and(sql, args, "d.mseting_id", year);
        sql.append(") AS total_expance_count, (SELECT COUNT(*) FROM customer c WHERE c.fk_et_id = e.et_id)"
                + " AS num_dealer FROM employee e WHERE 1 = 1");
        and(sql, args, "e.et_designation", designation == null ? "" : designation);
        if (!etId.isEmpty()) {
            sql.append(" AND e.et_id IN (SELECT et_id FROM team)");
        }
        sql.append(designation == null ? " ORDER BY e.et_id" : " ORDER BY e.et_name");
        return Json.obj("employee_table", Db.rows(sql.toString(), args.toArray()));
    }

    /** The profile of the employee et_id. */
    static Object employeeDetails(Req r) {
        return Json.obj("data", Db.rows("SELECT e.*, e.user_name AS \"user\" FROM employee e WHERE e.et_id = ?",
                r.p("et_id")));
    }

    /** The dealers the employee et_id looks after. */
    static Object employeeDealers(Req r) {
        return Json.obj("cust_details", Db.rows("SELECT c.cust_id, c.cust_name, c.cust_addr, c.cust_mob_no,"
                + " c.cust_email, c.user_name AS \"user\", c.pass, e.et_id, e.et_name, e.et_designation"
                + " FROM customer c JOIN employee e ON e.et_id = c.fk_et_id WHERE c.fk_et_id = ?"
                + " ORDER BY c.cust_name", r.p("et_id")));
    }

    /** The GM et_id's team members of one designation (the id goes out as et_id and as fk_et_id). */
    static Object gmTeam(Req r, String designation) {
        List<Map<String, Object>> rows = Db.rows("WITH RECURSIVE team(et_id) AS ("
                + " SELECT et_id FROM employee WHERE et_senior_id = ?"
                + " UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id)"
                + " SELECT e.et_id, e.et_id AS fk_et_id, e.et_name FROM employee e"
                + " WHERE e.et_designation = ? AND e.et_id IN (SELECT et_id FROM team) ORDER BY e.et_name",
                r.p("et_id"), designation);
        return Json.obj("cust_details", rows);
    }

    // ---- orders

    private static final String ORDER_ROWS = "SELECT o.ord_id, c.cust_name, e.et_name,"
            + " CONCAT('ORD', o.ord_id) AS report_title, o.ord_date, o.ord_status, o.tvalue AS vat, o.discount,"
            + " v.ord_val AS amt FROM orders o JOIN customer c ON c.cust_id = o.fk_cust_id"
            + " LEFT JOIN employee e ON e.et_id = o.fk_et_id JOIN order_values v ON v.ord_id = o.ord_id"
            + " WHERE o.ord_type = 'order'";

    /** The orders of one employee or one dealer (column = id) for the year, on the date tdate ("ALL": any date). */
    static Object orders(Req r, String column, String id) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder(ORDER_ROWS).append(" AND ").append(column).append(" = ?");
        args.add(id);
        and(sql, args, "o.mseting_id", r.p("mseting_id"));
        and(sql, args, "o.ord_date", r.p("tdate").equals("ALL") ? "" : r.p("tdate"));
        sql.append(" ORDER BY o.ord_date DESC, o.ord_id DESC");
        return Json.obj("report", Db.rows(sql.toString(), args.toArray()));
    }

    /**
     * The orders taken by fk_et_id and the employees below (everyone's when it is empty) for the year, between
     * from_date and to_date or on date1.
     */
    static Object allOrders(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = team(r.p("fk_et_id"), args).append(ORDER_ROWS);
        inTeam(sql, r.p("fk_et_id"), "o.fk_et_id");
        and(sql, args, "o.mseting_id", r.p("mseting_id"));
        between(sql, args, "o.ord_date", r.p("from_date"), r.p("to_date"));
        and(sql, args, "o.ord_date", r.p("date1"));
        sql.append(" ORDER BY o.ord_date DESC, o.ord_id DESC");
        return Json.obj("report", Db.rows(sql.toString(), args.toArray()));
    }

    /** How many orders fk_et_id and the employees below took (everyone's when it is empty): all, pending, sent. */
    static Object orderCounts(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = team(r.p("fk_et_id"), args).append("SELECT COUNT(*) AS total_order_count,"
                + " COALESCE(SUM(CASE WHEN o.ord_status = 'Pending' THEN 1 ELSE 0 END), 0)"
                + " AS total_pending_order_count,"
                + " COALESCE(SUM(CASE WHEN o.ord_status = 'Dispatch' THEN 1 ELSE 0 END), 0)"
                + " AS \"total_Dispatch_order_count\" FROM orders o WHERE o.ord_type = 'order'");
        inTeam(sql, r.p("fk_et_id"), "o.fk_et_id");
        return Json.obj("report", Db.rows(sql.toString(), args.toArray()));
    }

    /** The products ordered between ddate1 and ddate2 (any date without them): quantity and value per packing. */
    static Object productReport(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder where = new StringBuilder(" FROM order_product l JOIN orders o ON o.ord_id = l.fk_ord_id"
                + " JOIN product_packing k ON k.product_d_id = l.fk_product_d_id"
                + " JOIN product pr ON pr.product_id = k.product_id WHERE o.ord_type = 'order'");
        between(where, args, "o.ord_date", r.p("ddate1"), r.p("ddate2"));
        List<Map<String, Object>> rows = Db.rows("SELECT pr.product_name, k.packing, SUM(l.product_qty) AS total,"
                + " SUM(l.product_qty * l.product_rate) AS amount" + where
                + " GROUP BY pr.product_name, k.packing, k.product_d_id ORDER BY pr.product_name, k.product_d_id",
                args.toArray());
        String total = Db.value("SELECT COALESCE(SUM(l.product_qty * l.product_rate), 0)" + where, args.toArray());
        return Json.obj("total_amount", total, "cust_details", rows);
    }

    // ---- payments

    private static final String PAYMENT_ROWS = "SELECT p.pay_id, c.cust_name, e.et_name, p.emp_id, p.pay_date,"
            + " p.pay_by, p.status, " + rupees("p.amt") + " AS amt, p.comp_name, p.pay_remark, p.bank_name,"
            + " p.branch_name, p.acc_no, p.nft_rtgs_no AS \"NFT_RTGS_no\" FROM payment p"
            + " JOIN customer c ON c.cust_id = p.cust_id LEFT JOIN employee e ON e.et_id = p.emp_id";

    /** The payments one employee took or one dealer made (column = id) for the year, on tdate ("ALL": any date). */
    static Object payments(Req r, String column, String id) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder(PAYMENT_ROWS).append(" WHERE ").append(column).append(" = ?");
        args.add(id);
        and(sql, args, "p.mseting_id", r.p("mseting_id"));
        and(sql, args, "p.pay_date", r.p("tdate").equals("ALL") ? "" : r.p("tdate"));
        sql.append(" ORDER BY p.pay_date DESC, p.pay_id DESC");
        return Json.obj("report", Db.rows(sql.toString(), args.toArray()));
    }

    /** The payment pay_id. */
    static Object paymentDetail(Req r) {
        return Json.obj("payment_details", Db.rows(PAYMENT_ROWS + " WHERE CAST(p.pay_id AS VARCHAR) = ?",
                r.p("pay_id")));
    }

    /**
     * The payments taken by et_id and the employees below (everyone's when it is empty) for the year, between
     * from_date and to_date or on tdate; with their count and sum.
     */
    static Object allPayments(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = team(r.p("et_id"), args).append(PAYMENT_ROWS).append(" WHERE 1 = 1");
        inTeam(sql, r.p("et_id"), "p.emp_id");
        and(sql, args, "p.mseting_id", r.p("mseting_id"));
        between(sql, args, "p.pay_date", r.p("from_date"), r.p("to_date"));
        and(sql, args, "p.pay_date", r.p("tdate"));
        sql.append(" ORDER BY p.pay_date DESC, p.pay_id DESC");
        List<Map<String, Object>> rows = Db.rows(sql.toString(), args.toArray());
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            total = total.add(new BigDecimal((String) row.get("amt")));
        }
        return Json.obj("Total_payment", total.stripTrailingZeros().toPlainString(),
                "Num_of_Payment", String.valueOf(rows.size()), "cust_details", rows);
    }

    // ---- expenses

    /** The expenses of the daily reports of et_id, between fdate and tdate when both are sent. */
    static Object employeeExpenses(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = expenseSums().append(" AND CAST(d.fk_et_id AS VARCHAR) = ?");
        args.add(r.p("et_id"));
        return expenses(r, sql, args);
    }

    /** The expenses of fk_et_id and the employees below (everyone's when it is empty), between fdate and tdate. */
    static Object allExpenses(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = team(r.p("fk_et_id"), args).append(expenseSums());
        inTeam(sql, r.p("fk_et_id"), "d.fk_et_id");
        return expenses(r, sql, args);
    }

    private static StringBuilder expenseSums() {
        StringBuilder sql = new StringBuilder("SELECT ");
        for (String kind : new String[] {"ex_bus", "ex_rail", "ex_j_b_km", "ex_fuel", "ex_loadg", "ex_d_a",
                "ex_postage", "ex_other", "ex_total"}) {
            sql.append(rupees("COALESCE(SUM(CAST(x." + kind + " AS DECIMAL(12,2))), 0)")).append(" AS ").append(kind)
                    .append(kind.equals("ex_total") ? "" : ", ");
        }
        return sql.append(" FROM ptr_expence x JOIN dwr d ON d.dwr_id = x.fk_dwr_id WHERE 1 = 1");
    }

    /** One row of sums per kind of expense (the screens show the last row) and the total. */
    private static Object expenses(Req r, StringBuilder sql, List<Object> args) {
        between(sql, args, "d.dwr_date", r.p("fdate"), r.p("tdate"));
        Map<String, Object> sums = Db.row(sql.toString(), args.toArray());
        return Json.obj("total", sums.remove("ex_total"), "report_excen", List.of(sums));
    }

    // ---- helpers

    /** Starts the statement with the employee etId and everyone below as "team" (nothing when etId is empty). */
    private static StringBuilder team(String etId, List<Object> args) {
        StringBuilder sql = new StringBuilder();
        if (!etId.isEmpty()) {
            sql.append("WITH RECURSIVE team(et_id) AS (SELECT et_id FROM employee WHERE CAST(et_id AS VARCHAR) = ?"
                    + " UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id) ");
            args.add(etId);
        }
        return sql;
    }

    private static void inTeam(StringBuilder sql, String etId, String column) {
        if (!etId.isEmpty()) {
            sql.append(" AND ").append(column).append(" IN (SELECT et_id FROM team)");
        }
    }

    /** Adds " AND column = ?" when the value was sent (the settings year, a date). */
    private static void and(StringBuilder sql, List<Object> args, String column, String value) {
        if (!value.isEmpty()) {
            sql.append(" AND ").append(column).append(" = ?");
            args.add(value);
        }
    }

    /** Adds the date range when both ends were sent. */
    private static void between(StringBuilder sql, List<Object> args, String column, String from, String to) {
        if (!from.isEmpty() && !to.isEmpty()) {
            sql.append(" AND ").append(column).append(" BETWEEN ? AND ?");
            args.add(from);
            args.add(to);
        }
    }

    /** An amount in whole rupees as a whole number: the director's screens add amounts up with parseInt. */
    private static String rupees(String amount) {
        return "CASE WHEN " + amount + " = FLOOR(" + amount + ") THEN CAST(" + amount + " AS BIGINT)"
                + " ELSE " + amount + " END";
    }
}
