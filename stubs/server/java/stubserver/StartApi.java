/*
 * Backend stand-in for tests and local runs (not part of the app): the start of the app — login,
 * farmer sign-in, dealer sign-up, the settings years and an employee's profile for a senior.
 */
package stubserver;

import java.util.List;
import java.util.Map;

final class StartApi {

    private StartApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/login.php", StartApi::login);
        r.add("/new_webservices/farmer_data.php", StartApi::farmerData);
        r.add("/new_webservices/reg_cust.php", StartApi::regCust);
        r.add("/new_webservices/master_seting.php", StartApi::masterSeting);
        r.add("/new_webservices/area_manager/employee_details.php", StartApi::employeeDetails);
    }

    /**
     * user, pass, status: "employee" checks the employees, any other status the dealers. A match answers
     * result "Sucessfull" and the user's row in data; no match answers result "Unsucessfull".
     */
    static Object login(Req r) {
        List<Map<String, Object>> data;
        if (r.p("status").equals("employee")) {
            data = Db.rows("SELECT e.*, e.user_name AS \"user\", e.direct_bill AS \"Direct_bill\","
                    + " e.four_wheel AS \"Four_wheel\", e.two_wheel AS \"Two_wheel\", t.tname, t.tvalue,"
                    + " (SELECT MAX(mseting_id) FROM master_seting) AS mseting_id"
                    + " FROM employee e LEFT JOIN tax t ON t.comp_id = e.et_comp_id"
                    + " WHERE e.user_name = ? AND e.pass = ?", r.p("user"), r.p("pass"));
        } else {
            data = Db.rows("SELECT c.cust_id, c.fk_et_id AS et_id, c.cust_name, c.cust_mob_no, c.user_name,"
                    + " c.cust_addr, c.cust_email, c.registration_date, t.tname, t.tvalue"
                    + " FROM customer c LEFT JOIN tax t ON t.tax_id = (SELECT MIN(tax_id) FROM tax)"
                    + " WHERE c.user_name = ? AND c.pass = ?", r.p("user"), r.p("pass"));
        }
        if (data.isEmpty()) {
            return Json.obj("result", "Unsucessfull");
        }
        return Json.obj("result", "Sucessfull", "data", data);
    }

    /** A farmer's name, mobile number and place from the login screen. */
    static Object farmerData(Req r) {
        if (r.p("fd_name").trim().isEmpty() || r.p("fd_mob").trim().isEmpty()) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        Db.insert("INSERT INTO farmer (fd_name, fd_mob, fd_city_id) VALUES (?, ?, ?)",
                r.p("fd_name"), r.p("fd_mob"), r.p("fd_city_id"));
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /** A dealer's sign-up; a user name already taken is refused. */
    static Object regCust(Req r) {
        if (r.p("c_name").trim().isEmpty() || r.p("c_user").trim().isEmpty()) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        if (Db.row("SELECT cust_id FROM customer WHERE user_name = ?", r.p("c_user")) != null) {
            return Json.obj("Sucess", "User name already exists.");
        }
        Db.insert("INSERT INTO customer (cust_name, user_name, pass, cust_email, cust_addr, cust_mob_no,"
                        + " registration_date, cust_vat_tin, firm_name) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                r.p("c_name"), r.p("c_user"), r.p("c_pass"), r.p("c_email"), r.p("c_add"), r.p("c_mob"),
                r.p("c_reg_date"), r.p("vatin_no"), r.p("c_name"));
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /** The settings years for the year choice in the drawer. */
    static Object masterSeting(Req r) {
        return Json.obj("master_seting",
                Db.rows("SELECT mseting_id, mseting_year FROM master_seting ORDER BY mseting_id"));
    }

    /** The profile of the employee et_id (a senior opens it from the team list), under "data". */
    static Object employeeDetails(Req r) {
        return Json.obj("data", Db.rows("SELECT e.*, e.user_name AS \"user\" FROM employee e WHERE e.et_id = ?",
                r.p("et_id")));
    }
}
