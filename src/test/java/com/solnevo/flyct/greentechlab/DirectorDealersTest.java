/*
 * Opens the director's all-dealers list and checks the order, payment and credit-note figures of
 * each row. It then searches for one dealer and, from that first row, drills into orders,
 * payments, the credit-note screen and the profile dialog. The dealers activity stays open, so
 * every drill-in acts on the same searched row, which is inflated again each time.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DirectorDealersTest extends DirectorTestBase {

    @Test
    public void allDealersWithTheirOrdersPaymentsAndCreditNotes() throws Exception {
        Director_Dashbord_Activity d = dashboard();
        click(d, R.id.img_Dealerreport);
        Director_All_Dealer dealers = next(Director_All_Dealer.class);
        String rows = rows(dealers, R.id.mixlistview);
        // The first argument is the failure message, so a wrong count prints every row.
        assertEquals(rows, 5, rows.split("\n").length);
        assertEquals("(5)", text(dealers.findViewById(R.id.tv_count)));
        assertEquals("Jay Kisan Traders Call Employee: Mahesh More Order:(0) 0 Rs. Order Payment:(0) 0 Rs. Payment"
                + " Credit:(0) 0 Rs. A/c statement", rows.split("\n")[0]);
        assertEquals("Shree Krishi Kendra Call Employee: Ganesh Kale Order:(1) 5150.00 Rs. Order Payment:(3)"
                + " 25000.00 Rs. Payment Credit:(0) 0 Rs. A/c statement", rows.split("\n")[4]);

        type(dealers, R.id.Edt_Search, "Shree");
        waitUntil("the dealer searched for", () -> rows(dealers, R.id.mixlistview).startsWith("Shree Krishi Kendra"));
        // inFirstRow inflates a fresh first row from the adapter, so the click reaches that
        // sublayout's own listener.
        inFirstRow(dealers, R.id.mixlistview, R.id.Linear_Order).performClick();
        Director_Employee_Order orders = next(Director_Employee_Order.class);
        assertEquals("1 2024-06-10 Dispatch Employee: Ganesh Kale Dealer: Shree Krishi Kendra View Order\n",
                rows(orders, R.id.mixlistview));

        inFirstRow(dealers, R.id.mixlistview, R.id.Linear_Payment).performClick();
        Director_Employee_Payment payments = next(Director_Employee_Payment.class);
        assertEquals(3, rows(payments, R.id.mixlistview).split("\n").length);

        inFirstRow(dealers, R.id.mixlistview, R.id.Linear_CN).performClick();
        // Only the class of the started intent is checked; the credit-note screen itself is not
        // driven.
        assertEquals(Activity_Credit_Note.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        firstRow(dealers, R.id.mixlistview).performClick();
        // The profile is taken as the second-to-last shown dialog, which assumes that clicking the
        // row shows another dialog after it, and its PAN field is then polled until loaded.
        Dialog profile = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        waitUntil("the dealer's profile", () -> text(profile.findViewById(R.id.txtpanno)).equals("AAAPK1111A"));
    }
}
