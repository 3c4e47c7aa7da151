package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class ReportOwnReportsTest extends ReportTestBase {

    @Test
    public void aFieldAssistantOpensASentDayFromTheDailyReportMenuAndSeesItsVisitsAndExpenses() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow(home.listView, "Daily Report");
        click(next(Activity_PTR.class), R.id.img_view_daily_report);
        Activity_View_Daily_Report days = next(Activity_View_Daily_Report.class);
        ListView list = (ListView) days.findViewById(R.id.listView);
        waitForRows(list, 2);
        View newest = row(list, 0);
        assertEquals("2024-06-10", ((TextView) newest.findViewById(R.id.txtdate)).getText().toString());
        newest.findViewById(R.id.txtdate).performClick();

        View_Employee_Report day = next(View_Employee_Report.class);
        waitUntil("the expenses", () -> "250".equals(text(day, R.id.ed_total)));
        assertEquals("Wagholi", text(day, R.id.ed_placevisited));
        assertEquals("120", text(day, R.id.ed_jeep));
        assertEquals(View.GONE, day.findViewById(R.id.btn_update).getVisibility());
        click(day, R.id.tv_employee);
        ListView dealers = (ListView) day.findViewById(R.id.listdealer);
        waitForRows(dealers, 1);
        dealers.performItemClick(row(dealers, 0), 0, 0);
        assertEquals("Shree Krishi Kendra", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_dealer_name)).getText().toString());
        click(day, R.id.tv_farmer);
        ListView farmers = (ListView) day.findViewById(R.id.listfarmer);
        waitForRows(farmers, 1);
    }

    private static String text(android.app.Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
