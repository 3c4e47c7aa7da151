/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of daily reports (dealer and farmer visits, expenses, follow-ups, checks by seniors).
 *
 * A daily work report (table dwr) is one employee's report for one date. Submitting dealer or farmer visits or the
 * expenses for a date makes it, with an empty expense row (ptr_expence, v_type "") that the expenses fill and one
 * pending check (report_verify) for each senior up the chain below the Director. A senior's
 * check sets "1" (accepted) or "2" (rejected) with a remark; a report with a rejected check is in the rejected lists
 * until the employee sends its expenses again, which puts the rejected checks back to pending.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

final class ReportApi {

    /** dwr columns shared by the lists of reports; d is the dwr row. */
    private static final String DWR_STATUS = "CASE WHEN EXISTS (SELECT 1 FROM report_verify v WHERE v.fk_dwr_id = d.dwr_id"
            + " AND v.report_verify_status = '2') THEN 'Rejected' WHEN EXISTS (SELECT 1 FROM report_verify v"
            + " WHERE v.fk_dwr_id = d.dwr_id AND v.report_verify_status = '0') THEN 'Pending' ELSE 'Verify' END";

    /** The checks of a report by the employee's senior and by the senior's senior. */
    private static final String SENIOR_STATUS = "COALESCE((SELECT v.report_verify_status FROM report_verify v"
            + " JOIN employee e ON e.et_id = d.fk_et_id WHERE v.fk_dwr_id = d.dwr_id AND v.et_id = e.et_senior_id), '')"
            + " AS senior_verify_status, COALESCE((SELECT v.report_verify_status FROM report_verify v"
            + " JOIN employee e ON e.et_id = d.fk_et_id JOIN employee s ON s.et_id = e.et_senior_id"
            + " WHERE v.fk_dwr_id = d.dwr_id AND v.et_id = s.et_senior_id), '') AS super_senior_verify_status";

