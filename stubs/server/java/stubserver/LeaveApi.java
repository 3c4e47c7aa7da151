/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of leave applications and
 * holidays, monthly targets and the expense chart.
 */
package stubserver;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LeaveApi {

    private LeaveApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/leave_appli.php", LeaveApi::apply);
        r.add("/new_webservices/view_leave_appli.php", LeaveApi::ownLeaves);
        r.add("/new_webservices/leave_report/holiday_list.php", LeaveApi::holidays);
        r.add("/new_webservices/leave_report/view_leave_report.php", LeaveApi::employeeLeaves);
        r.add("/new_webservices/leave_report/edit_leave_application_data.php", LeaveApi::leave);
        r.add("/new_webservices/leave_report/update_leave_application_by_senior.php", LeaveApi::changeDates);
        r.add("/new_webservices/leave_report/sale_officer_accept_fa_leave_application.php", req -> decide(req, "so", "1"));
        r.add("/new_webservices/leave_report/sale_officer_reject_fa_leave_application.php", req -> decide(req, "so", "2"));
        r.add("/new_webservices/leave_report/am_accept_so_leave_application.php", req -> decide(req, "am", "1"));
        r.add("/new_webservices/leave_report/am_reject_so_leave_application.php", req -> decide(req, "am", "2"));
        r.add("/new_webservices/leave_report/gm_accept_am_leave_application.php", req -> decide(req, "gm", "1"));
        r.add("/new_webservices/leave_report/gm_reject_am_leave_application.php", req -> decide(req, "gm", "2"));
        r.add("/new_webservices/leave_report/fa_rejected_leave_application.php", LeaveApi::rejected);
        r.add("/new_webservices/leave_report/submit_again_report.php", LeaveApi::submitAgain);
        r.add("/new_webservices/employee_target.php", LeaveApi::target);
        r.add("/new_webservices/employee_grand_performance.php", LeaveApi::grandPerformance);
        r.add("/new_webservices/view_expence_chart.php", LeaveApi::expenseChart);
    }

    /** A leave from lt_from_date to lt_to_date; one that ends before it starts is refused. */
    static Object apply(Req r) {
        if (r.p("lt_reason").trim().isEmpty() || Db.row("SELECT et_id FROM employee WHERE et_id = ?", r.p("et_id")) == null
                || TourApi.day(r.p("lt_to_date")).compareTo(TourApi.day(r.p("lt_from_date"))) < 0) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        Db.insert("INSERT INTO leave_table (fk_et_id, mseting_id, lt_from_date, lt_to_date, lt_reason) VALUES (?, ?, ?, ?, ?)",
                r.p("et_id"), r.p("mseting_id").isEmpty() ? null : r.p("mseting_id"),
                TourApi.day(r.p("lt_from_date")), TourApi.day(r.p("lt_to_date")), r.p("lt_reason"));
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    private static final String STATE = "CASE WHEN so_status = '2' OR am_status = '2' THEN 'Rejected'"
            + " WHEN am_status = '1' THEN 'Approved' ELSE 'Pending' END";

    /** The employee's own applications of the settings year with their days and state. */
    static Object ownLeaves(Req r) {
        return Json.obj("leave_table", Db.rows("SELECT lt_id, lt_from_date, lt_to_date,"
                + " DATEDIFF('DAY', lt_from_date, lt_to_date) + 1 AS \"Total_days\", " + STATE + " AS lt_status"
                + " FROM leave_table WHERE fk_et_id = ? AND mseting_id = ? ORDER BY lt_from_date DESC",
                r.p("et_id"), r.p("mseting_id")));
    }

    static Object holidays(Req r) {
        return Json.obj("holiday_list", Db.rows("SELECT hl_id, ht_date, ht_name FROM holiday WHERE mseting_id = ?"
                + " ORDER BY ht_date", r.p("mseting_id")));
    }

    /** The applications of the employee et_id a senior checks. */
    static Object employeeLeaves(Req r) {
        return Json.obj("check_leave_table", Db.rows("SELECT lt_id, CONCAT(lt_from_date, ' to ', lt_to_date) AS \"date\","
                + " lt_reason, am_status, so_status FROM leave_table WHERE fk_et_id = ? ORDER BY lt_from_date DESC",
                r.p("et_id")));
    }

    static Object leave(Req r) {
        return Json.obj("check_leave_table", Db.rows("SELECT lt_id, lt_from_date, lt_to_date FROM leave_table"
                + " WHERE lt_id = ?", r.p("lt_id")));
    }

    static Object changeDates(Req r) {
        String from = TourApi.day(r.p("lt_from_date"));
        String to = TourApi.day(r.p("lt_to_date"));
        int n = to.compareTo(from) < 0 ? 0 : Db.update("UPDATE leave_table SET lt_from_date = ?, lt_to_date = ?"
                + " WHERE lt_id = ?", from, to, r.p("lt_id"));
        return Json.obj("status", n == 1 ? "Verify" : "Not Verify");
    }

    /**
     * A senior's decision, the remark sent as so_remark. A Sales Officer decides in so_status; an Area Sale
     * Manager in so_status for a Sales Officer's leave and in am_status for a Field Assistant's; the
     * Asst.Marketing Manager in am_status.
     */
    static Object decide(Req r, String level, String status) {
        String designation = Db.value("SELECT e.et_designation FROM leave_table l JOIN employee e ON e.et_id = l.fk_et_id"
                + " WHERE l.lt_id = ?", r.p("lt_id"));
        if (designation == null) {
            return Json.obj("status", "Not Verify");
        }
        String column = level.equals("so") || (level.equals("am") && designation.equals("Sales Officer"))
                ? "so_status" : "am_status";
        Db.update("UPDATE leave_table SET " + column + " = ?, " + level + "_remark = ? WHERE lt_id = ?",
                status, r.p("so_remark"), r.p("lt_id"));
        return Json.obj("status", "Verify");
    }

    /** The employee's own applications a senior rejected. */
    static Object rejected(Req r) {
        return Json.obj("leave_table_reject_list", Db.rows("SELECT lt_id, lt_from_date, lt_to_date, am_status, so_status,"
                + " am_remark, so_remark, gm_remark FROM leave_table"
                + " WHERE fk_et_id = ? AND (so_status = '2' OR am_status = '2') ORDER BY lt_from_date DESC", r.p("et_id")));
    }

    /** Sends a rejected application to the seniors again. */
    static Object submitAgain(Req r) {
        int n = Db.update("UPDATE leave_table SET so_status = CASE WHEN so_status = '2' THEN '0' ELSE so_status END,"
                + " am_status = CASE WHEN am_status = '2' THEN '0' ELSE am_status END"
                + " WHERE lt_id = ? AND (so_status = '2' OR am_status = '2')", r.p("lt_id"));
        return Json.obj("status", n == 1 ? "Verify" : "Not Verify");
    }

    /** The employee's target for year/month against what was sold and collected, and what that asks per day. */
    static Object target(Req r) {
        List<Object> rows = new ArrayList<>();
        Map<String, Object> t = Db.row("SELECT * FROM employee_target WHERE fk_et_id = ? AND t_year = ? AND t_month = ?",
                r.p("et_id"), r.p("year"), r.p("month"));
        if (t != null) {
            rows.add(figures(t, YearMonth.of(Integer.parseInt(r.p("year")), Integer.parseInt(r.p("month")))));
        }
        return Json.obj("employee_target", rows);
    }

    private static Map<String, Object> figures(Map<String, Object> t, YearMonth month) {
        double sales = num(t, "sales_target"), sold = num(t, "total_sale");
        double recovery = num(t, "recovery_target"), collected = num(t, "recovery_collected");
        LocalDate today = LocalDate.now();
        int days = month.lengthOfMonth();
        int gone = month.isBefore(YearMonth.from(today)) ? days : month.equals(YearMonth.from(today)) ? today.getDayOfMonth() : 0;
        int left = Math.max(days - gone, 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sales_target", fmt(sales));
        m.put("total_sale_in tone", fmt(sold));
        m.put("total_pending_sale_in_tone", fmt(Math.max(sales - sold, 0)));
        m.put("total_sale_in percent", fmt(percent(sold, sales)));
        m.put("recovery_target", fmt(recovery));
        m.put("total_recovery_collected", fmt(collected));
        m.put("pending_recovery", fmt(Math.max(recovery - collected, 0)));
        m.put("recovery_in_percent", fmt(percent(collected, recovery)));
        m.put("required_Sales_Per_Day_MT", fmt(Math.max(sales - sold, 0) / left));
        m.put("Required_Recovery_Per_Day_IN_Lack", fmt(Math.max(recovery - collected, 0) / left));
        m.put("Time_completed_%", fmt(percent(gone, days)));
        m.put("DAYWISE_SALE", fmt(gone == 0 ? 0 : sold / gone));
        m.put("Daywaise_Recovery", fmt(gone == 0 ? 0 : collected / gone));
        m.put("Actual_Performance_IN_%", fmt((percent(sold, sales) + percent(collected, recovery)) / 2));
        return m;
    }

    /** Each Area Sale Manager's actual performance in year/month. */
    static Object grandPerformance(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : Db.rows("SELECT e.et_name, t.* FROM employee_target t JOIN employee e ON e.et_id = t.fk_et_id"
                + " WHERE e.et_designation = 'Area Sale Manager' AND t.t_year = ? AND t.t_month = ? ORDER BY e.et_name",
                r.p("year"), r.p("month"))) {
            rows.add(Json.obj("am_name", t.get("et_name"), "act_per",
                    fmt((percent(num(t, "total_sale"), num(t, "sales_target"))
                            + percent(num(t, "recovery_collected"), num(t, "recovery_target"))) / 2)));
        }
        return Json.obj("employee_target", rows);
    }

    private static final String[] EXPENSES = {"ex_bus", "ex_rail", "ex_j_b_km", "ex_fuel", "ex_loadg", "ex_d_a",
        "ex_postage", "ex_other", "ex_total"};

    /**
     * The expenses of the employee et_id's daily reports (ptr_expence of ReportApi) from form_date to to_date:
     * the column heads (lable_array), a row a report (report_excen) and their sums (report_excen_total).
     */
    static Object expenseChart(Req r) {
        Map<String, Object> heads = Json.obj("lable2", "Date", "lable3", "Bus Fare", "lable4", "Rail Fare",
                "lable5", "Jeep/Bike", "lable6", "Fuel", "lable7", "Lodging", "lable8", "D.A.", "lable9", "Postage",
                "lable10", "Other", "lable11", "Total");
        String from = TourApi.day(r.p("form_date"));
        String to = TourApi.day(r.p("to_date"));
        String where = " FROM ptr_expence x JOIN dwr d ON d.dwr_id = x.fk_dwr_id"
                + " WHERE d.fk_et_id = ? AND d.dwr_date BETWEEN ? AND ?";
        StringBuilder sums = new StringBuilder("SELECT 'Total' AS ex_id, '' AS dwr_date");
        for (String col : EXPENSES) {
            sums.append(", COALESCE(SUM(CAST(x.").append(col).append(" AS DECIMAL(12,2))), 0) AS ").append(col);
        }
        return Json.obj("lable_array", List.of(heads),
                "report_excen", Db.rows("SELECT x.ex_id, d.dwr_date, " + String.join(", ", EXPENSES) + where
                        + " ORDER BY d.dwr_date, x.ex_id", r.p("et_id"), from, to),
                "report_excen_total", Db.rows(sums + where, r.p("et_id"), from, to));
    }

    private static double num(Map<String, Object> row, String key) {
        return Double.parseDouble((String) row.get(key));
    }

    private static double percent(double part, double whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }

    private static String fmt(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
