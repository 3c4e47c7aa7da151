/*
 * Tests the farmer dashboard reached through farmerLogin: three tiles are checked for the screens
 * they open, and the farmer forum is checked for listing posts, adding a question and refusing
 * incomplete ones. The forum tests read and count farmer_forum rows in Db, where one post exists
 * on opening.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

public class FarmerPanelTest extends FarmerTesting {

    @Test
    public void theDashboardTilesOpenProductsContactAndNearestDealer() throws Exception {
        Farmer_Panel_Dashboard home = farmerLogin();

        click(home, R.id.img_our_product);
        // Products and contact are checked only by the class named in the next started Intent; the
        // nearest dealer tile is followed into its activity with next.
        assertEquals(Product_List.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.img_contact_us);
        assertEquals(Activity_About.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.img_nearest_dealer);
        next(Farmer_Nearest_Dealer.class);
    }

    @Test
    public void aFarmerReadsTheForumAndAsksAQuestion() throws Exception {
        click(farmerLogin(), R.id.img_farmer_forum);
        Farmer_Forum forum = next(Farmer_Forum.class);
        ListView list = (ListView) forum.findViewById(R.id.listView);
        // The post list loads after the screen opens, so the test waits for the adapter and its
        // single post.
        waitUntil("the forum posts", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("Which spray for grape downy mildew?",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_question)).getText().toString());

        click(forum, R.id.l_add);
        type(forum, R.id.edt_question, "When to sow onion?");
        type(forum, R.id.edt_course, "After the first rain");
        // The third field, edt_name, takes the city and is stored as ff_name, which the Db check
        // below reads back.
        type(forum, R.id.edt_name, "Niphad");
        click(forum, R.id.btn_send);
        closePopup("Record Inserted Successfully!");
        assertEquals("Niphad", Db.value("SELECT ff_name FROM farmer_forum WHERE ff_ques = ?", "When to sow onion?"));

        click(forum, R.id.l_view);
        // l_view reloads the list, and the new post is expected first; contains allows the row to
        // show more than the question.
        waitUntil("the new post in the list", () -> list.getAdapter().getCount() == 2);
        assertTrue(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text_question)).getText()
                .toString().contains("When to sow onion?"));
    }

    @Test
    public void theForumAsksForTheQuestionAnswerAndCityInTurn() throws Exception {
        click(farmerLogin(), R.id.img_farmer_forum);
        Farmer_Forum forum = next(Farmer_Forum.class);
        click(forum, R.id.l_add);
        click(forum, R.id.btn_send);
        assertEquals("Enter Your Question", ShadowToast.getTextOfLatestToast());
        type(forum, R.id.edt_question, "When to sow onion?");
        click(forum, R.id.btn_send);
        assertEquals("Enter Your Answer", ShadowToast.getTextOfLatestToast());
        type(forum, R.id.edt_course, "After the first rain");
        click(forum, R.id.btn_send);
        assertEquals("Enter City Name ", ShadowToast.getTextOfLatestToast());
        // Each missing field stops the send before any insert, so the table keeps its one existing
        // post.
        assertEquals("1", Db.value("SELECT COUNT(*) FROM farmer_forum"));
    }
}
