/*
 * Tests the feedback screen reached from the fa1 home list: a filled message is stored, and the
 * app returns home with a thank-you toast, while empty and blank input each get their own popup
 * and store nothing.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class FarmerFeedbackTest extends FarmerTesting {

    private static Activity_Feedback feedback() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow((ListView) home.findViewById(R.id.listView), "Feedback");
        return next(Activity_Feedback.class);
    }

    @Test
    public void anEmployeeSendsFeedback() throws Exception {
        Activity_Feedback screen = feedback();
        type(screen, R.id.p_e22, "Please send the new price list earlier.");
        click(screen, R.id.f_feedback);
        next(Activity_Home.class);
        assertEquals("Thank you for your Feedback", ShadowToast.getTextOfLatestToast());
        assertEquals("5", Db.value("SELECT c_id FROM feedback WHERE f_data = ?", "Please send the new price list earlier."));
    }

    @Test
    public void emptyFeedbackIsAskedForAndBlankFeedbackIsRefused() throws Exception {
        Activity_Feedback screen = feedback();
        click(screen, R.id.f_feedback);
        closePopup("Please Enter Feedback.");
        // Spaces alone pass the empty check but are refused with a different message, so both
        // popups must appear in this order.
        type(screen, R.id.p_e22, "   ");
        click(screen, R.id.f_feedback);
        closePopup("Feedback not submitted,please try again.!");
        assertEquals("0", Db.value("SELECT COUNT(*) FROM feedback"));
    }
}
