/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of payments (cash, cheque, net banking, lists, verifying, reports).
 */
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PaymentApi {

    private PaymentApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/pay_by_cash.php", PaymentApi::payByCash);
        r.add("/new_webservices/pay_by_cheque.php", PaymentApi::payByCheque);
        r.add("/new_webservices/pay_by_netbanking.php", PaymentApi::payByNetbanking);
        r.add("/new_webservices/total_paid_payment.php", PaymentApi::totalPaidPayment);
        r.add("/new_webservices/payment_report.php", PaymentApi::paymentReport);
        r.add("/new_webservices/old_payment_customer.php", PaymentApi::oldPayments);
        r.add("/new_webservices/old_payment_customer_detail.php", PaymentApi::oldPaymentDetail);
        r.add("/new_webservices/area_manager/new_payment.php", PaymentApi::newPayments);
        r.add("/new_webservices/area_manager/verify_payment.php", PaymentApi::verifyPayment);
        r.add("/new_webservices/director/myreturn_order.php", PaymentApi::returnOrders);
        r.add("/new_webservices/director/director_product_packing_wise_report.php", PaymentApi::packingWiseSales);
    }

    /** emp_id, cust_id, amt, receipt_no, cdate (the receipt date), third_party, comp_name. */
    static Object payByCash(Req r) {
        if (!valid(r)) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        Db.insert("INSERT INTO payment (cust_id, emp_id, mseting_id, pay_by, amt, pay_date, receipt_no, third_party,"
                        + " comp_name) VALUES (?, ?, (SELECT MAX(mseting_id) FROM master_seting), 'cash', ?, ?, ?, ?, ?)",
                r.p("cust_id"), id(r.p("emp_id")), r.p("amt"), r.p("cdate"), r.p("receipt_no"), r.p("third_party"),
                r.p("comp_name"));
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /**
     * cust_id, emp_id, amt, bank_name, branch_name, acc_no, cheque_no, comp_bank_name, cheque_on_date,
     * deposit_location, ddate (the deposit date, kept as the payment date), third_party, comp_name.
     */
    static Object payByCheque(Req r) {
        if (!valid(r)) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        Db.insert("INSERT INTO payment (cust_id, emp_id, mseting_id, pay_by, amt, pay_date, bank_name, branch_name, acc_no,"
                        + " cheque_no, comp_bank_name, cheque_on_date, deposit_location, third_party, comp_name)"
                        + " VALUES (?, ?, (SELECT MAX(mseting_id) FROM master_seting), 'cheque', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                r.p("cust_id"), id(r.p("emp_id")), r.p("amt"), r.p("ddate"), r.p("bank_name"), r.p("branch_name"),
                r.p("acc_no"), r.p("cheque_no"), r.p("comp_bank_name"), r.p("cheque_on_date"), r.p("deposit_location"),
                r.p("third_party"), r.p("comp_name"));
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /** cust_id, emp_id, amt, comp_bank_name, NFT_RTGS_no, neftrtgsdate, neft / rtgs ("Yes"/"No"), third_party, comp_name. */
    static Object payByNetbanking(Req r) {
        if (!valid(r)) {
            return Json.obj("Sucess", FarmerApi.NOT_INSERTED);
        }
        Db.insert("INSERT INTO payment (cust_id, emp_id, mseting_id, pay_by, amt, pay_date, comp_bank_name, nft_rtgs_no,"
                        + " neft, rtgs, third_party, comp_name)"
                        + " VALUES (?, ?, (SELECT MAX(mseting_id) FROM master_seting), 'net_banking', ?, ?, ?, ?, ?, ?, ?, ?)",
                r.p("cust_id"), id(r.p("emp_id")), r.p("amt"), r.p("neftrtgsdate"), r.p("comp_bank_name"),
                r.p("NFT_RTGS_no"), r.p("neft"), r.p("rtgs"), r.p("third_party"), r.p("comp_name"));
        return Json.obj("Sucess", FarmerApi.INSERTED);
    }

    /** A payment needs a known dealer and an amount above 0. */
    private static boolean valid(Req r) {
        return r.p("amt").matches("\\d+(\\.\\d+)?") && new BigDecimal(r.p("amt")).signum() > 0
                && r.p("cust_id").matches("\\d+")
                && Db.row("SELECT cust_id FROM customer WHERE cust_id = ?", r.p("cust_id")) != null;
    }

    private static String id(String v) {
        return v.matches("\\d+") ? v : null;
    }

    /** What the dealer cust_id still owes over all years: billed less returns and payments. */
    static Object totalPaidPayment(Req r) {
        String cust = r.p("cust_id");
        BigDecimal owed = orders("order_val", cust, "", "").subtract(orders("return_ord_val", cust, "", ""))
                .subtract(sum("SELECT SUM(amt) FROM payment WHERE cust_id = ?", cust));
        return Json.obj("pending_amount", owed.toPlainString());
    }

    /**
     * The dealer's account for the year mseting_id (the latest without it): opening balance (earlier years),
     * billing, credit notes (returns), payments received, payments still pending (transit) and the closing
     * balance; payment_flag gives the year's payments by mode.
     */
    static Object paymentReport(Req r) {
        String cust = r.p("cust_id");
        String year = r.p("mseting_id").matches("\\d+") ? r.p("mseting_id")
                : Db.value("SELECT MAX(mseting_id) FROM master_seting");
        Map<String, Object> c = Db.row("SELECT cust_name FROM customer WHERE cust_id = ?", cust);
        List<Object> report = new ArrayList<>();
        if (c != null) {
            BigDecimal opening = orders("order_val", cust, "<", year).subtract(orders("return_ord_val", cust, "<", year))
                    .subtract(sum("SELECT SUM(amt) FROM payment WHERE cust_id = ? AND mseting_id < ?", cust, year));
            BigDecimal billing = orders("order_val", cust, "=", year);
            BigDecimal credit = orders("return_ord_val", cust, "=", year);
            BigDecimal paid = sum("SELECT SUM(amt) FROM payment WHERE cust_id = ? AND mseting_id = ? AND status = 'Received'",
                    cust, year);
            BigDecimal transit = sum("SELECT SUM(amt) FROM payment WHERE cust_id = ? AND mseting_id = ? AND status <> 'Received'",
                    cust, year);
            BigDecimal closing = opening.add(billing).subtract(credit).subtract(paid).subtract(transit);
            report.add(Json.obj("custor_name", c.get("cust_name"), "transit_Amount", transit.toPlainString(),
                    "Total_Billing", billing.toPlainString(), "paid", paid.toPlainString(),
                    "closing_amount", closing.toPlainString(), "opening_amount", opening.toPlainString(),
                    "credit_note", credit.intValue()));
        }
        return Json.obj("payment_report", report, "payment_flag", Db.rows("SELECT pay_by AS flag_name,"
                + " SUM(amt) AS flag_total FROM payment WHERE cust_id = ? AND mseting_id = ? GROUP BY pay_by"
                + " ORDER BY pay_by", cust, year));
    }

    /** The sum of a column of the orders area's view dealer_order_totals for a dealer (0 without the view). */
    private static BigDecimal orders(String column, String cust, String op, String year) {
        if (!Db.hasTable("dealer_order_totals")) {
            return BigDecimal.ZERO;
        }
        String sql = "SELECT SUM(" + column + ") FROM dealer_order_totals WHERE cust_id = ?";
        return op.isEmpty() ? sum(sql, cust) : sum(sql + " AND mseting_id " + op + " ?", cust, year);
    }

    private static BigDecimal sum(String sql, Object... args) {
        String v = Db.value(sql, args);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** The payments of the dealer cust_id in the year mseting_id (all years without it), newest first. */
    static Object oldPayments(Req r) {
        String sql = "SELECT p.pay_id, c.cust_name, p.emp_id, p.amt, p.pay_date, p.status FROM payment p"
                + " JOIN customer c ON c.cust_id = p.cust_id WHERE p.cust_id = ?";
        return Json.obj("payment_details", r.p("mseting_id").isEmpty()
                ? Db.rows(sql + " ORDER BY p.pay_id DESC", r.p("cust_id"))
                : Db.rows(sql + " AND p.mseting_id = ? ORDER BY p.pay_id DESC", r.p("cust_id"), r.p("mseting_id")));
    }

    /** One payment (pay_id) with its dealer, mode and bank details. */
    static Object oldPaymentDetail(Req r) {
        return Json.obj("payment_details", Db.rows("SELECT p.pay_id, c.cust_name, p.emp_id, p.amt, p.pay_date, p.pay_by,"
                + " p.pay_remark, p.comp_name, p.bank_name, p.branch_name, p.acc_no, p.cheque_no, p.comp_bank_name,"
                + " p.nft_rtgs_no AS \"NFT_RTGS_no\", p.status FROM payment p JOIN customer c ON c.cust_id = p.cust_id"
                + " WHERE p.pay_id = ?", r.p("pay_id")));
    }

    /** The payments not yet verified that the team below the senior et_id took. */
    static Object newPayments(Req r) {
        return Json.obj("report", Db.rows("WITH RECURSIVE team(et_id) AS ("
                + " SELECT et_id FROM employee WHERE et_senior_id = ?"
                + " UNION ALL SELECT e.et_id FROM employee e JOIN team ON e.et_senior_id = team.et_id)"
                + " SELECT p.pay_id, p.pay_id AS payment_verify_id, e.et_name, c.cust_name, p.amt, p.pay_date, p.pay_by"
                + " FROM payment p JOIN employee e ON e.et_id = p.emp_id JOIN customer c ON c.cust_id = p.cust_id"
                + " WHERE p.status = 'Pending' AND p.emp_id IN (SELECT et_id FROM team) ORDER BY p.pay_id", r.p("et_id")));
    }

    /** Marks the pending payment payment_verify_id received. */
    static Object verifyPayment(Req r) {
        int n = Db.update("UPDATE payment SET status = 'Received' WHERE pay_id = ? AND status = 'Pending'",
                r.p("payment_verify_id"));
        return Json.obj("result", n == 1 ? "verify payment" : "payment not verified");
    }
    /**
     * The credit notes of the dealer cust_id: his return orders (orders area's table, ord_type 'return') of the
     * year mseting_id (all years without it), of the day tdate unless it is "ALL", newest first.
     */
    static Object returnOrders(Req r) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT o.ord_id, c.cust_name, CONCAT('RET', o.ord_id) AS report_title,"
                + " o.ord_date, o.ord_status, o.tvalue AS vat, o.discount FROM orders o"
                + " JOIN customer c ON c.cust_id = o.fk_cust_id WHERE o.ord_type = 'return' AND o.fk_cust_id = ?");
        args.add(r.p("cust_id"));
        if (!r.p("mseting_id").isEmpty()) {
            sql.append(" AND o.mseting_id = ?");
            args.add(r.p("mseting_id"));
        }
        if (!r.p("tdate").equals("ALL")) {
            sql.append(" AND CAST(o.ord_date AS VARCHAR) = ?");
            args.add(r.p("tdate"));
        }
        return Json.obj("report", Db.rows(sql + " ORDER BY o.ord_id DESC", args.toArray()));
    }

    /**
     * The director's sales by product and packing: the quantities of all dealers' orders (the screen sends the
     * director's et_id, which limits nothing).
     */
    static Object packingWiseSales(Req r) {
        return Json.obj("cust_details", Db.rows("SELECT p.product_name, k.packing, SUM(l.product_qty) AS total"
                + " FROM orders o JOIN order_product l ON l.fk_ord_id = o.ord_id"
                + " JOIN product_packing k ON k.product_d_id = l.fk_product_d_id JOIN product p ON p.product_id = k.product_id"
                + " WHERE o.ord_type = 'order' GROUP BY p.product_name, k.packing, k.product_d_id ORDER BY k.product_d_id"));
    }
}
