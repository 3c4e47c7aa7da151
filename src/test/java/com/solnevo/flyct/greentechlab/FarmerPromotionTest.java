/*
 * Tests the field promotion part of the daily report for user fa1: entries are stored on the
 * device, listed with view all, edited, submitted, and read back in Activity_View_Promotion.
 * Unlike the demonstration flow, no lookups are copied first, as this form is filled only with
 * dates and typed values.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import stubserver.Db;

public class FarmerPromotionTest extends FarmerTesting {

    private static Activity_PTR dailyReport() throws Exception {
        Activity_Home home = startAs("fa1");
        clickRow((ListView) home.findViewById(R.id.listView), "Daily Report");
        return next(Activity_PTR.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aFieldPromotionIsAddedEditedSubmittedAndViewed() throws Exception {
        Activity_PTR ptr = dailyReport();
        click(ptr, R.id.img_field_promotion);
        Activity_Field_Promotion promo = next(Activity_Field_Promotion.class);
        // Month 6 counts from zero, so day 31 is valid for it; the stored text shows the month one
        // higher.
        pickDate(promo, R.id.ed_period_from, 2024, 6, 1);
        pickDate(promo, R.id.ed_period_to, 2024, 6, 31);
        type(promo, R.id.ed_scheme, "Monsoon booking scheme");
        type(promo, R.id.ed_target, "50");
        type(promo, R.id.ed_achievement, "20");
        type(promo, R.id.ed_remark, "Good response");
        click(promo, R.id.btn_promotion_add);
        // The popup reports an offline store; Db is checked only after submit.
        closePopup("Offline Field Promotion Record Stored.");

        click(promo, R.id.btn_promotion_viewall);
        ListView list = (ListView) promo.findViewById(R.id.lv_promo_report);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Monsoon booking scheme", text(row, R.id.tv_name));
        // In this list tv_cnt_no shows the target, 50; in the viewer's detail list below, the same
        // id shows the achievement.
        assertEquals("50", text(row, R.id.tv_cnt_no));
        row.findViewById(R.id.Btn_Edit).performClick();
        Edit_Promotion_Activity edit = next(Edit_Promotion_Activity.class);
        assertEquals("50", ((TextView) edit.findViewById(R.id.ed_target)).getText().toString());
        type(edit, R.id.ed_achievement, "35");
        click(edit, R.id.Btn_Update);
        closePopup("Do you want to Update this record ?");

        // Confirming the update returns to a new Activity_Field_Promotion, so it is fetched again
        // with next.
        promo = next(Activity_Field_Promotion.class);
        click(promo, R.id.btn_promotion_viewall);
        click(promo, R.id.btn__submit_promo);
        closePopup("Field Promotion Submited Successfully...");
        // The submitted row holds both dates with the month raised by one and the day padded, then
        // the target, then the achievement as edited from 20 to 35.
        assertEquals("2024-7-01 2024-7-31 50 35", Db.value("SELECT p.fp_fr_date || ' ' || p.fp_to_date || ' ' || d.fpd_target"
                + " || ' ' || d.fpd_achiv FROM field_promotion p JOIN field_promotion_detail d ON d.fk_fp_id = p.fp_id"
                + " WHERE p.fk_et_id = 5"));

        click(ptr, R.id.img_view_field_promotion);
        Activity_View_Promotion view = next(Activity_View_Promotion.class);
        ListView reports = (ListView) view.findViewById(R.id.lv_view_promo);
        waitUntil("the promotion reports", () -> reports.getAdapter() != null && reports.getAdapter().getCount() == 1);
        assertEquals("2024-7-01", text(reports.getAdapter().getView(0, null, reports), R.id.tv_name));
        reports.performItemClick(null, 0, 0);
        ListView details = (ListView) view.findViewById(R.id.lv_detail_promo);
        waitUntil("the schemes of the report", () -> details.getAdapter() != null && details.getAdapter().getCount() == 1);
        View detail = details.getAdapter().getView(0, null, details);
        assertEquals("Monsoon booking scheme", text(detail, R.id.tv_id));
        assertEquals("35", text(detail, R.id.tv_cnt_no));
    }

    @Test
    public void anIncompletePromotionIsNotStoredAndAnEmptyListHasNothingToSubmit() throws Exception {
        click(dailyReport(), R.id.img_field_promotion);
        Activity_Field_Promotion promo = next(Activity_Field_Promotion.class);
        // Validation checks the start date first and the target after the scheme, so each popup
        // names the first missing value.
        click(promo, R.id.btn_promotion_add);
        closePopup("Please Select Start Date.");
        pickDate(promo, R.id.ed_period_from, 2024, 6, 1);
        pickDate(promo, R.id.ed_period_to, 2024, 6, 31);
        type(promo, R.id.ed_scheme, "Monsoon booking scheme");
        click(promo, R.id.btn_promotion_add);
        closePopup("Please Select Target.");

        click(promo, R.id.btn_promotion_viewall);
        closePopup("No Record Found.!");
        // An empty list hides the submit bar and leaves the entry form showing.
        assertEquals(View.GONE, promo.findViewById(R.id.ll_btn_submit).getVisibility());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.ll_field_promo).getVisibility());
    }
}
