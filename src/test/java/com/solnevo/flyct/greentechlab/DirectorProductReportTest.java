/*
 * Checks the director's product report, both unfiltered and over a date range. As the dir1
 * employee, it then checks each director report entry on the home list, covering orders, payments,
 * expenses, dealers and products, against counts and sums queried from Db. In the second test the
 * same home list is clicked for every entry, and the screens it opens stay in place.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;

import stubserver.Db;

public class DirectorProductReportTest extends DirectorTestBase {

    @Test
    public void theDirectorsProductReportBetweenTwoDates() throws Exception {
        Director_Dashbord_Activity d = dashboard();
        click(d, R.id.img_Productreport);
        Director_Product_Report report = next(Director_Product_Report.class);
        // Each row is product, packing, quantity and amount, and the amounts add up as 1150 + 4000
        // + 2280 + 1200 = 8630.00.
        assertEquals("Bio Shield 1 kg 5 1150.00\nGreen Grow 250 ml 10 4000.00\nGreen Grow 1 ltr 6 2280.00\n"
                + "Root Boost 500 ml 4 1200.00\n", rows(report, R.id.lv_sales));
        assertEquals("Total Amount: 8630.00 Rs.", text(report.findViewById(R.id.tv_tamount)));

        pickDate(report.findViewById(R.id.ed_fdate), 2024, 7, 1);
        pickDate(report.findViewById(R.id.ed_tdate), 2024, 7, 31);
        click(report, R.id.img_search);
        waitUntil("July's products", () -> text(report.findViewById(R.id.tv_tamount))
                .equals("Total Amount: 3480.00 Rs."));
        assertEquals("Green Grow 1 ltr 6 2280.00\nRoot Boost 500 ml 4 1200.00\n", rows(report, R.id.lv_sales));
    }

    @Test
    public void theReportScreensOfADirectorEmployee() throws Exception {
        Activity_Home home = startAs("dir1");
        ListView entries = (ListView) home.findViewById(R.id.listView);

        clickRow(entries, "Order Report");
        Director_AllOrder_Report orders = next(Director_AllOrder_Report.class);
        String count = Db.value("SELECT COUNT(*) FROM orders WHERE ord_type = 'order'");
        assertEquals(count, String.valueOf(rows(orders, R.id.mixlistview).split("\n").length));
        // The counts fill after loading, so the test waits on pending before reading the total and
        // dispatch counts.
        waitUntil("the counts", () -> text(orders.findViewById(R.id.Txt_pendingorder)).equals("Pending Order: 2"));
        assertEquals("Total Order: " + count, text(orders.findViewById(R.id.Txt_totalorder)));
        assertEquals("Dispatch Order: 1", text(orders.findViewById(R.id.Txt_dispatch)));
        // Edt_Search is a date field here, and one picked day filters the list to that day's
        // orders.
        pickDate(orders.findViewById(R.id.Edt_Search), 2024, 7, 2);
        click(orders, R.id.Btn_Search);
        waitUntil("the orders of 2 July", () -> rows(orders, R.id.mixlistview).equals("Order No: 2 2024-07-02 Dealer:"
                + " Patil Agro Agencies Employee: Ganesh Kale Amount: 1200.00 Pending View Order\n"));
        // The title shows the number of rows left after the filter.
        assertEquals("Order List (1)", text(orders.findViewById(R.id.tv_tittle)));

        clickRow(entries, "Payment Report");
        Director_AllPayment_Report payments = next(Director_AllPayment_Report.class);
        assertEquals(Db.value("SELECT COUNT(*) FROM payment"),
                String.valueOf(rows(payments, R.id.mixlistview).split("\n").length));
        // This screen puts "Rs." right after the number, with no space.
        assertEquals("Total Payment: " + Db.value("SELECT CAST(SUM(amt) AS INT) FROM payment") + "Rs.",
                text(payments.findViewById(R.id.tv_tamount)));
        pickDate(payments.findViewById(R.id.Edt_Search), 2024, 9, 2);
        click(payments, R.id.Btn_Search);
        // tv_count shows "(1)" once the filter has applied, and the total is then that single
        // payment.
        waitUntil("the payments of 2 September", () -> text(payments.findViewById(R.id.tv_count)).equals("(1)"));
        assertEquals("Total Payment: 5000Rs.", text(payments.findViewById(R.id.tv_tamount)));

        clickRow(entries, "Expenses Report");
        Director_All_Expences_Report expenses = next(Director_All_Expences_Report.class);
        String all = Db.value("SELECT SUM(CAST(ex_total AS INT)) FROM ptr_expence");
        // This screen formats its total as the number, two spaces, then "Rs.".
        waitUntil("everyone's expenses", () -> text(expenses.findViewById(R.id.ed_total)).equals(all + "  Rs."));

        clickRow(entries, "Dealer Report");
        Dierctor_AllDealer_Report dealers = next(Dierctor_AllDealer_Report.class);
        // The expected dealer count is the number of rows in the customer table.
        waitUntil("the dealer count", () -> text(dealers.findViewById(R.id.tv_count))
                .equals("(" + Db.value("SELECT COUNT(*) FROM customer") + ")"));

        clickRow(entries, "Product Report");
        Director_All_Product_Report products = next(Director_All_Product_Report.class);
        assertEquals(4, rows(products, R.id.lv_sales).split("\n").length);
        // The expected total is quantity times rate summed over the lines of ordinary orders only.
        assertEquals("Total Amount: " + Db.value("SELECT SUM(l.product_qty * l.product_rate) FROM order_product l"
                + " JOIN orders o ON o.ord_id = l.fk_ord_id WHERE o.ord_type = 'order'") + " Rs.",
                text(products.findViewById(R.id.tv_tamount)));
    }
}
