/*
 * Checks the validation toasts on three director screens: the order filter, an employee's order
 * search and the product report search. The order filter is searched with nothing set and then
 * with only a from-date, the employee search with no date, and the product search with no dates
 * and then with only a first date. Each incomplete search is expected to toast instead of loading.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DirectorRulesTest extends DirectorTestBase {

    @Test
    public void theFiltersAskForTheDateOrStatusTheyLack() throws Exception {
        Director_Dashbord_Activity d = dashboard();
        click(d, R.id.img_Orderreport);
        Director_All_Order orders = next(Director_All_Order.class);
        // The call waits for the orders to load before the filter is opened, and its result is not
        // used.
        rows(orders, R.id.mixlistview);
        click(orders, R.id.Linear_Filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.Btn_Search).performClick();
        // With nothing set, the status message is the first one to show.
        assertEquals("Select Status...!", ShadowToast.getTextOfLatestToast());
        pickDate(filter.findViewById(R.id.Edt_Fromdate), 2024, 6, 1);
        filter.findViewById(R.id.Btn_Search).performClick();
        // A from-date alone moves the message on to the to-date, even though no status has been
        // chosen.
        assertEquals("Select To Date...!", ShadowToast.getTextOfLatestToast());

        click(d, R.id.img_Employrrreport);
        Director_Home_Activity home = next(Director_Home_Activity.class);
        inFirstRow(home, R.id.mixlistview, R.id.Linear_Order).performClick();
        Director_Employee_Order employeeOrders = next(Director_Employee_Order.class);
        click(employeeOrders, R.id.Btn_Search);
        // No date has been picked on this screen, so the search only toasts.
        assertEquals("First Select Date...!!!", ShadowToast.getTextOfLatestToast());

        click(d, R.id.img_Productreport);
        Director_Product_Report products = next(Director_Product_Report.class);
        click(products, R.id.img_search);
        assertEquals("Enter First Date..!!", ShadowToast.getTextOfLatestToast());
        pickDate(products.findViewById(R.id.ed_fdate), 2024, 7, 1);
        click(products, R.id.img_search);
        // Once the first date is set, only the last date is reported as missing.
        assertEquals("Enter Last Date..!!", ShadowToast.getTextOfLatestToast());
    }
}
