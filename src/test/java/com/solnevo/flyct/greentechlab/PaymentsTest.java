/*
 * Exercises the payment screens end to end under Robolectric: cash, cheque and net banking
 * entries, the offline store and later sync, payment history and statements, and verification of
 * pending payments. Tests drive the screens by clicking views. The static helpers then pick a list
 * dialog row, set a date, answer or read an AlertDialog, and read the app's own popup text.
 * Results are checked both on screen and in the stub server's payment table through Db. The
 * helpers are package visible, and PaymentsCreditNoteTest reuses pickDate.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** Jobs of payments: recording a dealer payment, offline and later sync, payment history, verifying, credit notes. */
public class PaymentsTest extends AppTestBase {

    @Test
    public void aFieldAssistantRecordsAChequePaymentWithSchemeAndBanks() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Payment");
        Activity_payment_part pay = next(Activity_payment_part.class);
        // The dealer and scheme lists fill in the background, so the test waits for both sizes
        // before any chooser is used.
        waitUntil("dealers and schemes", () -> pay.cust_namelist.size() == 2 && pay.Scheme_Name_List.size() == 2);

        click(pay, R.id.l1_dth);
        // The cheque tab loads dealer banks and company banks: three and two in the stub data.
        waitUntil("banks", () -> pay.bank_namelist.size() == 3 && pay.cbank_namelist.size() == 2);
        click(pay, R.id.editTextcustno_cheeque);
        choose("Shree Krishi Kendra");
        type(pay, R.id.editTextamount_cheque, "15000");
        click(pay, R.id.editTextbankname);
        choose("Cosmos Bank");
        type(pay, R.id.editTextbranchname, "Wagholi");
        type(pay, R.id.editText_accountnumber, "3300112233");
        click(pay, R.id.editText_CompanyBankName);
        choose("Bank of Maharashtra");
        TextView outstanding = (TextView) pay.findViewById(R.id.text);
        // Choosing the dealer loads its outstanding amount, and the waited text must match
        // exactly, sign and two decimals included.
        waitUntil("the dealer's outstanding amount", () -> "Total Outstanding: -19850.00".equals(outstanding.getText().toString()));
        click(pay, R.id.editText_cheque_on_date);
        // The month passed here is zero-based, so (2024, 9, 1) is stored as 2024-10-01 and (2024,
        // 9, 3) as 2024-10-03, as the row check below shows.
        pickDate(2024, 9, 1);
        type(pay, R.id.editdepositelocation, "Pune");
        click(pay, R.id.editText_Ddate);
        pickDate(2024, 9, 3);
        type(pay, R.id.ed_chequeno, "004599");
        click(pay, R.id.Edt_Cheque_Scheme);
        choose("Rabi cash discount");
        click(pay, R.id.btn_submit_cheque_pay);
        // The confirm question is checked and its positive button pressed before the payment is
        // sent.
        answer("Are you Sure to Pay..?", DialogInterface.BUTTON_POSITIVE);

