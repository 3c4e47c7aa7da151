/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of the director and GM panels.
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
        r.add("/new_webservices/gm_panel/area_manager_emp_list.php", q -> level(q, "Area Sale Manager"));
        r.add("/new_webservices/gm_panel/all_so_under_gm.php", q -> level(q, "Sales Officer"));
        r.add("/new_webservices/gm_panel/all_fa_under_gm.php", q -> level(q, "Field Assistant"));
        r.add("/new_webservices/gm_panel/all_gm_list.php", q -> level(q, "Asst.Marketing Manager"));
        r.add("/new_webservices/director/director_employee_list.php", DirectorApi::employeeList);
        r.add("/new_webservices/director/employee_details.php", DirectorApi::employeeDetails);
        r.add("/new_webservices/director/customer_list.php", DirectorApi::employeeDealers);
        r.add("/new_webservices/gm/area_manager_emp_list.php", q -> team(q, "Area Sale Manager"));
        r.add("/new_webservices/gm/all_so_under_gm.php", q -> team(q, "Sales Officer"));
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
        r.add("/new_webservices/director/director_emp_expence.php", q -> expenses(q, q.p("et_id"), false));
        r.add("/new_webservices/gm_panel/director_all_emp_expence.php", q -> expenses(q, q.p("fk_et_id"), true));
    }

    /** The employees below et_id in the chain of seniors (with the employee itself when self is true). */
    private static final String UNDER = "WITH RECURSIVE team(et_id) AS ("
            + " SELECT et_id FROM employee WHERE et_senior_id = ?"
            + " UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id)";

    /**
     * The employees of one designation with their figures for the settings year mseting_id (all years
     * without it): those below et_id in the chain of seniors, everyone without et_id (the director's login
     * stores no employee, so its screens send it empty).
     */
    static Object level(Req r, String designation) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        if (!r.p("et_id").isEmpty()) {
            sql.append(UNDER);
            args.add(r.p("et_id"));
        }
        sql.append(employeeColumns(r.p("mseting_id"), args)).append(" FROM employee e WHERE e.et_designation = ?");
        args.add(designation);
        if (!r.p("et_id").isEmpty()) {
            sql.append(" AND e.et_id IN (SELECT et_id FROM team)");
        }
        sql.append(" ORDER BY e.et_name");
        return Json.obj("employee_table", Db.rows(sql.toString(), args.toArray()));
    }

    /** Everyone below et_id (all employees without it) with their figures, seniors first. */
    static Object employeeList(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        if (!r.p("et_id").isEmpty()) {
            sql.append(UNDER);
            args.add(r.p("et_id"));
        }
        sql.append(employeeColumns(r.p("mseting_id"), args)).append(" FROM employee e");
        if (!r.p("et_id").isEmpty()) {
            sql.append(" WHERE e.et_id IN (SELECT et_id FROM team)");
        }
        sql.append(" ORDER BY e.et_id");
        return Json.obj("employee_table", Db.rows(sql.toString(), args.toArray()));
    }

    /**
     * An employee's details and figures: orders taken, payments collected (Rs.), expenses claimed (Rs.)
     * and dealers looked after.
     */
    private static String employeeColumns(String year, List<Object> args) {
        StringBuilder sql = new StringBuilder(" SELECT e.et_id, e.et_name, e.et_designation, e.et_add, e.et_email,"
                + " e.et_contact, e.et_location, e.et_head_quar, ");
        figure(sql, args, year, "orders", "(SELECT COUNT(*) FROM orders o WHERE o.ord_type = 'order'"
                + " AND o.fk_et_id = e.et_id", "o.mseting_id");
        sql.append(" AS total_order_count, ");
        figure(sql, args, year, "payment", "(SELECT COALESCE(SUM(p.amt), 0) FROM payment p WHERE p.emp_id = e.et_id",
                "p.mseting_id");
        sql.append(" AS total_payment_count, ");
        figure(sql, args, year, "ptr_expence", "(SELECT COALESCE(SUM(CAST(x.ex_total AS DECIMAL(12,2))), 0)"
                + " FROM ptr_expence x JOIN dwr d ON d.dwr_id = x.fk_dwr_id WHERE d.fk_et_id = e.et_id", "d.mseting_id");
        sql.append(" AS total_expance_count, (SELECT COUNT(*) FROM customer c WHERE c.fk_et_id = e.et_id) AS num_dealer");
        return sql.toString();
    }

    /** One figure from another area's table for the year (all years without it); 0 until that table is there. */
    private static void figure(StringBuilder sql, List<Object> args, String year, String table, String select,
            String yearColumn) {
        if (!Db.hasTable(table)) {
            sql.append("0");
            return;
        }
        sql.append(select);
        if (!year.isEmpty()) {
            sql.append(" AND ").append(yearColumn).append(" = ?");
            args.add(year);
        }
        sql.append(")");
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

    /** A GM's team members of one designation (the id goes out as et_id and fk_et_id). */
    static Object team(Req r, String designation) {
        List<Map<String, Object>> rows = Db.rows(UNDER + " SELECT e.et_id, e.et_id AS fk_et_id, e.et_name"
                + " FROM employee e WHERE e.et_designation = ? AND e.et_id IN (SELECT et_id FROM team)"
                + " ORDER BY e.et_name", r.p("et_id"), designation);
        return Json.obj("cust_details", rows);
    }

    /** The employee et_id and everyone below in the chain of seniors. */
    private static final String SELF_AND_UNDER = "WITH RECURSIVE team(et_id) AS ("
            + " SELECT et_id FROM employee WHERE CAST(et_id AS VARCHAR) = ?"
            + " UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id) ";

    /** Adds " AND column = ?" when the value was sent (the settings year, a date). */
    private static void and(StringBuilder sql, List<Object> args, String column, String value) {
        if (!value.isEmpty()) {
            sql.append(" AND ").append(column).append(" = ?");
            args.add(value);
        }
    }

    /** Adds the date range (from, to) when both were sent. */
    private static void between(StringBuilder sql, List<Object> args, String column, String from, String to) {
        if (!from.isEmpty() && !to.isEmpty()) {
            sql.append(" AND ").append(column).append(" BETWEEN ? AND ?");
            args.add(from);
            args.add(to);
        }
    }

    private static final String ORDER_ROWS = "SELECT o.ord_id, c.cust_name, e.et_name, CONCAT('ORD', o.ord_id) AS report_title,"
            + " o.ord_date, o.ord_status, o.tvalue AS vat, o.discount, v.ord_val AS amt"
            + " FROM orders o JOIN customer c ON c.cust_id = o.fk_cust_id LEFT JOIN employee e ON e.et_id = o.fk_et_id"
            + " JOIN order_values v ON v.ord_id = o.ord_id WHERE o.ord_type = 'order'";

    /** The orders of one employee or one dealer (column = id), for the year and the date tdate ("ALL": every date). */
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
     * Every order taken by fk_et_id and the employees below (everyone's without it), for the year, between
     * from_date and to_date or on date1.
     */
    static Object allOrders(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        if (!r.p("fk_et_id").isEmpty()) {
            sql.append(SELF_AND_UNDER);
            args.add(r.p("fk_et_id"));
        }
        sql.append(ORDER_ROWS);
        if (!r.p("fk_et_id").isEmpty()) {
            sql.append(" AND o.fk_et_id IN (SELECT et_id FROM team)");
        }
        and(sql, args, "o.mseting_id", r.p("mseting_id"));
        between(sql, args, "o.ord_date", r.p("from_date"), r.p("to_date"));
        and(sql, args, "o.ord_date", r.p("date1"));
        sql.append(" ORDER BY o.ord_date DESC, o.ord_id DESC");
        return Json.obj("report", Db.rows(sql.toString(), args.toArray()));
    }

    /** How many orders fk_et_id and the employees below took (everyone's without it): all, pending, dispatched. */
    static Object orderCounts(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        if (!r.p("fk_et_id").isEmpty()) {
            sql.append(SELF_AND_UNDER);
            args.add(r.p("fk_et_id"));
        }
        sql.append("SELECT COUNT(*) AS total_order_count,"
                + " SUM(CASE WHEN o.ord_status = 'Pending' THEN 1 ELSE 0 END) AS total_pending_order_count,"
                + " SUM(CASE WHEN o.ord_status = 'Dispatch' THEN 1 ELSE 0 END) AS \"total_Dispatch_order_count\""
                + " FROM orders o WHERE o.ord_type = 'order'");
        if (!r.p("fk_et_id").isEmpty()) {
            sql.append(" AND o.fk_et_id IN (SELECT et_id FROM team)");
        }
        Map<String, Object> row = Db.row(sql.toString(), args.toArray());
        row.replaceAll((k, v) -> v == null ? "0" : v);
        return Json.obj("report", List.of(row));
    }

    /** The products ordered between ddate1 and ddate2 (all dates without them): quantity and value per packing. */
    static Object productReport(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder where = new StringBuilder(" WHERE o.ord_type = 'order'");
        between(where, args, "o.ord_date", r.p("ddate1"), r.p("ddate2"));
        List<Map<String, Object>> rows = Db.rows("SELECT pr.product_name, k.packing, SUM(l.product_qty) AS total,"
                + " SUM(l.product_qty * l.product_rate) AS amount"
                + " FROM order_product l JOIN orders o ON o.ord_id = l.fk_ord_id"
                + " JOIN product_packing k ON k.product_d_id = l.fk_product_d_id JOIN product pr ON pr.product_id = k.product_id"
                + where + " GROUP BY pr.product_name, k.packing, k.product_d_id ORDER BY pr.product_name, k.product_d_id",
                args.toArray());
        String total = Db.value("SELECT COALESCE(SUM(l.product_qty * l.product_rate), 0)"
                + " FROM order_product l JOIN orders o ON o.ord_id = l.fk_ord_id" + where, args.toArray());
        return Json.obj("total_amount", total, "cust_details", rows);
    }

    private static final String PAYMENT_ROWS = "SELECT p.pay_id, c.cust_name, e.et_name, p.emp_id, p.pay_date, p.pay_by,"
            + " p.status, p.amt, p.comp_name, p.pay_remark, p.bank_name, p.branch_name, p.acc_no,"
            + " p.nft_rtgs_no AS \"NFT_RTGS_no\""
            + " FROM payment p JOIN customer c ON c.cust_id = p.cust_id LEFT JOIN employee e ON e.et_id = p.emp_id";

    /** The payments one employee took or one dealer made (column = id), for the year and the date tdate ("ALL"). */
    static Object payments(Req r, String column, String id) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder(PAYMENT_ROWS).append(" WHERE ").append(column).append(" = ?");
        args.add(id);
        and(sql, args, "p.mseting_id", r.p("mseting_id"));
        and(sql, args, "p.pay_date", r.p("tdate").equals("ALL") ? "" : r.p("tdate"));
        sql.append(" ORDER BY p.pay_date DESC, p.pay_id DESC");
        return Json.obj("report", Db.rows(sql.toString(), args.toArray()));
    }

    /** One payment pay_id. */
    static Object paymentDetail(Req r) {
        return Json.obj("payment_details", Db.rows(PAYMENT_ROWS + " WHERE CAST(p.pay_id AS VARCHAR) = ?", r.p("pay_id")));
    }

    /**
     * Every payment taken by et_id and the employees below (everyone's without it), for the year, between
     * from_date and to_date or on tdate; with their count and sum.
     */
    static Object allPayments(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        if (!r.p("et_id").isEmpty()) {
            sql.append(SELF_AND_UNDER);
            args.add(r.p("et_id"));
        }
        sql.append(PAYMENT_ROWS).append(" WHERE 1 = 1");
        if (!r.p("et_id").isEmpty()) {
            sql.append(" AND p.emp_id IN (SELECT et_id FROM team)");
        }
        and(sql, args, "p.mseting_id", r.p("mseting_id"));
        between(sql, args, "p.pay_date", r.p("from_date"), r.p("to_date"));
        and(sql, args, "p.pay_date", r.p("tdate"));
        sql.append(" ORDER BY p.pay_date DESC, p.pay_id DESC");
        List<Map<String, Object>> rows = Db.rows(sql.toString(), args.toArray());
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            total = total.add(new BigDecimal((String) row.get("amt")));
        }
        return Json.obj("Total_payment", total.toPlainString(), "Num_of_Payment", String.valueOf(rows.size()),
                "cust_details", rows);
    }

    /**
     * The expenses of the daily reports of et_id (with team: and of the employees below; everyone's without
     * et_id), between fdate and tdate when both are sent: one row of sums per kind and the total.
     */
    static Object expenses(Req r, String etId, boolean team) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        if (team && !etId.isEmpty()) {
            sql.append(SELF_AND_UNDER);
            args.add(etId);
        }
        sql.append("SELECT");
        for (String kind : new String[] {"ex_bus", "ex_rail", "ex_j_b_km", "ex_fuel", "ex_loadg", "ex_d_a",
                "ex_postage", "ex_other", "ex_total"}) {
            sql.append(kind.equals("ex_bus") ? " " : ", ").append("COALESCE(SUM(CAST(x.").append(kind)
                    .append(" AS DECIMAL(12,2))), 0) AS ").append(kind);
        }
        sql.append(" FROM ptr_expence x JOIN dwr d ON d.dwr_id = x.fk_dwr_id WHERE 1 = 1");
        if (team && !etId.isEmpty()) {
            sql.append(" AND d.fk_et_id IN (SELECT et_id FROM team)");
        } else if (!team) {
            sql.append(" AND CAST(d.fk_et_id AS VARCHAR) = ?");
            args.add(etId);
        }
        between(sql, args, "d.dwr_date", r.p("fdate"), r.p("tdate"));
        Map<String, Object> sums = Db.row(sql.toString(), args.toArray());
        return Json.obj("total", sums.remove("ex_total"), "report_excen", List.of(sums));
    }
}
