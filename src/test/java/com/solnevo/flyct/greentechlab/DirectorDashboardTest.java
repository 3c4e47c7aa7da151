/*
 * Checks that each of the nine director dashboard tiles starts its matching report screen, and
 * that a wrong password is refused with a toast and no new screen. tiles and screens are parallel
 * arrays that are matched by index.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DirectorDashboardTest extends DirectorTestBase {

    @Test
    public void theDirectorsTilesOpenTheirReports() throws Exception {
        Director_Dashbord_Activity d = dashboard();
        assertEquals("Director", ((TextView) d.findViewById(R.id.tv_tittle)).getText().toString());

        int[] tiles = {R.id.img_Employrrreport, R.id.img_Dealerreport, R.id.img_Orderreport, R.id.img_Paymentreport,
                R.id.img_Expensesreport, R.id.img_Productreport, R.id.img_Godownstock, R.id.img_factorystock,
                R.id.img_complents};
        Class<?>[] screens = {Director_Home_Activity.class, Director_All_Dealer.class, Director_All_Order.class,
                Director_All_Payment.class, Director_All_Expences.class, Director_Product_Report.class,
                Director_Godown_Report.class, Director_Factory_Report.class, Director_All_Complents.class};
        for (int i = 0; i < tiles.length; i++) {
            click(d, tiles[i]);
            // getNextStartedActivity consumes the intent, so each pass sees only the screen that
            // its own tile started.
            assertEquals(screens[i].getName(),
                    shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aWrongDirectorPasswordIsRefused() throws Exception {
        // The user name is right but the password is wrong, so this reaches the comparison of the
        // password.
        directorLogin("insta", "insta");

        assertEquals("Invalid login details..!!", ShadowToast.getTextOfLatestToast());
        // A null intent means no activity was started after the refused login.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }
}