        waitUntil("the answer", () -> "Payment submit Successfully.!".equals(message()));
        // A cleared deposit date shows the form was reset after the success.
        assertEquals("", ((TextView) pay.findViewById(R.id.editText_Ddate)).getText().toString());
        Map<String, Object> p = Db.row("SELECT * FROM payment WHERE cheque_no = '004599'");
        assertEquals("1", p.get("cust_id"));
        // emp_id and comp_name are never entered on the form, yet the row must carry 5 and Green
        // Tech Lab.
        assertEquals("5", p.get("emp_id"));
        assertEquals("cheque", p.get("pay_by"));
        assertEquals("15000.00", p.get("amt"));
        // The pipe-joined string compares eight columns in one assert, so a mismatch shows them
        // all side by side.
        assertEquals("Cosmos Bank|Wagholi|3300112233|Bank of Maharashtra|2024-10-01|Pune|2024-10-03|Green Tech Lab",
                p.get("bank_name") + "|" + p.get("branch_name") + "|" + p.get("acc_no") + "|" + p.get("comp_bank_name")
                        + "|" + p.get("cheque_on_date") + "|" + p.get("deposit_location") + "|" + p.get("pay_date")
                        + "|" + p.get("comp_name"));
    }

    @Test
    public void theDealerBanksAreListedOnceWhenTheTabIsOpenedAgain() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Payment");
        Activity_payment_part pay = next(Activity_payment_part.class);
        waitUntil("dealers", () -> pay.cust_namelist.size() == 2);
        click(pay, R.id.l1_dth);
        waitUntil("banks", () -> pay.bank_namelist.size() == 3);
        // Opening the tab a second time reloads the banks behind a loading dialog. Once it hides,
        // the list must still hold three, not six from a second load added to the first.
        click(pay, R.id.l1_dth);
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the banks again", () -> !loading.isShowing());
        assertEquals(3, pay.bank_namelist.size());
    }

    @Test
    public void aPaymentRecordedOfflineIsListedAndSyncedLater() throws Exception {
        Activity_Home home = startAs("fa1");
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.drawerListView);
        // The drawer item at adapter position 1 is expected to open the offline data screen.
        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity data = next(Offline_Database_Activity.class);
        // Each download is waited on through its success popup. The test names them for the banks
        // and the dealers the offline form chooses from.
        click(data, R.id.Btn_Companydetails);
        waitUntil("the banks", () -> "Store Offline Data Successfully...!!!".equals(popup()));
        click(data, R.id.Btn_Paymentreport);
        waitUntil("the dealers", () -> "Store Offline Data Successfully...!!!".equals(popup()));

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before it is cleared, so it can be restored for the sync.
        NetworkInfo online = cm.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(cm);
        // With no network, the net banking submit is expected to ask about storing the payment
        // offline.
        network.setActiveNetworkInfo(null);
        clickRow(home.listView, "Payment");
        Activity pay = next(Activity_payment_part.class);
        click(pay, R.id.l1_electricity);
        click(pay, R.id.editTextcustno_netbanking);
        choose("Patil Agro Agencies");
        click(pay, R.id.editTexttype_netbanking);
        choose("NEFT");
        type(pay, R.id.editTextamount_netbanking, "7300");
        click(pay, R.id.editcompanyname);
        choose("State Bank");
        type(pay, R.id.editnftrtgsno, "UTR5512");
        click(pay, R.id.editText_net_rtgs_date);
        // Month 10 is November in updateDate, so the payment is dated 2024-11-12.
        pickDate(2024, 10, 12);
        click(pay, R.id.btn_submit_netbanking_pay);
        assertEquals("Are you Sure to store netbanking payment offline.", popup());
        // The popup is closed through its R.id.close view, and the payment is then expected in the
        // offline list.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        clickRow(home.listView, "Offline Payments");
        Activity list = next(Offline_Payment_Report.class);
        ListView rows = (ListView) list.findViewById(R.id.listView);
        // Only row 0 is read. It must be the payment just stored.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Patil Agro Agencies 2024-11-12 Net Banking", text(row, R.id.txt_dealername) + " "
                + text(row, R.id.txt_date) + " " + text(row, R.id.txt_payby));
        row.findViewById(R.id.Btn_view).performClick();
        View shown = next(View_offline_payment.class).getWindow().getDecorView();
        assertEquals("Patil Agro Agencies 7300 Net Banking 2024-11-12", text(shown, R.id.txtname) + " "
                + text(shown, R.id.txtamount) + " " + text(shown, R.id.txtpayby) + " " + text(shown, R.id.txt_paydate));

        // The same row view is clicked twice: first with no network, which only toasts, then with
        // the saved network back, which must submit.
        row.findViewById(R.id.Btn_sync).performClick();
        assertEquals("No internet connection Order is not submitted.", ShadowToast.getTextOfLatestToast());
        network.setActiveNetworkInfo(online);
        row.findViewById(R.id.Btn_sync).performClick();
        waitUntil("the sync", () -> "Payment Submit Successfully.!".equals(popup()));
        Map<String, Object> p = Db.row("SELECT * FROM payment WHERE nft_rtgs_no = 'UTR5512'");
        // The NEFT type chosen earlier lands as neft Yes and rtgs No, and the synced payment
        // starts as Pending.
        assertEquals("2|5|net_banking|7300.00|2024-11-12|State Bank|Yes|No|Pending", p.get("cust_id") + "|" + p.get("emp_id")
                + "|" + p.get("pay_by") + "|" + p.get("amt") + "|" + p.get("pay_date") + "|" + p.get("comp_bank_name")
                + "|" + p.get("neft") + "|" + p.get("rtgs") + "|" + p.get("status"));
    }

    @Test
    public void anAreaManagerLooksUpADealersPaymentHistoryAndAPaymentsDetails() throws Exception {
        Activity_Home home = startAs("asm1");
        clickRow(home.listView, "Payment History");
        Activity_Payment_History history = next(Activity_Payment_History.class);
        // The employee chooser is used only once three team members have loaded.
        waitUntil("the team", () -> history.emp_name_list.size() == 3);
        click(history, R.id.ed_employee);
        choose("Ganesh Kale");
        ListView dealers = (ListView) history.findViewById(R.id.lv_dealerlist);
        waitUntil("the dealers", () -> dealers.getAdapter() != null);
        // Row 1 of the dealer list must be Shree Krishi Kendra. Its info and dealer icons lead to
        // the statement and to the full payment list.
        View dealer = dealers.getAdapter().getView(1, null, dealers);
        assertEquals("Shree Krishi Kendra", text(dealer, R.id.tv_name));

        dealer.findViewById(R.id.img_info).performClick();
        Activity statement = next(Activity_CustomerPayment_report.class);
        ListView account = (ListView) statement.findViewById(R.id.mixlistview);
        // The statement must hold one account row, and its modes list two, with cheque at index 1.
        waitUntil("the statement", () -> account.getAdapter().getCount() == 1);
        View row = account.getAdapter().getView(0, null, account);
        assertEquals("12000.00 Rs 5000.00 Rs", text(row, R.id.TextView02) + " " + text(row, R.id.TextView04));
        ListView modes = (ListView) statement.findViewById(R.id.flaglistview);
        assertEquals(2, modes.getAdapter().getCount());
        View cheque = modes.getAdapter().getView(1, null, modes);
        // flagtotal is read from the statement window, not from a row, so it is the screen's total
        // of 5150.00.
        assertEquals("cheque 12000.00 Total : 5150.00 Rs.", text(cheque, R.id.TextView015) + " " + text(cheque, R.id.TextView01)
                + " " + text(statement.getWindow().getDecorView(), R.id.flagtotal));

        dealer.findViewById(R.id.img_dealer).performClick();
        Activity old = next(Activity_Customerall_old_Payment.class);
        ListView payments = (ListView) old.findViewById(R.id.mixlistview);
        waitUntil("the payments", () -> payments.getAdapter().getCount() == 2);
        row = payments.getAdapter().getView(0, null, payments);
        assertEquals("5000.00 Pending", text(row, R.id.TextView02) + " " + text(row, R.id.TextView04));
        // performItemClick with a null view clicks position 1 with id 1, which must open the
        // details of the 12000.00 cheque payment.
        payments.performItemClick(null, 1, 1);
        Activity details = next(Activity_Payment_customer_detailpage.class);
        View detail = details.getWindow().getDecorView();
        // Details load after the screen starts, so the pay mode is waited on before the other
        // fields are read.
        waitUntil("the details", () -> text(detail, R.id.txtpayby).equals("cheque"));
        assertEquals("Shree Krishi Kendra 12000.00 Cosmos Bank 2024-07-15", text(detail, R.id.txtname) + " "
                + text(detail, R.id.txtamount) + " " + text(detail, R.id.txtbankname) + " " + text(detail, R.id.txt_paydate));
        // Up goes back to the dealer's payments, which need the dealer the list was opened with.
        shadowOf(details).clickMenuItem(android.R.id.home);
        // The only check is that the details activity is finishing after Up.
        assertTrue(details.isFinishing());
    }

    @Test
    public void anAreaManagerVerifiesAPendingPaymentOfTheTeam() throws Exception {
        Activity_Home home = startAs("asm1");
        clickRow(home.listView, "Today's Payments");
        Activity today = next(Activity_Todays_Payment.class);
        ListView list = (ListView) today.findViewById(R.id.lv_orderlist);
        // The adapter appears once the payments load. Two rows are expected, with Ganesh Kale
        // first.
        waitUntil("the payments", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ganesh Kale", text(row, R.id.tv_name));
        row.findViewById(R.id.img_dealer).performClick();
        // Confirming with yes verifies the first payment. The screen is then expected to start
        // again with one row left.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        Activity again = next(Activity_Todays_Payment.class);
        ListView left = (ListView) again.findViewById(R.id.lv_orderlist);
        waitUntil("the payments left", () -> left.getAdapter() != null);
        assertEquals("Ramesh Shinde", text(left.getAdapter().getView(0, null, left), R.id.tv_name));
        assertEquals(1, left.getAdapter().getCount());
        // Payment 3 must now read Received in the stub database.
        assertEquals("Received", Db.value("SELECT status FROM payment WHERE pay_id = 3"));
    }

    @Test
    public void aPaymentNeedsItsFieldsAndAnAmountTheBackendTakes() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Payment");
        Activity_payment_part pay = next(Activity_payment_part.class);
        waitUntil("dealers", () -> pay.cust_namelist.size() == 2);
        // With no dealer the cash submit stops at the dealer, and with a dealer it stops at the
        // amount. The net banking tab asks for the dealer first too.
        click(pay, R.id.btn_submit_cash_pay);
        assertEquals("Please Enter Dealer Name.", message());
        click(pay, R.id.editTextcustomername_cash);
        choose("Patil Agro Agencies");
        click(pay, R.id.btn_submit_cash_pay);
        assertEquals("Please Enter Amount.", message());
        click(pay, R.id.l1_electricity);
        click(pay, R.id.btn_submit_netbanking_pay);
        assertEquals("Please Enter Dealer Name.", message());

        // An amount of 0 with a receipt and date passes the form checks, but the backend must
        // refuse it. The failure message shows, and no payment row with receipt R-200 exists.
        click(pay, R.id.l1_mobile);
        type(pay, R.id.editTextamount_cash, "0");
        type(pay, R.id.editpaymentreceptno, "R-200");
        click(pay, R.id.editText_cdate);
        pickDate(2024, 10, 4);
        click(pay, R.id.btn_submit_cash_pay);
        answer("Are you Sure to Pay..?", DialogInterface.BUTTON_POSITIVE);
        waitUntil("the answer", () -> "Payment submit Failed,Try again!".equals(message()));
        assertEquals("0", Db.value("SELECT COUNT(*) FROM payment WHERE receipt_no = 'R-200'"));
    }

    @Test
    public void aChequeOrNetBankingPaymentNeedsADealerBesidesTheCompanyBank() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Payment");
        Activity_payment_part pay = next(Activity_payment_part.class);
        waitUntil("dealers", () -> pay.cust_namelist.size() == 2);
        click(pay, R.id.l1_dth);
        waitUntil("company banks", () -> pay.cbank_namelist.size() == 2);
        click(pay, R.id.editText_CompanyBankName);
        choose("Bank of Maharashtra");
        // A company bank alone does not satisfy the cheque form, so the dealer is still asked for.
        click(pay, R.id.btn_submit_cheque_pay);
        assertEquals("Please Enter Dealer Name.", message());

        click(pay, R.id.l1_electricity);
        // The net banking tab waits for the company banks again before its chooser is used.
        waitUntil("company banks", () -> pay.cbank_namelist.size() == 2);
        click(pay, R.id.editcompanyname);
        choose("State Bank");
        click(pay, R.id.btn_submit_netbanking_pay);
        assertEquals("Please Enter Dealer Name.", message());
    }

    /** Picks the row with this label in the list dialog the screen opened. */
    static void choose(String label) {
        // The latest dialog must be an AlertDialog with a list; any other dialog type makes the
        // cast throw ClassCastException.
        clickRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), label);
    }

    /**
     * Sets the date on the latest DatePickerDialog and presses its positive button. month is
     * zero-based, as in DatePickerDialog.updateDate, so pickDate(2024, 9, 1) means 1 October 2024.
     */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the tasks the click queued on the main thread, so the caller sees the date
        // listener's effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The message is asserted before any button is pressed, so a wrong question fails the test
     * without answering it.
     */
    static void answer(String question, int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, message());
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no AlertDialog has been shown. A dialog with no message gives the text
     * "null" through String.valueOf.
     */
    static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    @Test
    public void anOfflinePaymentWhoseDealerIsNoLongerStoredLeavesTheNextPaymentsDealerInPlace() throws Exception {
        Activity_Home home = startAs("fa1");
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToWrite();
        db.insertCustomer("1", "Shree Krishi Kendra");
        for (String dealer : new String[] {"9", "1"}) {
            // Payments are stored locally for dealer 9, which has no customer row, and then for
            // dealer 1. Most other fields stay null.
            db.insertCash(dealer, "5", "500", "2024-11-12", "Cash", null, null, null, "Pending", null, null, null, null, null, null,
                    null, null, null, null, null, null);
        }
        db.close();
        clickRow(home.listView, "Offline Payments");
        ListView rows = (ListView) next(Offline_Payment_Report.class).findViewById(R.id.listView);
        // Row 1 is the second payment, and it must show dealer 1's name even though the row before
        // it has no stored dealer.
        assertEquals("Shree Krishi Kendra", text(rows.getAdapter().getView(1, null, rows), R.id.txt_dealername));
    }

    /** The text of the app's own message dialog (layout popup_window) shown last. */
    static String popup() {
        // Returns null when no dialog has been shown or the latest one has no tv_popup view, so
        // waitUntil callers can compare it with equals on the expected text.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : (TextView) d.findViewById(R.id.tv_popup);
        return t == null ? null : t.getText().toString();
    }

    static String text(View v, int id) {
        // The view with this id must exist and be a TextView, or the lookup or cast throws.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
