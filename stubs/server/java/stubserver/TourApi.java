/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of projected tour reports
 * (plans, details, accepting and rejecting, fixing rejected ones), today's routes and tracked locations.
 */
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

final class TourApi {

    private TourApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/project_tour.php", TourApi::projectTour);
        r.add("/new_webservices/view_project_tour.php", TourApi::viewProjectTour);
        r.add("/new_webservices/view_project_tour_detail.php", TourApi::tourDetails);
        r.add("/web_services1/view_project_tour_detail.php", TourApi::tourDetails);
        r.add("/new_webservices/tour_report/projected_tour_report_detail.php", TourApi::tourDetails);
        r.add("/new_webservices/tour_report/project_tour_report.php", TourApi::projectTourReport);
        r.add("/new_webservices/tour_report/sale_officer_accept_fa_tour_report.php", req -> decide(req, "so", "1"));
        r.add("/new_webservices/tour_report/sale_officer_reject_fa_tour_report.php", req -> decide(req, "so", "2"));
        r.add("/new_webservices/tour_report/area_manager_accept_so_tour_report.php", req -> decide(req, "am", "1"));
        r.add("/new_webservices/tour_report/area_manager_reject_so_tour_report.php", req -> decide(req, "am", "2"));
        r.add("/new_webservices/tour_report/gm_accepted_area_manager_tour_report.php", req -> decide(req, "gm", "1"));
        r.add("/new_webservices/tour_report/gm_reject_am_tour_report.php", req -> decide(req, "gm", "2"));
        r.add("/new_webservices/tour_report/fa_rejected_tour_report.php", req -> rejected(req, "so"));
        r.add("/new_webservices/tour_report/so_rejected_tour_report.php", req -> rejected(req, "am"));
        r.add("/new_webservices/tour_report/am_rejected_tour_report.php", req -> rejected(req, "gm"));
        r.add("/new_webservices/tour_report/submit_fa_rejected_report.php", req -> resubmit(req, "so"));
        r.add("/new_webservices/tour_report/submit_so_rejected_report.php", req -> resubmit(req, "am"));
        r.add("/new_webservices/tour_report/submit_am_rejected_report.php", req -> resubmit(req, "gm"));
        r.add("/new_webservices/tour_report/edit_projected_tour_details.php", TourApi::editTourPoint);
        r.add("/new_webservices/tour_report/update_fa_tour_report.php", TourApi::updateTourPoint);
        r.add("/new_webservices/tour_report/delete_report_point.php", TourApi::deleteTourPoint);
        r.add("/new_webservices/add_employee_today_root.php", TourApi::addRoute);
        r.add("/new_webservices/director/view_employee_own_root.php", TourApi::routes);
        r.add("/new_webservices/director/employee_list_root.php", TourApi::routes);
        r.add("/new_webservices/emp_track/find_current_location.php", TourApi::currentLocation);
        r.add("/new_webservices/emp_track/find_privious_location.php", TourApi::previousLocation);
    }

    /** The app sends days as year-month-day with the month not always two digits (2024-8-05). */
    static String day(String text) {
        return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("uuuu-M-d")).toString();
    }

    /** jsondata: {et_id, orderdata: [{ptd_date, ptd_place (place id), ptd_purpose}]}, sent as one plan. */
    @SuppressWarnings("unchecked")
    static Object projectTour(Req r) {
        Map<String, Object> data = (Map<String, Object>) Json.parse(r.p("jsondata"));
        List<Map<String, Object>> points = (List<Map<String, Object>>) data.get("orderdata");
        String etId = String.valueOf(data.get("et_id"));
        if (points == null || points.isEmpty() || Db.row("SELECT et_id FROM employee WHERE et_id = ?", etId) == null) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        long ptId = Db.insert("INSERT INTO project_tour (fk_et_id, pt_date) VALUES (?, CURRENT_DATE)", etId);
        for (Map<String, Object> p : points) {
            Db.insert("INSERT INTO project_tour_details (fk_pt_id, ptd_date, ptd_place, ptd_purpose) VALUES (?, ?, ?, ?)",
                    ptId, day(String.valueOf(p.get("ptd_date"))), p.get("ptd_place"), p.get("ptd_purpose"));
        }
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /** An employee's own plans, with the latest senior remark and the state in words. */
    static Object viewProjectTour(Req r) {
        return Json.obj("project_tour", Db.rows("SELECT pt_id, pt_date,"
                + " COALESCE(NULLIF(gm_remark, ''), NULLIF(am_remark, ''), so_remark) AS remark,"
                + " CASE pt_status WHEN '1' THEN 'Approved' WHEN '2' THEN 'Rejected' ELSE 'Pending' END AS status"
                + " FROM project_tour WHERE fk_et_id = ? ORDER BY pt_id DESC", r.p("et_id")));
    }

    /** The points of plan pt_id, the place by name. */
    static Object tourDetails(Req r) {
        return Json.obj("project_tour_details", Db.rows("SELECT d.ptd_id, d.ptd_date, p.pt_place AS ptd_place, d.ptd_purpose"
                + " FROM project_tour_details d JOIN place p ON p.pt_id = d.ptd_place"
                + " WHERE d.fk_pt_id = ? ORDER BY d.ptd_date, d.ptd_id", r.p("pt_id")));
    }

    /** The plans of the employee et_id a senior checks. */
    static Object projectTourReport(Req r) {
        return Json.obj("project_tour", Db.rows("SELECT pt_id, pt_date, pt_status, am_status, so_status, gm_status"
                + " FROM project_tour WHERE fk_et_id = ? ORDER BY pt_id DESC", r.p("et_id")));
    }

    /** A senior's (level so/am/gm) decision on plan pt_id with the remark sent as so_remark. */
    static Object decide(Req r, String level, String status) {
        int n = Db.update("UPDATE project_tour SET " + level + "_status = ?, " + level + "_remark = ?, pt_status = ?"
                + " WHERE pt_id = ?", status, r.p("so_remark"), status, r.p("pt_id"));
        return Json.obj("status", n == 1 ? "Verify" : "Not Verify");
    }

    /** The employee's own plans the senior at level so/am/gm rejected. */
    static Object rejected(Req r, String level) {
        return Json.obj("project_tour", Db.rows("SELECT pt_id, pt_date, pt_status, am_status, gm_status, so_status,"
                + " so_remark, am_remark, gm_remark FROM project_tour"
                + " WHERE fk_et_id = ? AND " + level + "_status = '2' ORDER BY pt_id DESC", r.p("et_id")));
    }

    /** Sends a rejected plan to the senior at level so/am/gm again. */
    static Object resubmit(Req r, String level) {
        int n = Db.update("UPDATE project_tour SET " + level + "_status = '0', pt_status = '0'"
                + " WHERE pt_id = ? AND " + level + "_status = '2'", r.p("pt_id"));
        return Json.obj("status", n == 1 ? "Verify" : "Not Verify");
    }

    /** One point (the app sends its ptd_id as pt_id) with its place, taluka and district; pt_id is the place's id. */
    static Object editTourPoint(Req r) {
        return Json.obj("project_tour_details", Db.rows("SELECT d.ptd_id, d.ptd_date, p.pt_place AS ptd_place, p.pt_id,"
                + " t.tt_taluka, t.tt_id, s.dt_district, s.dt_id, d.ptd_purpose"
                + " FROM project_tour_details d JOIN place p ON p.pt_id = d.ptd_place"
                + " JOIN taluka t ON t.tt_id = p.fk_tt_id JOIN district s ON s.dt_id = t.fk_dt_id"
                + " WHERE d.ptd_id = ?", r.p("pt_id")));
    }

    static Object updateTourPoint(Req r) {
        if (Db.row("SELECT pt_id FROM place WHERE pt_id = ?", r.p("ptd_place")) == null) {
            return Json.obj("Sucess", "Record Not updated.");
        }
        int n = Db.update("UPDATE project_tour_details SET ptd_purpose = ?, ptd_place = ? WHERE ptd_id = ?",
                r.p("ptd_purpose"), r.p("ptd_place"), r.p("ptd_id"));
        return Json.obj("Sucess", n == 1 ? FarmerApi.INSERTED : "Record Not updated.");
    }

    static Object deleteTourPoint(Req r) {
        int n = Db.update("DELETE FROM project_tour_details WHERE ptd_id = ?", r.p("ptd_id"));
        return Json.obj("status", n == 1 ? "Remove Sucessfully" : "Not Removed");
    }

    /** Today's route of the employee et_id for the settings year mseting_id. */
    static Object addRoute(Req r) {
        if (r.p("employee_today_root_data").trim().isEmpty()
                || Db.row("SELECT et_id FROM employee WHERE et_id = ?", r.p("et_id")) == null) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        Db.insert("INSERT INTO employee_today_root (fk_et_id, mseting_id, employee_today_root_date,"
                + " employee_today_root_data) VALUES (?, ?, CURRENT_DATE, ?)",
                r.p("et_id"), r.p("mseting_id").isEmpty() ? null : r.p("mseting_id"), r.p("employee_today_root_data"));
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /** The routes of the employee et_id (of the settings year mseting_id when sent), latest first. */
    static Object routes(Req r) {
        String sql = "SELECT employee_today_root_id, employee_today_root_date, employee_today_root_data"
                + " FROM employee_today_root WHERE fk_et_id = ?";
        String order = " ORDER BY employee_today_root_date DESC, employee_today_root_id DESC";
        return Json.obj("employee_table", r.p("mseting_id").isEmpty()
                ? Db.rows(sql + order, r.p("et_id"))
                : Db.rows(sql + " AND mseting_id = ?" + order, r.p("et_id"), r.p("mseting_id")));
    }

    /** The last position the employee et_id reported. */
    static Object currentLocation(Req r) {
        return Json.obj("emp_list", Db.rows("SELECT ul_lat, ul_lang, ul_time, ul_bl FROM user_location"
                + " WHERE fk_et_id = ? ORDER BY ul_time DESC LIMIT 1", r.p("et_id")));
    }

    /** The positions of the employee et_id on the day ul_date, in the order they came. */
    static Object previousLocation(Req r) {
        return Json.obj("data", Db.rows("SELECT ul_lat, ul_lang FROM user_location"
                + " WHERE fk_et_id = ? AND CAST(ul_time AS DATE) = ? ORDER BY ul_time", r.p("et_id"), day(r.p("ul_date"))));
    }
}
