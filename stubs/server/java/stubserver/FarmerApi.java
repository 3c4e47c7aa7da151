/*
 * Backend stand-in for tests and local runs (not part of the app): the endpoints of farmer work (meetings, demonstrations, promotions, water analysis, forum, FAQ, feedback).
 */
package stubserver;

import java.nio.file.NoSuchFileException;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class FarmerApi {

    static final String INSERTED = "One Record sucessfully insereted.";
    static final String NOT_INSERTED = "Record Not insereted.";

    private FarmerApi() {
    }

    static void register(Routes r) {
        r.add("/new_webservices/view_farmer_forum.php", FarmerApi::viewForum);
        r.add("/new_webservices/faq.php", FarmerApi::faq);
        r.add("/new_webservices/field_promotion.php", FarmerApi::fieldPromotion);
        r.add("/new_webservices/view_field_promotion.php", FarmerApi::viewFieldPromotion);
        r.add("/new_webservices/view_field_promotion_data.php", FarmerApi::viewFieldPromotionData);
        r.add("/new_webservices/field_demonstration.php", FarmerApi::fieldDemonstration);
        r.add("/new_webservices/view_field_demonstration.php", FarmerApi::viewFieldDemonstration);
        r.add("/new_webservices/view_field_demonstration_data.php", FarmerApi::viewFieldDemonstrationData);
        r.add("/new_webservices/farmer_meeting_data.php", FarmerApi::farmerMeeting);
        r.add("/uploads/farmer_meeting/", FarmerApi::meetingPhoto);
        r.add("/new_webservices/add_water_analysis.php", FarmerApi::addWaterAnalysis);
        r.add("/new_webservices/water_anyalisis_list.php", FarmerApi::waterAnalysisList);
        r.add("/new_webservices/water_anyalisis_details.php", FarmerApi::waterAnalysisDetails);
        r.add("/new_webservices/director/view_complaints.php", FarmerApi::directorComplaints);
        r.add("/new_webservices/feedback.php", FarmerApi::feedback);
    }

    static Object viewForum(Req r) {
        return Json.obj("farmer_forum_view", Db.rows("SELECT ff_id, ff_name, ff_ques, ff_ans, ff_date"
                + " FROM farmer_forum ORDER BY ff_id DESC"));
    }

    /** A farmer's post to the forum: faq_name, faq_ques, faq_ans; a post without a question is refused. */
    static Object faq(Req r) {
        if (r.p("faq_ques").trim().isEmpty() || r.p("faq_name").trim().isEmpty()) {
            return Json.obj("Sucess", NOT_INSERTED);
        }
        Db.insert("INSERT INTO farmer_forum (ff_name, ff_ques, ff_ans) VALUES (?, ?, ?)",
                r.p("faq_name"), r.p("faq_ques"), r.p("faq_ans"));
        return Json.obj("Sucess", INSERTED);
    }

    /** jsondata{et_id, fr_date, to_date, orderdata[{fpd_name_scheme, fpd_target, fpd_achiv, fpd_remark}]}. */
    static Object fieldPromotion(Req r) {
        Map<String, Object> data = jsondata(r);
        List<Map<String, Object>> items = items(data);
        if (text(data.get("et_id")).isEmpty() || items.isEmpty()) {
            return Json.obj("Sucess", NOT_INSERTED);
        }
        long fp = Db.insert("INSERT INTO field_promotion (fk_et_id, fp_fr_date, fp_to_date) VALUES (?, ?, ?)",
                text(data.get("et_id")), text(data.get("fr_date")), text(data.get("to_date")));
        for (Map<String, Object> it : items) {
            Db.insert("INSERT INTO field_promotion_detail (fk_fp_id, fpd_name_scheme, fpd_target, fpd_achiv, fpd_remark)"
                    + " VALUES (?, ?, ?, ?, ?)", fp, text(it.get("fpd_name_scheme")), text(it.get("fpd_target")),
                    text(it.get("fpd_achiv")), text(it.get("fpd_remark")));
        }
        return Json.obj("Sucess", INSERTED);
    }

    static Object viewFieldPromotion(Req r) {
        return Json.obj("field_promotion", Db.rows("SELECT fp_id, fp_fr_date, fp_to_date, fp_tdate FROM field_promotion"
                + " WHERE fk_et_id = ? ORDER BY fp_id DESC", r.p("et_id")));
    }

    static Object viewFieldPromotionData(Req r) {
        return Json.obj("field_promotion_detail", Db.rows("SELECT fpd_id, fpd_name_scheme, fpd_target, fpd_achiv,"
                + " fpd_remark FROM field_promotion_detail WHERE fk_fp_id = ? ORDER BY fpd_id", r.p("fp_id")));
    }

    /**
     * jsondata{et_id, fd_fr_date, fd_to_date, orderdata[{fdd_name, fdd_contact, fdd_remark, fdd_dis, fdd_taluka,
     * fd_fr_date, fd_to_date, fdd_place, fdd_crop, fdd_product_use, fdd_qty_use, fdd_stage}]}.
     */
    static Object fieldDemonstration(Req r) {
        Map<String, Object> data = jsondata(r);
        List<Map<String, Object>> items = items(data);
        if (text(data.get("et_id")).isEmpty() || items.isEmpty()) {
            return Json.obj("Sucess", NOT_INSERTED);
        }
        long fd = Db.insert("INSERT INTO field_demonstration (fk_et_id, fd_fr_date, fd_to_date) VALUES (?, ?, ?)",
                text(data.get("et_id")), text(data.get("fd_fr_date")), text(data.get("fd_to_date")));
        for (Map<String, Object> it : items) {
            Db.insert("INSERT INTO field_demonstration_detail (fk_fd_id, fdd_name, fdd_contact, fdd_remark, fdd_dis,"
                    + " fdd_taluka, fdd_place, fdd_crop, fdd_product_use, fdd_qty_use, fdd_stage, fd_fr_date, fd_to_date)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", fd, text(it.get("fdd_name")),
                    text(it.get("fdd_contact")), text(it.get("fdd_remark")), text(it.get("fdd_dis")),
                    text(it.get("fdd_taluka")), text(it.get("fdd_place")), text(it.get("fdd_crop")),
                    text(it.get("fdd_product_use")), text(it.get("fdd_qty_use")), text(it.get("fdd_stage")),
                    text(it.get("fd_fr_date")), text(it.get("fd_to_date")));
        }
        return Json.obj("Sucess", INSERTED);
    }

    static Object viewFieldDemonstration(Req r) {
        return Json.obj("field_demonstration", Db.rows("SELECT fd_id, fd_fr_date, fd_to_date, fd_tdate"
                + " FROM field_demonstration WHERE fk_et_id = ? ORDER BY fd_id DESC", r.p("et_id")));
    }

    /** The farmers of one demonstration, with the names of the district, taluka, place and crop sent as ids. */
    static Object viewFieldDemonstrationData(Req r) {
        return Json.obj("field_demonstration_detail", Db.rows("SELECT d.fdd_id, d.fdd_name, d.fdd_contact,"
                + " COALESCE(p.pt_place, d.fdd_place) AS fdd_place, COALESCE(c.crop_name, d.fdd_crop) AS fdd_crop,"
                + " d.fdd_product_use, d.fdd_qty_use, d.fdd_stage, d.fdd_remark,"
                + " COALESCE(t.dt_district, d.fdd_dis) AS ptr_dis, COALESCE(k.tt_taluka, d.fdd_taluka) AS ptr_taluka"
                + " FROM field_demonstration_detail d"
                + " LEFT JOIN district t ON CAST(t.dt_id AS VARCHAR) = d.fdd_dis"
                + " LEFT JOIN taluka k ON CAST(k.tt_id AS VARCHAR) = d.fdd_taluka"
                + " LEFT JOIN place p ON CAST(p.pt_id AS VARCHAR) = d.fdd_place"
                + " LEFT JOIN crop c ON CAST(c.crop_id AS VARCHAR) = d.fdd_crop"
                + " WHERE d.fk_fd_id = ? ORDER BY d.fdd_id", r.p("fd_id")));
    }

    /**
     * Two posts: first the photo alone (file part fm_photo), kept with its bytes (see meetingPhoto), answered
     * with the stored photo's name under "fm_photo"; then jsondata{et_id, district_id, taluka_id, place_id,
     * fm_photo (that answer), orderdata[{farmer_name, contact_no, crop_name, acerage, farmer_place}]}.
     */
    static Object farmerMeeting(Req r) {
        Req.Part photo = r.file("fm_photo");
        if (photo != null) {
            if (photo.data.length == 0) {
                return Json.obj("Sucess", NOT_INSERTED);
            }
            long id = Db.insert("INSERT INTO farmer_meeting_photo (fmp_name, fmp_type, fmp_size, fmp_data)"
                    + " VALUES (?, ?, ?, ?)", photo.filename, photo.contentType, photo.data.length,
                    Base64.getEncoder().encodeToString(photo.data));
            return Json.obj("Sucess", INSERTED, "fm_photo", "uploads/farmer_meeting/" + id + "_" + photo.filename);
        }
        Map<String, Object> data = jsondata(r);
        List<Map<String, Object>> items = items(data);
        if (text(data.get("et_id")).isEmpty() || items.isEmpty()) {
            return Json.obj("Sucess", NOT_INSERTED);
        }
        Object upload = data.get("fm_photo");
        String photoName = upload instanceof Map ? text(((Map<?, ?>) upload).get("fm_photo")) : "";
        long fm = Db.insert("INSERT INTO farmer_meeting (fk_et_id, fk_dt_id, fk_tt_id, fk_pt_id, fm_photo)"
                + " VALUES (?, ?, ?, ?, ?)", text(data.get("et_id")), text(data.get("district_id")),
                text(data.get("taluka_id")), text(data.get("place_id")), photoName.isEmpty() ? null : photoName);
        for (Map<String, Object> it : items) {
            Db.insert("INSERT INTO farmer_meeting_detail (fk_fm_id, farmer_name, contact_no, crop_name, acerage,"
                    + " farmer_place) VALUES (?, ?, ?, ?, ?, ?)", fm, text(it.get("farmer_name")),
                    text(it.get("contact_no")), text(it.get("crop_name")), text(it.get("acerage")),
                    text(it.get("farmer_place")));
        }
        return Json.obj("Sucess", INSERTED);
    }

    /** A meeting photo as uploaded, at the path its upload answered (with a leading "/"). */
    static Object meetingPhoto(Req r) throws Exception {
        String data = Db.value("SELECT fmp_data FROM farmer_meeting_photo"
                + " WHERE CONCAT('/uploads/farmer_meeting/', fmp_id, '_', fmp_name) = ?", r.path);
        if (data == null) {
            throw new NoSuchFileException(r.path);
        }
        return Base64.getDecoder().decode(data);
    }

    /** A water sample analysis request, filed under the latest settings year; it needs the employee and a farmer name. */
    static Object addWaterAnalysis(Req r) {
        if (r.p("fk_et_id").isEmpty() || r.p("wa_farmer_name").trim().isEmpty()) {
            return Json.obj("Sucess", NOT_INSERTED);
        }
        long id = Db.insert("INSERT INTO water_analysis (fk_et_id, mseting_id, wa_farmer_name, wa_farmer_add,"
                + " wa_farmer_taluka, wa_farmer_dist, wa_farmer_pincode, wa_farmer_mobile_no, wa_farmer_water_resources,"
                + " wa_farmer_sampling_qt, wa_farmer_div_office, wa_farmer_hq_office, wa_farmer_date_of_sampling)"
                + " VALUES (?, (SELECT MAX(mseting_id) FROM master_seting), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
                + " COALESCE(NULLIF(?, ''), CURRENT_DATE))",
                r.p("fk_et_id"), r.p("wa_farmer_name"), r.p("wa_farmer_add"), r.p("wa_farmer_taluka"),
                r.p("wa_farmer_dist"), r.p("wa_farmer_pincode"), r.p("wa_farmer_mobile_no"),
                r.p("wa_farmer_water_resources"), r.p("wa_farmer_sampling_qt"), r.p("wa_farmer_div_office"),
                r.p("wa_farmer_hq_office"), r.p("wa_farmer_date_of_sampling"));
        Db.update("UPDATE water_analysis SET wa_farmer_bno = ? WHERE water_analysis_id = ?",
                String.format("WA-%04d", id), id);
        return Json.obj("Sucess", INSERTED);
    }

    /** The employee's (fk_et_id) requests of the settings year mseting_id. */
    static Object waterAnalysisList(Req r) {
        return Json.obj("water_analysis_list", Db.rows("SELECT water_analysis_id, wa_farmer_name, wa_farmer_bno,"
                + " wa_farmer_date_of_sampling FROM water_analysis WHERE fk_et_id = ? AND mseting_id = ?"
                + " ORDER BY water_analysis_id DESC", r.p("fk_et_id"), r.p("mseting_id")));
    }

    static Object waterAnalysisDetails(Req r) {
        return Json.obj("water_analysis", Db.rows("SELECT * FROM water_analysis WHERE water_analysis_id = ?",
                r.p("water_analysis_id")));
    }

    /** Every complaint with the dealer's name and the name of the employee who looks after the dealer. */
    static Object directorComplaints(Req r) {
        return Json.obj("report", Db.rows("SELECT m.com_id, m.fk_cust_id AS cust_id, c.cust_name,"
                + " COALESCE(e.et_name, '') AS emp_name, m.com_about, m.com_heading, m.com_desc, m.com_date, m.com_time,"
                + " m.com_solve_date, m.com_status, m.com_img"
                + " FROM complaint m JOIN customer c ON c.cust_id = m.fk_cust_id"
                + " LEFT JOIN employee e ON e.et_id = c.fk_et_id ORDER BY m.com_id DESC"));
    }

    /** c_id (the user's id) and f_data; empty feedback is refused. */
    static Object feedback(Req r) {
        if (r.p("f_data").trim().isEmpty()) {
            return Json.obj("Sucess", NOT_INSERTED);
        }
        Db.insert("INSERT INTO feedback (c_id, f_data) VALUES (?, ?)", r.p("c_id"), r.p("f_data"));
        return Json.obj("Sucess", INSERTED);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> jsondata(Req r) {
        try {
            Object v = Json.parse(r.p("jsondata"));
            return v instanceof Map ? (Map<String, Object>) v : Collections.emptyMap();
        } catch (IllegalArgumentException e) {
            return Collections.emptyMap();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> data) {
        Object v = data.get("orderdata");
        if (!(v instanceof List)) {
            return Collections.emptyList();
        }
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        for (Object o : (List<Object>) v) {
            if (o instanceof Map) {
                out.add((Map<String, Object>) o);
            }
        }
        return out;
    }

    private static String text(Object v) {
        return v == null ? "" : v.toString();
    }
}