    private ReportApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/ptr_dealer.php", ReportApi::ptrDealer);
        r.add("/new_webservices/ptr_farmer.php", ReportApi::ptrFarmer);
        r.add("/new_webservices/ptr_expence.php", ReportApi::ptrExpenses);
        r.add("/new_webservices/view_ptr_delear.php", ReportApi::dealerVisits);
        r.add("/new_webservices/sale_officer/view_ptr_delear.php", ReportApi::dealerVisits);
        r.add("/web_services/sale_officer/view_ptr_delear.php", ReportApi::dealerVisits);
        r.add("/new_webservices/view_ptr_farmer.php", ReportApi::farmerVisits);
        r.add("/new_webservices/sale_officer/view_ptr_farmer.php", ReportApi::farmerVisits);
        r.add("/web_services/sale_officer/view_ptr_farmer.php", ReportApi::farmerVisits);
        r.add("/new_webservices/view_ptr_expence.php", ReportApi::expenses);
        r.add("/new_webservices/sale_officer/view_ptr_expence.php", ReportApi::expenses);
        r.add("/web_services/sale_officer/view_ptr_expence.php", ReportApi::expenses);
        r.add("/new_webservices/fa/view_ptr_expence.php", ReportApi::expenses);
        r.add("/new_webservices/sale_officer/view_dwr_report.php", ReportApi::reports);
        r.add("/new_webservices/sale_officer/view_verify_employee_list.php", ReportApi::checks);
        r.add("/new_webservices/sale_officer/view_ptr_report_delear_date.php", ReportApi::reportDates);
        r.add("/new_webservices/sale_officer/sale_officer_emp_list.php", ReportApi::teamToCheck);
        r.add("/new_webservices/area_manager/all_fa_under_am.php", ReportApi::fieldAssistants);
        r.add("/new_webservices/sale_officer/sale_officer_verify_report.php", ReportApi::verify);
        r.add("/new_webservices/sale_officer/sale_officer_verify_report_reject.php", ReportApi::reject);
        r.add("/new_webservices/fa/view_dwr_rejected_report.php", ReportApi::rejected);
        r.add("/new_webservices/sale_officer/view_dwr_rejected_report.php", ReportApi::rejected);
        r.add("/new_webservices/gm/view_dwr_rejected_report_by_gm.php", ReportApi::rejected);
        r.add("/new_webservices/fa/update_ptr_expence.php", ReportApi::resubmit);
        r.add("/new_webservices/area_manager/own_rejected_update.php", ReportApi::resubmit);
        r.add("/new_webservices/sale_officer/update_own_rejected_report.php", ReportApi::resubmit);
        r.add("/new_webservices/sale_officer/update_ptr_expence_rejected.php", ReportApi::resubmit);
        r.add("/new_webservices/sale_officer/update_ptr_expence.php", ReportApi::updateExpenses);
        r.add("/new_webservices/fuel_history.php", ReportApi::fuelHistory);
        r.add("/web_services/today_tomarrow_folloup.php", ReportApi::followups);
        r.add("/new_webservices/verify_today_followup.php", ReportApi::dealerFollowupDone);
        r.add("/new_webservices/verify_today_followup_farmer.php", ReportApi::farmerFollowupDone);
        r.add("/new_webservices/gm_panel/director_view_all_dealer.php", ReportApi::allDealers);
    }

    /** The dealer visits of jsondata, saved as saveVisits says. */
    static Object ptrDealer(Req r) {
        return saveVisits(r, (dwr, v) ->
            Db.insert("INSERT INTO ptr_dealer (fk_dwr_id, ptr_dtime, ptr_dname, ptr_dmob, ptr_dcolle, ptr_dis, ptr_taluka,"
                            + " ptr_place, ptr_dorder, ptr_dsupply, ptr_nf, ptr_ddate, remark, lat, long, fk_dstate_id, dealer_photo)"
                            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    dwr, now(), s(v, "ptr_dname"), s(v, "ptr_dmob"), s(v, "ptr_dcolle"), s(v, "ptr_dis"),
                    s(v, "ptr_taluka"), s(v, "ptr_place"), s(v, "ptr_dorder"), s(v, "ptr_dsupply"), s(v, "ptr_nf"),
                    s(v, "ptr_ddate"), s(v, "remark"), s(v, "lat"), s(v, "long"), s(v, "fk_dstate_id"), s(v, "dealer_photo")));
    }

    /** The farmer visits of jsondata, saved as saveVisits says. */
    static Object ptrFarmer(Req r) {
        return saveVisits(r, (dwr, v) ->
            Db.insert("INSERT INTO ptr_farmer (fk_dwr_id, ptr_ftime, ptr_fname, ptr_mob, ptr_r, ptr_dis, ptr_taluka,"
                            + " ptr_place, ptr_crop, ptr_ace, ptr_nf, ptr_fdate, lat, long, fk_fstate_id)"
                            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    dwr, now(), s(v, "ptr_fname"), s(v, "ptr_mob"), s(v, "ptr_r"), s(v, "ptr_dis"), s(v, "ptr_taluka"),
                    s(v, "ptr_place"), s(v, "ptr_crop"), s(v, "ptr_ace"), s(v, "ptr_nf"), s(v, "ptr_fdate"),
                    s(v, "lat"), s(v, "long"), s(v, "fk_fstate_id")));
    }

    /**
     * jsondata {et_id, ptr_date, orderdata [visits]}: each visit is saved into the employee's report of
     * ptr_date. Without visits nothing is saved; a date after today or a report a senior has already checked
     * answers "Can Not submit daily report on date.".
     */
    private static Object saveVisits(Req r, BiConsumer<Long, Map<?, ?>> save) {
        Map<String, Object> data = jsonData(r);
        List<?> visits = data == null ? null : (List<?>) data.get("orderdata");
        if (visits == null || visits.isEmpty()) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        Long dwr = dayReport(data);
        if (dwr == null) {
            return Json.obj("Sucess", "Can Not submit daily report on date.");
        }
        for (Object o : visits) {
            save.accept(dwr, (Map<?, ?>) o);
        }
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /**
     * The day's expenses (v_type, the amounts, places, readings and remark) of et_id for ptr_date, stored in the
     * report of that day as saveVisits finds or makes it, with the same answer for a date it refuses.
     */
    static Object ptrExpenses(Req r) {
        Long dwr = dayReport(Json.obj("et_id", r.p("et_id"), "ptr_date", r.p("ptr_date")));
        if (dwr == null) {
            return Json.obj("Sucess", "Can Not submit daily report on date.");
        }
        return Json.obj("Sucess", saveExpenses(r, dwr.toString()) ? FarmerApi.INSERTED : FarmerApi.NOT_INSERTED);
    }

    /** The dealer visits of the report dwr_id, or of the employee et_id's report of tdate. */
    static Object dealerVisits(Req r) {
        return Json.obj("ptr_delear", Db.rows("SELECT p.ptr_did, p.ptr_dname, p.ptr_dmob, p.ptr_dorder, p.ptr_dsupply,"
                + " p.ptr_dcolle, p.ptr_nf, p.ptr_ddate, p.ptr_dtime, d.dwr_date AS ptr_tdate, p.ptr_place,"
                + " COALESCE(t.tt_taluka, p.ptr_taluka) AS ptr_taluka, COALESCE(ds.dt_district, p.ptr_dis) AS ptr_dis,"
                + " p.remark, COALESCE(st.st_name, p.fk_dstate_id) AS fk_dstate_id, " + SENIOR_STATUS
                + " FROM ptr_dealer p JOIN dwr d ON d.dwr_id = p.fk_dwr_id"
                + " LEFT JOIN district ds ON CAST(ds.dt_id AS VARCHAR) = p.ptr_dis"
                + " LEFT JOIN taluka t ON CAST(t.tt_id AS VARCHAR) = p.ptr_taluka"
                + " LEFT JOIN state st ON CAST(st.st_id AS VARCHAR) = p.fk_dstate_id"
                + " WHERE " + whichReport(r) + " ORDER BY p.ptr_did", reportArgs(r)));
    }

    /** The farmer visits of the report dwr_id, or of the employee et_id's report of tdate. */
    static Object farmerVisits(Req r) {
        return Json.obj("report_farmer", Db.rows("SELECT p.ptr_did, p.ptr_fname, p.ptr_mob,"
                + " COALESCE(c.crop_name, p.ptr_crop) AS ptr_crop, p.ptr_ace, p.ptr_nf, p.ptr_fdate, p.ptr_ftime,"
                + " p.ptr_place, COALESCE(t.tt_taluka, p.ptr_taluka) AS ptr_taluka,"
                + " COALESCE(ds.dt_district, p.ptr_dis) AS ptr_dis, p.ptr_r, COALESCE(st.st_name, p.fk_fstate_id) AS fk_fstate_id"
                + " FROM ptr_farmer p JOIN dwr d ON d.dwr_id = p.fk_dwr_id"
                + " LEFT JOIN crop c ON CAST(c.crop_id AS VARCHAR) = p.ptr_crop"
                + " LEFT JOIN district ds ON CAST(ds.dt_id AS VARCHAR) = p.ptr_dis"
                + " LEFT JOIN taluka t ON CAST(t.tt_id AS VARCHAR) = p.ptr_taluka"
                + " LEFT JOIN state st ON CAST(st.st_id AS VARCHAR) = p.fk_fstate_id"
                + " WHERE " + whichReport(r) + " ORDER BY p.ptr_did", reportArgs(r)));
    }

    /** The expenses of the report dwr_id, or of the employee et_id's report of tdate. */
    static Object expenses(Req r) {
        return Json.obj("report_excen", Db.rows("SELECT x.ex_id, d.dwr_date AS ex_tdate, x.ex_bus, x.ex_rail, x.ex_j_b_km,"
                + " x.ex_fuel, x.ex_loadg, x.ex_d_a, x.ex_postage, x.ex_other, x.ex_total, x.ptr_start_place,"
                + " x.ptr_end_place, x.ptr_start_reading, x.ptr_end_reading, x.ptr_total_km, x.ptr_remark, x.v_type"
                + " FROM ptr_expence x JOIN dwr d ON d.dwr_id = x.fk_dwr_id"
                + " WHERE " + whichReport(r) + " ORDER BY x.ex_id", reportArgs(r)));
    }

    /**
     * The reports of et_id (of the settings year mseting_id when given), newest first, with
     * report_view_update_status "1" where the checker fk_login_id still has to check it; and their checks.
     */
    static Object reports(Req r) {
        String year = r.p("mseting_id");
        List<Map<String, Object>> reports = Db.rows("SELECT d.dwr_id, d.dwr_date, d.dwr_time, CASE WHEN EXISTS"
                + " (SELECT 1 FROM report_verify v WHERE v.fk_dwr_id = d.dwr_id AND CAST(v.et_id AS VARCHAR) = ?"
                + " AND v.report_verify_status = '0') THEN '1' ELSE '0' END AS report_view_update_status"
                + " FROM dwr d WHERE CAST(d.fk_et_id AS VARCHAR) = ? AND (? = '' OR CAST(d.mseting_id AS VARCHAR) = ?)"
                + " ORDER BY d.dwr_date DESC", r.p("fk_login_id"), r.p("et_id"), year, year);
        List<Map<String, Object>> checks = new ArrayList<>();
        for (Map<String, Object> report : reports) {
            checks.addAll(checksOf(report.get("dwr_id")));
        }
        return Json.obj("ptr_delear", reports, "check_person_array", checks);
    }

    /** The seniors' checks of the report fk_dwr_id. */
    static Object checks(Req r) {
        return Json.obj("check_person_array", checksOf(r.p("fk_dwr_id")));
    }

    /** The dates of et_id's reports (settings year mseting_id when given) with the checks of the two seniors above. */
    static Object reportDates(Req r) {
        String year = r.p("mseting_id");
        return Json.obj("ptr_delear", Db.rows("SELECT d.dwr_date AS ptr_tdate, d.dwr_id AS ptr_did, " + SENIOR_STATUS
                + " FROM dwr d WHERE CAST(d.fk_et_id AS VARCHAR) = ? AND (? = '' OR CAST(d.mseting_id AS VARCHAR) = ?)"
                + " ORDER BY d.dwr_date DESC", r.p("et_id"), year, year));
    }

    /**
     * Everyone below et_id, with status "Pending" while et_id still has a report of theirs to check,
     * "Rejected" when et_id rejected one, "Verify" when all are accepted and "No Report" without reports.
     */
    static Object teamToCheck(Req r) {
        String checker = r.p("et_id");
        return Json.obj("cust_details", Db.rows(TEAM + " SELECT e.et_id AS fk_et_id, e.et_name, CASE"
                + " WHEN EXISTS (" + CHECKS_BY + " AND v.report_verify_status = '0') THEN 'Pending'"
                + " WHEN EXISTS (" + CHECKS_BY + " AND v.report_verify_status = '2') THEN 'Rejected'"
                + " WHEN EXISTS (" + CHECKS_BY + ") THEN 'Verify' ELSE 'No Report' END AS status"
                + " FROM employee e WHERE e.et_id IN (SELECT et_id FROM team) ORDER BY e.et_id",
                checker, checker, checker, checker));
    }

    private static final String TEAM = "WITH RECURSIVE team(et_id) AS (SELECT et_id FROM employee"
            + " WHERE CAST(et_senior_id AS VARCHAR) = ? UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id)";

    private static final String CHECKS_BY = "SELECT 1 FROM report_verify v JOIN dwr w ON w.dwr_id = v.fk_dwr_id"
            + " WHERE w.fk_et_id = e.et_id AND CAST(v.et_id AS VARCHAR) = ?";

    /** The Field Assistants below et_id. */
    static Object fieldAssistants(Req r) {
        return Json.obj("cust_details", Db.rows(TEAM + " SELECT e.et_id, e.et_name FROM employee e"
                + " WHERE e.et_id IN (SELECT et_id FROM team) AND e.et_designation = 'Field Assistant' ORDER BY e.et_id",
                r.p("et_id")));
    }

    /**
     * report_verify_id with report_verify_status "1"/"2" and report_verify_remark: that check is set and the
     * answer is status "Verify". Without report_verify_id, et_id and tdate: the employee's senior accepts the
     * report of that date (status "sucessfully verified").
     */
    static Object verify(Req r) {
        if (!r.has("report_verify_id")) {
            return checkByDate(r, "1");
        }
        String status = r.p("report_verify_status");
        int n = status.equals("1") || status.equals("2")
                ? Db.update("UPDATE report_verify SET report_verify_status = ?, report_verify_remark = ?"
                        + " WHERE CAST(report_verify_id AS VARCHAR) = ?", status, r.p("report_verify_remark"),
                r.p("report_verify_id"))
                : 0;
        return Json.obj("status", n > 0 ? "Verify" : "Not Verify");
    }

    /** et_id and tdate: the employee's senior rejects the report of that date. */
    static Object reject(Req r) {
        return checkByDate(r, "2");
    }

    private static Object checkByDate(Req r, String status) {
        LocalDate day = date(r.p("tdate"));
        int n = day == null ? 0 : Db.update("UPDATE report_verify SET report_verify_status = ? WHERE fk_dwr_id ="
                        + " (SELECT dwr_id FROM dwr WHERE CAST(fk_et_id AS VARCHAR) = ? AND dwr_date = ?)"
                        + " AND et_id = (SELECT et_senior_id FROM employee WHERE CAST(et_id AS VARCHAR) = ?)",
                status, r.p("et_id"), day.toString(), r.p("et_id"));
        return Json.obj("status", n > 0 ? "sucessfully verified" : "Not verified");
    }

    /** et_id's reports a senior rejected, with each senior's check by designation. */
    static Object rejected(Req r) {
        return Json.obj("ptr_delear", Db.rows("SELECT d.dwr_id, d.dwr_date, d.dwr_time, " + DWR_STATUS + " AS dwr_status, "
                + byDesignation("Sales Officer", "so") + ", " + byDesignation("Area Sale Manager", "am") + ", "
                + byDesignation("Asst.Marketing Manager", "gm")
                + " FROM dwr d WHERE CAST(d.fk_et_id AS VARCHAR) = ? AND EXISTS (SELECT 1 FROM report_verify v"
                + " WHERE v.fk_dwr_id = d.dwr_id AND v.report_verify_status = '2') ORDER BY d.dwr_date DESC", r.p("et_id")));
    }

    private static String byDesignation(String designation, String prefix) {
        String check = " FROM report_verify v JOIN employee c ON c.et_id = v.et_id WHERE v.fk_dwr_id = d.dwr_id"
                + " AND c.et_designation = '" + designation + "'";
        return "COALESCE((SELECT v.report_verify_status" + check + "), '') AS " + prefix + "_status,"
                + " COALESCE((SELECT v.report_verify_remark" + check + "), '') AS " + prefix + "_remark";
    }

    /**
     * The employee sends the expenses of the report dwr_id again (the amounts, and places, readings and remark
     * when given): they are stored and the rejected checks are pending again.
     */
    static Object resubmit(Req r) {
        if (!saveExpenses(r, r.p("dwr_id"))) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        Db.update("UPDATE report_verify SET report_verify_status = '0' WHERE CAST(fk_dwr_id AS VARCHAR) = ?"
                + " AND report_verify_status = '2'", r.p("dwr_id"));
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /** A senior corrects the expense amounts of the report dwr_id. */
    static Object updateExpenses(Req r) {
        return Json.obj("Sucess", saveExpenses(r, r.p("dwr_id")) ? FarmerApi.INSERTED : FarmerApi.NOT_INSERTED);
    }

    private static final String[] AMOUNTS = {"ex_bus", "ex_rail", "ex_j_b_km", "ex_fuel", "ex_loadg", "ex_d_a",
            "ex_postage", "ex_other"};
    private static final String[] DETAILS = {"ptr_start_place", "ptr_end_place", "ptr_start_reading",
            "ptr_end_reading", "ptr_total_km", "ptr_remark", "v_type"};

    private static boolean saveExpenses(Req r, String dwr) {
        if (Db.row("SELECT dwr_id FROM dwr WHERE CAST(dwr_id AS VARCHAR) = ?", dwr) == null) {
            return false;
        }
        double total = 0;
        for (String a : AMOUNTS) {
            try {
                total += r.p(a).trim().isEmpty() ? 0 : Double.parseDouble(r.p(a).trim());
            } catch (NumberFormatException e) {
                return false;
            }
        }
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("UPDATE ptr_expence SET ex_total = ?");
        args.add(amount(total));
        for (String a : AMOUNTS) {
            sql.append(", ").append(a).append(" = ?");
            args.add(r.p(a).trim().isEmpty() ? "0" : r.p(a).trim());
        }
        for (String d : DETAILS) {
            if (r.has(d)) {
                sql.append(", ").append(d).append(" = ?");
                args.add(r.p(d));
            }
        }
        sql.append(" WHERE CAST(fk_dwr_id AS VARCHAR) = ?");
        args.add(dwr);
        Db.update(sql.toString(), args.toArray());
        return true;
    }

    /** The km and vehicle amount of et_id's expenses by bike or car (settings year mseting_id when given). */
    static Object fuelHistory(Req r) {
        String year = r.p("mseting_id");
        return Json.obj("report_excen", Db.rows("SELECT x.ex_id, d.dwr_date AS ex_tdate, x.ptr_total_km AS km,"
                + " CAST(CAST(x.ex_j_b_km AS DECIMAL(12,2)) + CAST(x.ex_fuel AS DECIMAL(12,2)) AS VARCHAR) AS amount"
                + " FROM ptr_expence x JOIN dwr d ON d.dwr_id = x.fk_dwr_id WHERE CAST(d.fk_et_id AS VARCHAR) = ?"
                + " AND x.v_type IN ('Bike', 'Car') AND (? = '' OR CAST(d.mseting_id AS VARCHAR) = ?)"
                + " ORDER BY d.dwr_date DESC", r.p("et_id"), year, year));
    }

    /**
     * et_id's dealer and farmer visits marked "Need FollowUp" with a follow-up date of tdate or the day after,
     * not yet marked done; ids and names of district, taluka, place (and crop) side by side.
     */
    static Object followups(Req r) {
        LocalDate day = date(r.p("tdate"));
        if (day == null) {
            return Json.obj("today_follow_dealer", new ArrayList<>(), "today_follow_farmer", new ArrayList<>());
        }
        Object[] args = {r.p("et_id"), day.toString(), day.plusDays(1).toString()};
        String due = " JOIN dwr d ON d.dwr_id = p.fk_dwr_id"
                + " LEFT JOIN district ds ON CAST(ds.dt_id AS VARCHAR) = p.ptr_dis"
                + " LEFT JOIN taluka t ON CAST(t.tt_id AS VARCHAR) = p.ptr_taluka"
                + " WHERE CAST(d.fk_et_id AS VARCHAR) = ? AND p.ptr_nf = 'Need FollowUp' AND p.followup_status = '0'";
        return Json.obj(
                "today_follow_dealer", Db.rows("SELECT p.ptr_did, p.ptr_dname, p.ptr_dmob, p.ptr_dorder, p.ptr_dsupply,"
                        + " p.ptr_dcolle, p.ptr_nf, p.ptr_ddate, p.ptr_dis AS ptr_ddis,"
                        + " COALESCE(ds.dt_district, '') AS ptr_ndis, p.ptr_taluka AS ptr_dtaluka,"
                        + " COALESCE(t.tt_taluka, '') AS ptr_ntaluka, p.ptr_place AS ptr_dplace, p.ptr_place AS ptr_nplace"
                        + " FROM ptr_dealer p" + due + " AND p.ptr_ddate IN (?, ?) ORDER BY p.ptr_did", args),
                "today_follow_farmer", Db.rows("SELECT p.ptr_did, p.ptr_fname AS ptr_dfname, p.ptr_mob, p.ptr_crop,"
                        + " p.ptr_ace, p.ptr_nf, p.ptr_fdate, p.ptr_r, p.ptr_place AS ptr_fplace,"
                        + " p.ptr_taluka AS ptr_ftaluka, p.ptr_dis AS ptr_fdis, p.ptr_place AS ptr_nplace,"
                        + " COALESCE(t.tt_taluka, '') AS ptr_ntaluka, COALESCE(ds.dt_district, '') AS ptr_ndis,"
                        + " COALESCE(c.crop_name, '') AS ptr_ncrop FROM ptr_farmer p"
                        + " LEFT JOIN crop c ON CAST(c.crop_id AS VARCHAR) = p.ptr_crop" + due
                        + " AND p.ptr_fdate IN (?, ?) ORDER BY p.ptr_did", args));
    }

    /** The dealer visit ptr_did is followed up. */
    static Object dealerFollowupDone(Req r) {
        return Json.obj("sucess", Db.update("UPDATE ptr_dealer SET followup_status = '1' WHERE CAST(ptr_did AS VARCHAR) = ?",
                r.p("ptr_did")) > 0 ? "sucess" : "fail");
    }

    /** The farmer visit ptr_did is followed up. */
    static Object farmerFollowupDone(Req r) {
        return Json.obj("sucess", Db.update("UPDATE ptr_farmer SET followup_status = '1' WHERE CAST(ptr_did AS VARCHAR) = ?",
                r.p("ptr_did")) > 0 ? "sucess" : "fail");
    }

    /**
     * Every dealer with the employee who looks after it, the dealer's login and the numbers of orders and
     * payments (from the views dealer_order_totals / dealer_payment_totals when the order and payment areas
     * define them, 0 without them).
     */
    static Object allDealers(Req r) {
        String orders = Db.hasTable("dealer_order_totals")
                ? "(SELECT COALESCE(SUM(o.no_of_order), 0) FROM dealer_order_totals o WHERE o.cust_id = c.cust_id)" : "0";
        String payments = Db.hasTable("dealer_payment_totals")
                ? "(SELECT COALESCE(SUM(p.no_of_payment), 0) FROM dealer_payment_totals p WHERE p.cust_id = c.cust_id)" : "0";
        List<Map<String, Object>> rows = Db.rows("SELECT c.cust_id, c.cust_name, c.fk_et_id AS et_id,"
                + " COALESCE(e.et_name, '') AS et_name, COALESCE(e.et_designation, '') AS et_designation, c.cust_addr,"
                + " c.cust_mob_no, c.cust_email, c.ct_id, c.user_name AS \"user\", c.pass, " + orders
                + " AS total_order_count, " + payments + " AS total_payment_count"
                + " FROM customer c LEFT JOIN employee e ON e.et_id = c.fk_et_id ORDER BY c.cust_name");
        return Json.obj("Total_dealer", String.valueOf(rows.size()), "cust_details", rows);
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    private static Map<String, Object> jsonData(Req r) {
        try {
            Object o = Json.parse(r.p("jsondata"));
            return o instanceof Map ? (Map<String, Object>) o : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The id of the report of et_id for ptr_date, made with an empty expense row and a pending check for each
     * senior below the Director when there is none yet; null for an unknown employee, a bad or future date, or a
     * report already checked.
     */
    private static Long dayReport(Map<String, Object> data) {
        String et = s(data, "et_id");
        LocalDate day = date(s(data, "ptr_date"));
        if (day == null || day.isAfter(LocalDate.now())
                || Db.row("SELECT et_id FROM employee WHERE CAST(et_id AS VARCHAR) = ?", et) == null) {
            return null;
        }
        Map<String, Object> report = Db.row("SELECT dwr_id FROM dwr WHERE CAST(fk_et_id AS VARCHAR) = ? AND dwr_date = ?",
                et, day.toString());
        if (report != null) {
            String checked = Db.value("SELECT COUNT(*) FROM report_verify WHERE fk_dwr_id = ? AND report_verify_status <> '0'",
                    report.get("dwr_id"));
            return "0".equals(checked) ? Long.valueOf(report.get("dwr_id").toString()) : null;
        }
        long dwr = Db.insert("INSERT INTO dwr (fk_et_id, dwr_date, dwr_time, mseting_id)"
                + " VALUES (?, ?, ?, (SELECT MAX(mseting_id) FROM master_seting))", Integer.valueOf(et), day.toString(), now());
        Db.insert("INSERT INTO ptr_expence (fk_dwr_id) VALUES (?)", dwr);
        Map<String, Object> senior = Db.row("SELECT s.et_id, s.et_designation FROM employee s JOIN employee e"
                + " ON s.et_id = e.et_senior_id WHERE CAST(e.et_id AS VARCHAR) = ?", et);
        while (senior != null && !"Director".equals(senior.get("et_designation"))) {
            Db.insert("INSERT INTO report_verify (fk_dwr_id, et_id) VALUES (?, ?)", dwr, senior.get("et_id"));
            senior = Db.row("SELECT s.et_id, s.et_designation FROM employee s JOIN employee e"
                    + " ON s.et_id = e.et_senior_id WHERE e.et_id = ?", senior.get("et_id"));
        }
        return dwr;
    }

    private static List<Map<String, Object>> checksOf(Object dwr) {
        return Db.rows("SELECT v.fk_dwr_id, v.report_verify_id, v.et_id, e.et_name, v.report_verify_status,"
                + " v.report_verify_remark FROM report_verify v JOIN employee e ON e.et_id = v.et_id"
                + " WHERE CAST(v.fk_dwr_id AS VARCHAR) = ? ORDER BY v.report_verify_id", String.valueOf(dwr));
    }

    /** The report the request names: dwr_id, or et_id with the date tdate. */
    private static String whichReport(Req r) {
        return r.has("dwr_id") ? "CAST(d.dwr_id AS VARCHAR) = ?" : "CAST(d.fk_et_id AS VARCHAR) = ? AND CAST(d.dwr_date AS VARCHAR) = ?";
    }

    private static Object[] reportArgs(Req r) {
        if (r.has("dwr_id")) {
            return new Object[]{r.p("dwr_id")};
        }
        LocalDate day = date(r.p("tdate"));
        return new Object[]{r.p("et_id"), day == null ? "" : day.toString()};
    }

    /** A date as the app writes it: year-month-day, month and day with or without a leading zero. */
    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String now() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    private static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static String s(Map<?, ?> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }
}
