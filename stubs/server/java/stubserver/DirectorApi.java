/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of the director and GM panels.
 */
package stubserver;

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
        return " SELECT e.et_id, e.et_name, e.et_designation, e.et_add, e.et_email, e.et_contact, e.et_location,"
                + " e.et_head_quar, 0 AS total_order_count, 0 AS total_payment_count, 0 AS total_expance_count,"
                + " (SELECT COUNT(*) FROM customer c WHERE c.fk_et_id = e.et_id) AS num_dealer";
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
}
