/*
 * Follows the director from the dashboard to one dealer's credit notes, filters them by status and
 * by date, and opens the sales report beside them. Rows are read by building views from each
 * adapter. The returns helper folds the credit note rows into one text, so a whole list is
 * compared in a single assert.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The payments job the director reaches: a dealer's credit notes (return orders) and the sales report beside them. */
public class PaymentsCreditNoteTest extends DirectorTestBase {

    @Test
    public void theDirectorOpensADealersCreditNotesAndTheSalesReport() throws Exception {
        click(dashboard(), R.id.img_Dealerreport);
        Activity dealers = next(Director_All_Dealer.class);
        ListView list = (ListView) dealers.findViewById(R.id.mixlistview);
        // Both the adapter and the count of five are waited for, since the list fills after the
        // screen starts.
        waitUntil("the dealers", () -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        View dealer = null;
        // There is no upper bound on i, so the loop relies on a row named Om Agro Services being
        // among the five.
        for (int i = 0; dealer == null; i++) {
            View row = list.getAdapter().getView(i, null, list);
            dealer = text(row.findViewById(R.id.Txt_delarname)).equals("Om Agro Services") ? row : null;
        }
        // The dealer row must show two credit notes totalling 1030.00.
        assertEquals("Credit:(2) 1030.00 Rs.", text(dealer.findViewById(R.id.Txt_CN)));
        dealer.findViewById(R.id.Linear_CN).performClick();

        Activity notes = next(Activity_Credit_Note.class);
        // Rows come newest first: note 51, dated 2024-09-20, comes before note 50, dated
        // 2024-08-05.
        assertEquals("51 2024-09-20 Pending\n50 2024-08-05 Dispatch\n", returns(notes));
        // The dispatch tab leaves only note 50, the one with status Dispatch.
        click(notes, R.id.Txt_dispatch);
        assertEquals("50 2024-08-05 Dispatch\n", returns(notes));
        click(notes, R.id.Btn_Search);
        assertEquals("First Select Date...!!!", ShadowToast.getTextOfLatestToast());
        click(notes, R.id.Edt_Search);
        // Months in updateDate count from zero, so 8 picks September, and the search returns the
        // 2024-09-20 note.
        PaymentsTest.pickDate(2024, 8, 20);
        click(notes, R.id.Btn_Search);
        waitUntil("the day's credit notes", () -> returns(notes).equals("51 2024-09-20 Pending\n"));

        click(notes, R.id.tv_salereport);
        Activity sales = next(Director_Sales_Report.class);
        assertEquals("Green Grow 250 ml 10\nGreen Grow 1 ltr 6\nRoot Boost 500 ml 4\nBio Shield 1 kg 5\n", rows(sales, R.id.lv_sales));
    }

    /** The credit notes listed: number, date and status of each. */
    private static String returns(Activity notes) throws Exception {
        ListView list = (ListView) notes.findViewById(R.id.mixlistview);
        waitUntil("the credit notes", () -> list.getAdapter() != null);
        StringBuilder sb = new StringBuilder();
        // Each row adds one line of number, date and status, ending in a newline, so an empty list
        // yields an empty string.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            sb.append(text(row.findViewById(R.id.Txt_Orderid))).append(' ').append(text(row.findViewById(R.id.txt_date)))
                    .append(' ').append(text(row.findViewById(R.id.txt_status))).append('\n');
        }
        return sb.toString();
    }
}
