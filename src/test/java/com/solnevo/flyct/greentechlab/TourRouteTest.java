/*
 * Tests the route screens and a manager's location view. A field assistant adds today's route and
 * sees it at the top of the list. A paused task executor shows that the list keeps its old rows
 * until the reload after an add reaches the main thread. A sales officer reads a team member's
 * routes. A manager sees a field assistant's position and battery, and the distance covered on a
 * chosen day.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class TourRouteTest extends TourTestBase {

    /**
     * One route is listed at the start. The added one appears first, with a toast, and is stored
     * with mseting_id "2".
     */
    @Test
    public void aFieldAssistantAddsTodaysRoute() throws Exception {
        clickRow(startAs("fa1").listView, "Route");
        Activity_Route route = next(Activity_Route.class);
        ListView routes = (ListView) route.findViewById(R.id.Route_List);
        waitUntil("the routes", () -> routes.getAdapter() != null && routes.getAdapter().getCount() == 1);

        type(route, R.id.Edt_Route, "Supe - Baramati");
        click(route, R.id.btn_add);

        waitUntil("the new route", () -> routes.getAdapter().getCount() == 2);
        assertEquals("Route Added...!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(routes.getAdapter().getView(0, null, routes)).contains("Supe - Baramati"));
        assertEquals("2", Db.value("SELECT mseting_id FROM employee_today_root WHERE employee_today_root_data = 'Supe - Baramati'"));
    }

    /**
     * overrideExecutor queues each AsyncTask's background work in requests instead of running it,
     * so the test decides when each step happens.
     */
    @Test
    public void theRoutesShownStayAsTheyAreUntilTheListLoadedAfterAnAddIsHandedOver() throws Exception {
        clickRow(startAs("fa1").listView, "Route");
        Activity_Route route = next(Activity_Route.class);
        ListView routes = (ListView) route.findViewById(R.id.Route_List);
        waitUntil("the routes", () -> routes.getAdapter() != null && routes.getAdapter().getCount() == 1);
        List<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add);

        type(route, R.id.Edt_Route, "Supe - Baramati");
        click(route, R.id.btn_add);
        // Runs the add request. Idling the main looper delivers its result, which queues the
        // reload of the list, run next.
        requests.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        requests.remove(0).run();

        // The reload's result has not yet reached the main thread, so the list still shows only
        // the old route.
        assertEquals(1, routes.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper is idled, the loaded list with both routes is shown.
        assertEquals(2, routes.getAdapter().getCount());
    }

    @Test
    public void aSalesOfficerSeesAFieldAssistantsRoutes() throws Exception {
        // For a sales officer the route screen lists the team in Employee_List; tapping a member
        // opens that member's routes.
        clickRow(startAs("so1").listView, "Route");
        ListView team = (ListView) next(Activity_Route.class).findViewById(R.id.Employee_List);
        waitUntil("the team", () -> row(team, "Ganesh Kale") != null);
        row(team, "Ganesh Kale").performClick();
        ListView routes = (ListView) next(View_Employee_Route.class).findViewById(R.id.mixlistview);
        waitUntil("the routes", () -> routes.getAdapter() != null);
        assertTrue(texts(routes.getAdapter().getView(0, null, routes)).endsWith("2024-08-01 Wagholi - Loni Kalbhor"));
    }

    @Test
    public void aManagerSeesAFieldAssistantsCurrentAndPreviousLocation() throws Exception {
        clickRow(startAs("amm1").listView, "Employee Report");
        click(next(Employee_Check_Report.class), R.id.Btn_asean_agritechnilogies);
        Director_Employee_Report report = next(Director_Employee_Report.class);
        click(report, R.id.l1_electricity);
        ListView employees = (ListView) report.findViewById(R.id.mixlistview);
        clickInRow(employees, "Ganesh Kale", R.id.txt_call);
        Location location = next(Location.class);

        // lat stays 0 until the current location arrives.
        waitUntil("the current location", () -> location.lat != 0);
        assertEquals(18.52, location.lat, 1e-6);
        assertEquals(73.85, location.lon, 1e-6);
        assertEquals("Battery \n64%", ((TextView) location.findViewById(R.id.txt_bettery)).getText().toString());

        // Tapping the distance opens a date picker; month 7 from 0 is August, so the positions of
        // 2024-08-01 are loaded. The two positions give "10.86Km".
        click(location, R.id.txt_distance);
        pickDate(2024, 7, 1);
        waitUntil("the day's positions", () -> location.Latitude_list.size() == 2);
        assertEquals("10.86Km", ((TextView) location.findViewById(R.id.txt_distance)).getText().toString());

        click(location, R.id.txt_distance);
        pickDate(2024, 7, 3);
        // With no positions for 2024-08-03 there is nothing to wait for in the list, so the test
        // waits for the latest dialog to close. The distance then shows ".0Km".
        waitUntil("the day without positions", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(".0Km", ((TextView) location.findViewById(R.id.txt_distance)).getText().toString());
    }
}
