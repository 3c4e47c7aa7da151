package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;

public class DirectorEmployeesTest extends DirectorTestBase {

    @Test
    public void employeesByLevelWithTheirFiguresAndDealers() throws Exception {
        Director_Dashbord_Activity d = dashboard();
        click(d, R.id.img_Employrrreport);
        Director_Home_Activity home = next(Director_Home_Activity.class);
        assertTrue(rows(home, R.id.mixlistview).startsWith("Suresh Pawar(A.M.) Call Order 0 Payment 0 Rs. Expenses 0 Rs. Dealer 1"));

        click(home, R.id.l1_electricity);
        waitUntil("the field assistants", () -> rows(home, R.id.mixlistview).contains("Ganesh Kale(F.A.)"));
        String fa = rows(home, R.id.mixlistview);
        assertTrue(fa, fa.contains("Ganesh Kale(F.A.) Call Order 0 Payment 0 Rs. Expenses 0 Rs. Dealer 2"));
        assertTrue(fa, fa.contains("Mahesh More(F.A.) Call Order 0 Payment 0 Rs. Expenses 0 Rs. Dealer 1"));

        ListView list = (ListView) home.findViewById(R.id.mixlistview);
        list.getAdapter().getView(0, null, list).findViewById(R.id.txt_dealer).performClick();
        Director_Employeewise_Customerlist dealers = next(Director_Employeewise_Customerlist.class);
        assertEquals("Patil Agro Agencies Order View Payment View\nShree Krishi Kendra Order View Payment View\n",
                rows(dealers, R.id.listView));
    }
}
