/*
 * Holds the HTTPS addresses of the web-service scripts as public static String fields, plus a
 * handful of reassignable string flags near the end. Every address is a complete literal, and none
 * is built from another field, so moving the service means editing each literal on its own.
 * Addresses ending in '?' are ready for a query string to be appended, while the rest need the
 * caller to supply any separator. The final fields are compile-time constants, so reading classes
 * get the text copied in when they compile and must be recompiled after a change. The non-final
 * flags are one shared copy for the whole process.
 */
package config;

/**
 * Every member is static and the class declares no constructor, so an instance would carry no
 * state of its own; fields are read as ProjectConfig.NAME. String literals with equal text are
 * interned, so two fields below that hold the same text refer to one String object, and == between
 * them is true.
 */
public class ProjectConfig {

    /**
     * Base folder ending in '/', so a script name can follow directly, as in MAIN_URL +
     * "login.php". No other field is built from it, so changing it alone redirects nothing.
     * VIEW_REJECTED_LEAVE_APPLICATION_LIST holds exactly the same text.
     */
    public static final String MAIN_URL = "https://api.fieldsales.example/new_webservices/";

    /**
     * Same text as PRODUCTLIST. The trailing '?' means the caller appends only name=value pairs:
     * PACKAGE + "a=1&b=2" yields ".../product_list.php?a=1&b=2". Appending "?a=1" instead would
     * give a doubled "??".
     */
    public static final String PACKAGE = "https://api.fieldsales.example/new_webservices/product_list.php?";

    /**
     * Points at the area_manager copy of new_order.php, a different script from the top-level one
     * held by new_order, which also has no trailing '?'.
     */
    public static final String AMNEWORDER = "https://api.fieldsales.example/new_webservices/area_manager/new_order.php?";

    /**
     * Area_manager payment entry. The top-level pay_by_* fields and their AM-suffixed area_manager
     * variants further down are separate scripts.
     */
    public static final String AMNEWPAYMENT = "https://api.fieldsales.example/new_webservices/area_manager/new_payment.php?";


    /**
     * Same text as EMPALLPAYMENT, so either field reaches director_emp_payment.php. Editing one
     * does not change the other.
     */
    public static final String EMPLOYEEPAYMENT    = "https://api.fieldsales.example/new_webservices/director/director_emp_payment.php?";

    /**
     * Detail counterpart in the director folder to the payment listing above.
     */
    public static final String EMPPAYMENTDETAILS    = "https://api.fieldsales.example/new_webservices/director/director_emp_pay_detail.php?";




    /**
     * This field and the next two use off_-prefixed scripts in the area_manager folder, unlike the
     * top-level scripts that similar names point to elsewhere.
     */
    public static final String OFFLINEPAYMENTREPORT    = "https://api.fieldsales.example/new_webservices/area_manager/off_payment.php?";
    public static final String OFFLINECUSTOMERLIST    = "https://api.fieldsales.example/new_webservices/area_manager/off_customer_specific.php?";
    public static final String ALLORDER    = "https://api.fieldsales.example/new_webservices/area_manager/off_emp_order.php?";

    /**
     * Reaches off_order_product.php in the area_manager folder. The top-level order_product.php is
     * held by COPMDETAILS and ORDERDETAILS.
     */
    public static final String EMPLOYEEWISEALLORDER    = "https://api.fieldsales.example/new_webservices/area_manager/off_order_product.php?";

    /**
     * Ends without '?', unlike its neighbours, so a caller adding parameters must write the
     * separator itself: VIEWPAYMENT + "?a=1".
     */
    public static final String VIEWPAYMENT    = "https://api.fieldsales.example/new_webservices/area_manager/view_new_payment.php";

    /**
     * Order and payment verification scripts both sit in the area_manager folder and both end in
     * '?'.
     */
    public static final String VERIFYORDER    = "https://api.fieldsales.example/new_webservices/area_manager/verify_order.php?";

    public static final String VERIFYPAYMENT    = "https://api.fieldsales.example/new_webservices/area_manager/verify_payment.php?";

    /**
     * Director-folder scripts for one dealer's orders and old payments. Despite the name, the
     * second one reaches old_payment_customer.php.
     */
    public static final String DEALERALLORDER    = "https://api.fieldsales.example/new_webservices/director/myorder.php?";
    public static final String DEALERALLPAYMENT    = "https://api.fieldsales.example/new_webservices/director/old_payment_customer.php?";
    /**
     * Shares the director_emp_ prefix with EMPLOYEEPAYMENT and EMPALLPAYMENT but reaches the order
     * script, not the payment one.
     */
    public static final String EMPALLORDER    = "https://api.fieldsales.example/new_webservices/director/director_emp_order.php?";

    /**
     * Identical text to EMPLOYEEPAYMENT.
     */
    public static final String EMPALLPAYMENT    = "https://api.fieldsales.example/new_webservices/director/director_emp_payment.php?";

    /**
     * Same text as ALL_EMP and AREAMANAGEREMPLOYEELIST: three names for am_under_emp_list.php.
     */
    public static final String EMPDETAIL    = "https://api.fieldsales.example/new_webservices/area_manager/am_under_emp_list.php?";

    /**
     * Reaches the top-level customer_specific.php. OFFLINECUSTOMERLIST reaches the
     * off_customer_specific.php script in area_manager instead.
     */
    public static final String EMPLIST    = "https://api.fieldsales.example/new_webservices/customer_specific.php?";

    /**
     * Area_manager customer list. ALL_CUST reaches the top-level customer_list.php, and
     * DIRECTOR_EMPLOYEESWISE_CUSTOMERLIST reaches the director one.
     */
    public static final String DEALERLIST    = "https://api.fieldsales.example/new_webservices/area_manager/customer_list.php?";
    /**
     * Same text as ORDERDETAILS, so both reach order_product.php.
     */
    public static final String COPMDETAILS    = "https://api.fieldsales.example/new_webservices/order_product.php?";
    /**
     * ALLPAYMENT and ALLPAYMENT_DATE_LIST are identical. ALLPAYMENT_LIST is the same script
     * without '?'. ALLPAYMENT_DATEWISE reaches a different script, the employee_ one.
     */
    public static final String ALLPAYMENT    = "https://api.fieldsales.example/new_webservices/gm_panel/director_all_customer_payment.php?";
    public static final String ALLPAYMENT_DATEWISE    = "https://api.fieldsales.example/new_webservices/gm_panel/employee_all_customer_payment.php?";
    public static final String ALLPAYMENT_DATE_LIST    = "https://api.fieldsales.example/new_webservices/gm_panel/director_all_customer_payment.php?";
    /**
     * With no '?', appended text would join the .php name unless the caller adds "?" first.
     */
    public static final String ALLPAYMENT_LIST    = "https://api.fieldsales.example/new_webservices/gm_panel/director_all_customer_payment.php";
    /**
     * Identical to COPMDETAILS.
     */
    public static final String ORDERDETAILS    = "https://api.fieldsales.example/new_webservices/order_product.php?";
    /**
     * Top-level myorder.php. DEALERALLORDER reaches the copy in the director folder.
     */
    public static final String ORDER    = "https://api.fieldsales.example/new_webservices/myorder.php?";
    public static final String PAYMENTREPORT   = "https://api.fieldsales.example/new_webservices/off_order_report.php?";
    /**
     * Area_manager order detail. The top-level new_order_detail.php is held by new_order_detail,
     * without '?'.
     */
    public static final String VIEWORDER    = "https://api.fieldsales.example/new_webservices/area_manager/new_order_detail.php?";
    /**
     * No '?', so parameters need an added separator or must travel outside the query string.
     */
    public static final String SIGNUP = "https://api.fieldsales.example/new_webservices/reg_cust.php";
    public static final String LOGIN    = "https://api.fieldsales.example/new_webservices/login.php?";
    /**
     * This field and the next end in a bare path segment with no .php extension and no '?'.
     * Anything appended lands directly after the segment name unless the caller adds a separator.
     */
    public static final String UPDATE_USER = "https://api.fieldsales.example/new_webservices/UpdateUserDetail";
    public static final String UpdateUserInfo = "https://api.fieldsales.example/new_webservices/UpdateUserInfo";
    /**
     * Top-level customer_list.php, distinct from the area_manager and director scripts of the same
     * file name.
     */
    public static final String ALL_CUST    = "https://api.fieldsales.example/new_webservices/customer_list.php?";
    public static final String CREDIT_RETURN_STOCK_LIST    = "https://api.fieldsales.example/new_webservices/director/myreturn_order.php?";
    /**
     * Director-folder dealer list, without '?'. DIRECTORALLDEALER and DIRECTOR_ALL_DEALER_LIST
     * reach the gm_panel script of the same file name instead.
     */
    public static final String ALL_DEALER    = "https://api.fieldsales.example/new_webservices/director/director_view_all_dealer.php";
    public static final String DIRECTORALLDEALER    = "https://api.fieldsales.example/new_webservices/gm_panel/director_view_all_dealer.php?";
    /**
     * Same text as ALL_EMPLOYEE. DIRECTOR_EMPLOYEE_LIST is the same script with a trailing '?'.
     */
    public static final String DIRECTORALLEMPLOYEE    = "https://api.fieldsales.example/new_webservices/director/director_employee_list.php";
    /**
     * ALL_EMP, AREAMANAGEREMPLOYEELIST and EMPDETAIL all hold this one text.
     */
    public static final String ALL_EMP    = "https://api.fieldsales.example/new_webservices/area_manager/am_under_emp_list.php?";
    public static final String AREAMANAGEREMPLOYEELIST    = "https://api.fieldsales.example/new_webservices/area_manager/am_under_emp_list.php?";
    /**
     * Area_manager list script, unlike the gm_panel list held by GM_FIELDASSITANCE_LIST.
     */
    public static final String AREAMANAGERFIELDASSITANCELIST    = "https://api.fieldsales.example/new_webservices/area_manager/all_fa_under_am.php?";
    /**
     * Employee list from the sale_officer folder.
     */
    public static final String SELEOFFICEREMPLOYEELIST    = "https://api.fieldsales.example/new_webservices/sale_officer/sale_officer_emp_list.php?";
    public static final String FARMERLOGIN    = "https://api.fieldsales.example/new_webservices/farmer_data.php?";
    /**
     * Reaches comp_bank_list.php. ALL_BANK reaches bank_list.php and company_bank_detail reaches
     * company_bank_detail.php; these are three separate scripts.
     */
    public static final String ALL_CBANK    = "https://api.fieldsales.example/new_webservices/comp_bank_list.php";
    /**
     * Location lookups: AREA reaches area_fromcity.php, which carries the city in its script name.
     */
    public static final String CITY    = "https://api.fieldsales.example/new_webservices/all_city.php?";
    public static final String AREA    = "https://api.fieldsales.example/new_webservices/area_fromcity.php?";
    /**
     * This field and HISTRY reach the fuel_rate and fuel_history scripts.
     */
    public static final String Bike_Rate    = "https://api.fieldsales.example/new_webservices/fuel_rate.php?";
    public static final String HISTRY    = "https://api.fieldsales.example/new_webservices/fuel_history.php?";
    /**
     * Query-ready district, taluka and place lists. The offline variants ALL_DISRTICT, ALL_Taluka
     * and ALL_PLACE reach other scripts in daily_report_offline and end without '?'.
     */
    public static final String DISTRICT_LIST    = "https://api.fieldsales.example/new_webservices/district_list.php?";
    public static final String TALUKA_LIST    = "https://api.fieldsales.example/new_webservices/taluka_list.php?";
    public static final String PLACE_LIST    = "https://api.fieldsales.example/new_webservices/place_list.php?";

    // Product details list
    public static final String PRODUCTDetailsLIST    = "https://api.fieldsales.example/new_webservices/product_detail.php?";

    /**
     * Both emp_track scripts end in '?': find_privious_location here and find_current_location
     * next.
     */
    public static final String EMPLOYEEDISTANCE    = "https://api.fieldsales.example/new_webservices/emp_track/find_privious_location.php?";

    public static final String EMPLOYEETRACK    = "https://api.fieldsales.example/new_webservices/emp_track/find_current_location.php?";

    /**
     * Feedback script with a trailing '?'.
     */
    public static final String FEEDBACK    = "https://api.fieldsales.example/new_webservices/feedback.php?";

    /**
     * Transfer verification. STOCKTRANSFER_VERIFY_ORDER below reaches the pending-transfer list, a
     * different script.
     */
    public static final String VERIFY_STOCK_TRANSFER    = "https://api.fieldsales.example/new_webservices/area_manager/verify_transfer_order.php?";

    /**
     * Pending return orders in the area_manager folder.
     */
    public static final String RETURN_VERIFY_ORDER    = "https://api.fieldsales.example/new_webservices/area_manager/pending_return_order.php?";

    public static final String STOCKTRANSFER_VERIFY_ORDER   = "https://api.fieldsales.example/new_webservices/area_manager/transfer_pending_order.php?";

    /**
     * Tour list. VIEW_TOUR_PEPORT_LIST reaches the detail script.
     */
    public static final String VIEW_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/view_project_tour.php?";

    /**
     * Same text as TOUR_REPORT_DETAILS.
     */
    public static final String VIEW_TOUR_PEPORT_LIST    = "https://api.fieldsales.example/new_webservices/view_project_tour_detail.php?";
    /**
     * Three order-placing scripts. The area_manager one ends without '?', while the employee and
     * customer ones end with it.
     */
    public static final String ORDERPLACE_AM    = "https://api.fieldsales.example/new_webservices/area_manager/am_order_place.php";
    public static final String ORDERPLACE_EMP    = "https://api.fieldsales.example/new_webservices/emp_order_place.php?";
    public static final String ORDERPLACE_CUST    = "https://api.fieldsales.example/new_webservices/order_place.php?";
    /**
     * Leave report view in the leave_report folder. VIEW_LEAVE1 reaches the top-level
     * view_leave_appli.php.
     */
    public static final String LEAVE    = "https://api.fieldsales.example/new_webservices/leave_report/view_leave_report.php?";
    /**
     * Same script name, employee_details.php, in the director and area_manager folders.
     */
    public static final String DIRECTOREMPPROF    = "https://api.fieldsales.example/new_webservices/director/employee_details.php?";
    public static final String EMPPROFILE    = "https://api.fieldsales.example/new_webservices/area_manager/employee_details.php?";
    /**
     * Sale_officer scripts. PTR_VIEW_DEALER has the same text as VIEW_DEALER_REPORT, and
     * VIEW_PTR_REPORT has the same text as ACCEPT_EXPENCES.
     */
    public static final String PTR_DATE    = "https://api.fieldsales.example/new_webservices/sale_officer/view_ptr_report_delear_date.php?";
    public static final String VIEW_PTR_REPORT    = "https://api.fieldsales.example/new_webservices/sale_officer/sale_officer_verify_report.php?";
    public static final String PTR_VIEW_DEALER    = "https://api.fieldsales.example/new_webservices/sale_officer/view_ptr_delear.php?";
    /**
     * Target and live-status scripts at the top level, both with '?'.
     */
    public static final String EMPLOYEE_TARGET    = "https://api.fieldsales.example/new_webservices/employee_target.php?";
    public static final String EMPLOYEE_APPROVED_NOTAPPROVED    = "https://api.fieldsales.example/new_webservices/employee_live_status.php?";


    // Expences Report Accept API
    public static final String ACCEPT_EXPENCES  = "https://api.fieldsales.example/new_webservices/sale_officer/sale_officer_verify_report.php?";
    /**
     * Rejected tour report lists, one script per folder-level prefix am_, so_ and fa_, all in
     * tour_report.
     */
    public static final String AM_REJECTED_TOUR_REPORT_LIST  = "https://api.fieldsales.example/new_webservices/tour_report/am_rejected_tour_report.php?";
    public static final String SO_REJECTED_TOUR_REPORT_LIST  = "https://api.fieldsales.example/new_webservices/tour_report/so_rejected_tour_report.php?";
    public static final String FA_REJECTED_TOUR_REPORT_LIST  = "https://api.fieldsales.example/new_webservices/tour_report/fa_rejected_tour_report.php?";

    /**
     * Same task name as ACCEPT_EXPENCES but reaches the gm folder's
     * area_manager_verify_report.php.
     */
    public static final String ACCEPT_EXPENCES1  = "https://api.fieldsales.example/new_webservices/gm/area_manager_verify_report.php?";

    /**
     * REJECT_PTR_REPORT below holds this same text minus the trailing '?'.
     */
    public static final String REJECT_EXPENCES  = "https://api.fieldsales.example/new_webservices/sale_officer/sale_officer_verify_report_reject.php?";

    /**
     * Without '?', the caller must add the separator: REJECT_PTR_REPORT + "?a=1".
     */
    public static final String REJECT_PTR_REPORT  = "https://api.fieldsales.example/new_webservices/sale_officer/sale_officer_verify_report_reject.php";

    /**
     * Farmer and dealer follow-up verification scripts, both taking a query string.
     */
    public static final String FARMER_SUBMIT  = "https://api.fieldsales.example/new_webservices/verify_today_followup_farmer.php?";

    public static final String DEALER_SUBMIT  = "https://api.fieldsales.example/new_webservices/verify_today_followup.php?";

    /**
     * Area_manager ptr scripts for accept, reject and update, each ending in '?'.
     */
    public static final String AM_ACCEPT_EXPENCES  = "https://api.fieldsales.example/new_webservices/area_manager/ptr_so_accepted_by_am.php?";

    public static final String AM_REJECT_EXPENCES  = "https://api.fieldsales.example/new_webservices/area_manager/ptr_am_reject_report.php?";

    public static final String AM_UPDATED_EXPENCES  = "https://api.fieldsales.example/new_webservices/area_manager/ptr_update_am_report.php?";

    /**
     * The gm_panel list here and AREAMANAGER_EMPLOYEELIST in the gm folder share a file name but
     * sit in different folders. DIRECTOR_AREAMANAGER_LIST is this same gm_panel script without
     * '?'.
     */
    public static final String GM_AREAMANAGER_LIST   = "https://api.fieldsales.example/new_webservices/gm_panel/area_manager_emp_list.php?";
    public static final String AREAMANAGER_EMPLOYEELIST   = "https://api.fieldsales.example/new_webservices/gm/area_manager_emp_list.php?";

    /**
     * Same script as DIRECTOR_FIELDASSITANCE_LIST, which lacks the '?'.
     */
    public static final String GM_FIELDASSITANCE_LIST    = "https://api.fieldsales.example/new_webservices/gm_panel/all_fa_under_gm.php?";

    /**
     * Same script as DIRECTOR_SALES_OFFICER_LIST, which lacks the '?'. GM_SALEOFFICER_EMPLOYEELIST
     * reaches the gm folder copy.
     */
    public static final String GM_SALESOFFICER_LIST = "https://api.fieldsales.example/new_webservices/gm_panel/all_so_under_gm.php?";

    public static final String GM_SALEOFFICER_EMPLOYEELIST = "https://api.fieldsales.example/new_webservices/gm/all_so_under_gm.php?";

    /**
     * Gm folder reject and update scripts. The update one ends without '?'.
     */
    public static final String GM_REJECT_EXPENCES  = "https://api.fieldsales.example/new_webservices/gm/area_manager_verify_report_reject.php?";

    public static final String GM_UPDATED_EXPENCES  = "https://api.fieldsales.example/new_webservices/gm/update_ptr_expence.php";

    /**
     * Same file name, view_dwr_report.php, at the top level and in sale_officer.
     */
    public static final String SHOW_DAILY_REPORT    = "https://api.fieldsales.example/new_webservices/view_dwr_report.php?";

    public static final String VIEW_EMPLOYEE_REPORT    = "https://api.fieldsales.example/new_webservices/sale_officer/view_dwr_report.php?";

    /**
     * Resubmission script for rejected leave reports.
     */
    public static final String SUBMIT_REJECT_LEAVE_REPORT    = "https://api.fieldsales.example/new_webservices/leave_report/submit_again_report.php?";

    /**
     * Accept scripts here end without '?' while the reject scripts end with it, so callers build
     * the two differently.
     */
    public static final String AM_ACCEPT_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/area_manager_accept_so_tour_report.php";
    public static final String AM_REJECTED_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/area_manager_reject_so_tour_report.php?";
    public static final String SALES_OFFICERS_REJECTED_REPORT    = "https://api.fieldsales.example/new_webservices/sale_officer/view_dwr_rejected_report.php?";
    public static final String GM_REJECTED_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/gm_reject_am_tour_report.php?";
    public static final String GM_ACCEPT_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/gm_accepted_area_manager_tour_report.php";




    /**
     * Farmer meeting data, with no '?'.
     */
    public static final String FARMER_MEETING    = "https://api.fieldsales.example/new_webservices/farmer_meeting_data.php";
    /**
     * Alerts from comp_alert.php take a query string. COMPANYALERT reaches comp_offer.php and does
     * not.
     */
    public static final String NOTIFICATIONS    = "https://api.fieldsales.example/new_webservices/comp_alert.php?";
    /**
     * Identical to VIEW_TOUR_PEPORT_LIST.
     */
    public static final String TOUR_REPORT_DETAILS    = "https://api.fieldsales.example/new_webservices/view_project_tour_detail.php?";
    public static final String COMPANYALERT    = "https://api.fieldsales.example/new_webservices/comp_offer.php";

    /**
     * The only address on a different host, and the only one here that points at a folder rather
     * than a script. Callers append a file path, as in PRODUCTLOGOS + "x.png".
     */
    public static final String PRODUCTLOGOS    = "https://images.fieldsales.example/";

    /**
     * Projected tour submission, without '?'.
     */
    public static final String PROJECTED_TOUR_SUBMIT = "https://api.fieldsales.example/new_webservices/project_tour.php";
    /**
     * Fa-folder rejected report view. REJECTED_LEAVE_APPLICATION_LIST reaches a leave_report
     * script.
     */
    public static final String REJECTED_REPORT    = "https://api.fieldsales.example/new_webservices/fa/view_dwr_rejected_report.php?";
    /**
     * Fa and sale_officer expense scripts. The fa one views, and UPDATED_EXPENCES updates in
     * sale_officer.
     */
    public static final String EDIT_EXPENCES_REPORT = "https://api.fieldsales.example/new_webservices/fa/view_ptr_expence.php?";
    public static final String UPDATED_EXPENCES = "https://api.fieldsales.example/new_webservices/sale_officer/update_ptr_expence.php?";
    /**
     * Sale_officer views of expences, dealers and farmers. VIEW_DEALER and VIEW_FARMER below are
     * the top-level scripts of the same names.
     */
    public static final String VIEW_EXPENCES_REPORT = "https://api.fieldsales.example/new_webservices/sale_officer/view_ptr_expence.php?";
    public static final String VIEW_DEALER_REPORT = "https://api.fieldsales.example/new_webservices/sale_officer/view_ptr_delear.php?";
    public static final String VIEW_FARMER_REPORT = "https://api.fieldsales.example/new_webservices/sale_officer/view_ptr_farmer.php?";
    public static final String VIEW_DEALER = "https://api.fieldsales.example/new_webservices/view_ptr_delear.php?";
    public static final String VIEW_FARMER = "https://api.fieldsales.example/new_webservices/view_ptr_farmer.php?";

    /**
     * Like UPDATE_USER, a bare path with no extension and no '?'.
     */
    public static final String GET_BUSINESS = "https://api.fieldsales.example/new_webservices/GetBusiness";

    /**
     * Leave update in leave_report.
     */
    public static final String UPDATE_LEAVE_APPLICATION = "https://api.fieldsales.example/new_webservices/leave_report/update_leave_application_by_senior.php?";

    /**
     * ACCEPT_TOUR_REPORT matches ACCEPT_SALEOFFICER_TOUR_REPORT, and REJECT_TOUR_REPORT2 matches
     * REJECTED_SALEOFFICER_TOUR_REPORT. The 1 and 3 variants reach area_manager scripts.
     */
    public static final String ACCEPT_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/sale_officer_accept_fa_tour_report.php?";
    public static final String ACCEPT_TOUR_REPORT1    = "https://api.fieldsales.example/new_webservices/tour_report/area_manager_accept_fa_tour_report.php?";
    public static final String REJECT_TOUR_REPORT2    = "https://api.fieldsales.example/new_webservices/tour_report/sale_officer_reject_fa_tour_report.php?";
    public static final String REJECT_TOUR_REPORT3    = "https://api.fieldsales.example/new_webservices/tour_report/area_manager_reject_fa_tour_report.php?";

    /**
     * Both fields carry a TOUE spelling but reach different scripts:
     * edit_projected_tour_details.php and update_fa_tour_report.php.
     */
    public static final String EDT_REJECTED_TOUE_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/edit_projected_tour_details.php?";
    public static final String EDIT_REJECTED_TOUE_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/update_fa_tour_report.php?";

    /**
     * EDT_LEAVE_APPLICATION and VIEW_LEAVE hold identical text.
     */
    public static final String  EDT_LEAVE_APPLICATION    = "https://api.fieldsales.example/new_webservices/leave_report/edit_leave_application_data.php?";
    public static final String VIEW_LEAVE    = "https://api.fieldsales.example/new_webservices/leave_report/edit_leave_application_data.php?";
    /**
     * Accept scripts for three levels; the three reject scripts follow in the same order.
     */
    public static final String ACCEPT_SO_LEAVE_REPORT    = "https://api.fieldsales.example/new_webservices/leave_report/sale_officer_accept_fa_leave_application.php?";
    public static final String ACCEPT_AM_LEAVE_REPORT    = "https://api.fieldsales.example/new_webservices/leave_report/am_accept_so_leave_application.php?";
    public static final String ACCEPT_GM_LEAVE_REPORT    = "https://api.fieldsales.example/new_webservices/leave_report/gm_accept_am_leave_application.php?";
    public static final String REJECT_SO_LEAVE_REPORT    = "https://api.fieldsales.example/new_webservices/leave_report/sale_officer_reject_fa_leave_application.php?";
    public static final String REJECT_AM_LEAVE_REPORT    = "https://api.fieldsales.example/new_webservices/leave_report/am_reject_so_leave_application.php?";
    public static final String REJECT_GM_LEAVE_REPORT    = "https://api.fieldsales.example/new_webservices/leave_report/gm_reject_am_leave_application.php?";

    /**
     * Ends without '?'.
     */
    public static final String REJECTED_LEAVE_APPLICATION_LIST    = "https://api.fieldsales.example/new_webservices/leave_report/fa_rejected_leave_application.php";
    /**
     * Equals MAIN_URL exactly, so a caller must append a script name before it reaches any script.
     */
    public static final String VIEW_REJECTED_LEAVE_APPLICATION_LIST = "https://api.fieldsales.example/new_webservices/";

    /**
     * Field demonstration and promotion views: report and data scripts for each, all with '?'.
     */
    public static final String VIEW_DEMO_REPORT = "https://api.fieldsales.example/new_webservices/view_field_demonstration.php?";
    public static final String VIEW_DEMO_DATA = "https://api.fieldsales.example/new_webservices/view_field_demonstration_data.php?";
    public static final String VIEW_PROMO_REPORT = "https://api.fieldsales.example/new_webservices/view_field_promotion.php?";
    public static final String VIEW_PROMO_DATA = "https://api.fieldsales.example/new_webservices/view_field_promotion_data.php?";
    /**
     * Submission scripts for farmer, dealer, expence, promotion, demonstration and registration.
     * None ends in '?'.
     */
    public static final String FARMER_REPORT_SUBMIT = "https://api.fieldsales.example/new_webservices/ptr_farmer.php";
    public static final String EMP_REPORT_SUBMIT = "https://api.fieldsales.example/new_webservices/ptr_dealer.php";
    public static final String EXPENSES_SUBMIT = "https://api.fieldsales.example/new_webservices/ptr_expence.php";
    public static final String PROMOTION_SUBMIT = "https://api.fieldsales.example/new_webservices/field_promotion.php";
    public static final String DEMONSTRATION_SUBMIT = "https://api.fieldsales.example/new_webservices/field_demonstration.php";
    public static final String REGISTER_GCM = "https://api.fieldsales.example/new_webservices/register1.php";
    /**
     * Route scripts. Check_Jr_Emp_Route and View_Employee_Route hold identical text, and
     * Route_List reaches view_employee_own_root.php.
     */
    public static final String Add_Route  = "https://api.fieldsales.example/new_webservices/add_employee_today_root.php?";
    public static final String Check_Jr_Emp_Route  = "https://api.fieldsales.example/new_webservices/director/employee_list_root.php?";
    public static final String Route_List  = "https://api.fieldsales.example/new_webservices/director/view_employee_own_root.php?";
    public static final String View_Employee_Route  = "https://api.fieldsales.example/new_webservices/director/employee_list_root.php?";
    /**
     * Dealer stock list. Submit_Update_Stock reaches upload_dealer_stock.php.
     */
    public static final String Update_stock1 = "https://api.fieldsales.example/new_webservices/dealer_available_stock_list.php?";
    public static final String VIEW_LEAVE1 = "https://api.fieldsales.example/new_webservices/view_leave_appli.php?";
    /**
     * The only final field here whose text is not a URL.
     */
    public static final String GCM_PROJECT_NO = "YOUR_GCM_PROJECT_NUMBER";
    /**
     * Non-final, so any code can reassign this shared value, and it keeps the last value assigned
     * until the class is loaded again. It starts as the digit string "2", so compare it with
     * equals("2"), not as a number.
     */
    public static String ActivTAB = "2";
    /**
     * The flags start as "NO", except ActivBrandChannel, which starts as "No". equals("NO") is
     * false for that starting value, while equalsIgnoreCase("NO") is true.
     */
    public static String ActivNotificationTab = "NO";
    public static String ActivOfferTab = "NO";
    public static String ActivBrandChannel = "No";
    public static String SMSCODE = "NO";
    public static String SMSMOBILE = "NO";
    /**
     * Area_manager update for its own rejected expences. UPDATE_EXPENSES_SUBMIT1 reaches the fa
     * folder and UPDATE_EXPENSES_SALEOFFICER_SUBMIT reaches sale_officer without '?'.
     */
    public static final String UPDATE_EXPENSES_SUBMIT= "https://api.fieldsales.example/new_webservices/area_manager/own_rejected_update.php?";
    public static final String Show_Report = "https://api.fieldsales.example/new_webservices/sale_officer/view_verify_employee_list.php?";
    /**
     * Identical to PACKAGE.
     */
    public static final String PRODUCTLIST = "https://api.fieldsales.example/new_webservices/product_list.php?";
    /**
     * Offline product and godown scripts, with no '?'. OFFLINEGODOWNLIST has the same text as
     * godown_list.
     */
    public static final String OFFLINEPRODUCTLIST = "https://api.fieldsales.example/new_webservices/off_product_detail.php";
    public static final String OFFLINEGODOWNLIST = "https://api.fieldsales.example/new_webservices/godown_list.php";
    public static final String UPDATE_EXPENSES_SUBMIT1= "https://api.fieldsales.example/new_webservices/fa/update_ptr_expence.php?";
    public static final String UPDATE_EXPENSES_SALEOFFICER_SUBMIT= "https://api.fieldsales.example/new_webservices/sale_officer/update_own_rejected_report.php";
    /**
     * faq.php takes a query string. The forum view has none.
     */
    public static final String SUBMITFARMERFOURM          =  "https://api.fieldsales.example/new_webservices/faq.php?";
    public static final String VIEWFARMERFOURM            =  "https://api.fieldsales.example/new_webservices/view_farmer_forum.php";
    /**
     * Director reports. The factory report has no '?', while the others here do.
     */
    public static final String COMPLAINT_ALL_EMPLOYEE    = "https://api.fieldsales.example/new_webservices/director/all_employee_list.php";
    public static final String DIRECTORSALESREPORT          =  "https://api.fieldsales.example/new_webservices/director/director_product_packing_wise_report.php?";
    public static final String DIRECTORPRODUCTREPORT          =  "https://api.fieldsales.example/new_webservices/gm_panel/director_product_report_date_wise.php?";
    public static final String DIRECTORFACTORYREPORT          =  "https://api.fieldsales.example/new_webservices/director/director_factory_report.php";
    public static final String DIRECTORGODOWNREPORT          =  "https://api.fieldsales.example/new_webservices/director/director_godown_report.php?";
    /**
     * Order count from gm_panel.
     */
    public static final String DIRECTORORDERREPORT = "https://api.fieldsales.example/new_webservices/gm_panel/director_total_order_count.php?";
    public static final String DIRECTOR_FIELDASSITANCE_LIST  = "https://api.fieldsales.example/new_webservices/gm_panel/all_fa_under_gm.php";
    public static final String DIRECTOR_SALES_OFFICER_LIST  = "https://api.fieldsales.example/new_webservices/gm_panel/all_so_under_gm.php";
    /**
     * State and language lists, with no '?'.
     */
    public static final String STATE_LIST = "https://api.fieldsales.example/new_webservices/state_list.php";
    public static final String LANGUAGE_LIST = "https://api.fieldsales.example/new_webservices/lang_list.php";
    /**
     * Resubmission scripts for rejected so, fa and am tour reports.
     */
    public static final String SUBMITTED_SO_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/submit_so_rejected_report.php?";
    public static final String SUBMITTED_FA_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/submit_fa_rejected_report.php?";
    public static final String SUBMITTED_AM_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/submit_am_rejected_report.php?";
    public static final String SUBMIT_LEAVE    = "https://api.fieldsales.example/new_webservices/leave_appli.php?";
    /**
     * Gm rejected daily report.
     */
    public static final String AREA_MANAGER_REJECTED_REPORT    = "https://api.fieldsales.example/new_webservices/gm/view_dwr_rejected_report_by_gm.php?";
    /**
     * Holiday list, with no '?'.
     */
    public static final String HOLIDAY_LIST    = "https://api.fieldsales.example/new_webservices/leave_report/holiday_list.php";
    /**
     * Tour report list and detail scripts. DELETE_TOUR_REPORT removes a report point.
     */
    public static final String VIEW_EMPLOYEE_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/project_tour_report.php?";
    public static final String VIEW_EMPLOYEE_TOUR_REPORT_DETAILS    = "https://api.fieldsales.example/new_webservices/tour_report/projected_tour_report_detail.php?";
    public static final String DELETE_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/delete_report_point.php?";
    public static final String VIEW_EXPENSES = "https://api.fieldsales.example/new_webservices/view_ptr_expence.php?";
    /**
     * Transfer and return submissions without '?'.
     */
    public static final String SUBMIT_TRANSFERED_STOCK = "https://api.fieldsales.example/new_webservices/trans_emp_order_place.php";
    public static final String SUBMIT_RETURN_STOCK = "https://api.fieldsales.example/new_webservices/emp_return_order_place.php";
    public static final String RETURN_SUBMIT_STOCK = "https://api.fieldsales.example/new_webservices/return_stock_order.php";
    /**
     * Stock view and its product detail.
     */
    public static final String VIEW_STOCK = "https://api.fieldsales.example/new_webservices/ava_myorder.php?";
    public static final String VIEW_STOCK1 = "https://api.fieldsales.example/new_webservices/ava_order_product.php?";
    public static final String TRANSFER_STOCK_LIST = "https://api.fieldsales.example/new_webservices/view_transfer_order_list.php?";
    /**
     * Gm_panel datewise return order search.
     */
    public static final String RETURN_STOCK_LIST = "https://api.fieldsales.example/new_webservices/gm_panel/director_view_search_datewise_return_order.php?";
    /**
     * Scheme list in scheme_services.
     */
    public static final String Scheme_List = "https://api.fieldsales.example/new_webservices/scheme_services/scheme_list.php?";
    public static final String DIRECTOR_GENERAL_MANAGER_LIST    = "https://api.fieldsales.example/new_webservices/gm_panel/all_gm_list.php";
    /**
     * Update_Rejected_Report differs from UPDATED_EXPENCES in its script name,
     * update_ptr_expence_rejected.php.
     */
    public static final String Update_Rejected_Report = "https://api.fieldsales.example/new_webservices/sale_officer/update_ptr_expence_rejected.php?";
    public static final String Year_Setting = "https://api.fieldsales.example/new_webservices/master_seting.php";
    /**
     * Identical to DIRECTORALLEMPLOYEE.
     */
    public static final String ALL_EMPLOYEE    = "https://api.fieldsales.example/new_webservices/director/director_employee_list.php";
    /**
     * Pending notification count.
     */
    public static final String Notification_Count    = "https://api.fieldsales.example/new_webservices/home_page_pending_notification.php?";
    public static final String ORDERDETAILS1    = "https://api.fieldsales.example/new_webservices/view_transfer_order_details.php?";
    /**
     * Water analysis scripts: add, details and list.
     */
    public static final String Add_Water_Analysis    = "https://api.fieldsales.example/new_webservices/add_water_analysis.php?";
    public static final String Water_Analysis    = "https://api.fieldsales.example/new_webservices/water_anyalisis_details.php?";
    public static final String Water_Analysis_List    = "https://api.fieldsales.example/new_webservices/water_anyalisis_list.php?";
    public static final String Expenses_Bill    = "https://api.fieldsales.example/new_webservices/view_expence_chart.php?";

    /**
     * Dealer list from daily_report_offline. Only this one of the folder's offline lists ends in
     * '?'.
     */
    public static final String Deler_LIST   = "https://api.fieldsales.example/new_webservices/daily_report_offline/offline_dealer_list.php?";
    public static final String ALL_Taluka   = "https://api.fieldsales.example/new_webservices/daily_report_offline/offline_taluka_list.php";
    public static final String ALL_DISRTICT   = "https://api.fieldsales.example/new_webservices/daily_report_offline/offline_district_list.php";
    public static final String ALL_PLACE   = "https://api.fieldsales.example/new_webservices/daily_report_offline/offline_place_list.php";
    public static final String ALL_CROP   = "https://api.fieldsales.example/new_webservices/daily_report_offline/offline_crop_list.php";
    /**
     * Top-level bank_list.php, not in the daily_report_offline folder.
     */
    public static final String ALL_BANK   = "https://api.fieldsales.example/new_webservices/bank_list.php";
    public static final String ACCEPT_SALEOFFICER_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/sale_officer_accept_fa_tour_report.php?";
    public static final String REJECTED_SALEOFFICER_TOUR_REPORT    = "https://api.fieldsales.example/new_webservices/tour_report/sale_officer_reject_fa_tour_report.php?";
    /**
     * Director employee-wise expences.
     */
    public static final String DIRECTOR_EMPLOYEESWISE_EXPENCES   = "https://api.fieldsales.example/new_webservices/director/director_emp_expence.php?";
    public static final String Submit_Update_Stock   = "https://api.fieldsales.example/new_webservices/upload_dealer_stock.php";
    public static final String DIRECTOR_AREAMANAGER_LIST  = "https://api.fieldsales.example/new_webservices/gm_panel/area_manager_emp_list.php";
    public static final String DIRECTOR_EMPLOYEESWISE_CUSTOMERLIST  = "https://api.fieldsales.example/new_webservices/director/customer_list.php?";
    public static final String DIRECTOR_EMPLOYEE_LIST    = "https://api.fieldsales.example/new_webservices/director/director_employee_list.php?";
    /**
     * DIRECTOR_ALLORDER_LIST lacks the '?'. DIRECTOR_ALLORDER_DATE_LIST and DIRECTOR_ALLORDER hold
     * the same script with it, and DIRECTOR_ALLORDER_DATEWISE reaches the employee_ script.
     */
    public static final String DIRECTOR_ALLORDER_LIST = "https://api.fieldsales.example/new_webservices/gm_panel/director_view_search_datewise.php";
    /**
     * DIRECTOR_ALL_EXPENCES_LIST, DIRECTOR_ALL_EXPENCES_DATE_LIST and DIRECTOR_ALL_EXPENCES all
     * hold this one text.
     */
    public static final String DIRECTOR_ALL_EXPENCES_LIST = "https://api.fieldsales.example/new_webservices/gm_panel/director_all_emp_expence.php?";
    /**
     * Same script as DIRECTORALLDEALER, without '?'.
     */
    public static final String DIRECTOR_ALL_DEALER_LIST = "https://api.fieldsales.example/new_webservices/gm_panel/director_view_all_dealer.php";
    public static final String DIRECTORVIEWPAYMENT    = "https://api.fieldsales.example/new_webservices/director/old_payment_customer_detail.php?";
    public static final String DIRECTOR_ALLORDER_DATE_LIST    = "https://api.fieldsales.example/new_webservices/gm_panel/director_view_search_datewise.php?";
    public static final String DIRECTOR_ALLORDER_DATEWISE   = "https://api.fieldsales.example/new_webservices/gm_panel/employee_view_search_datewise.php?";
    public static final String DIRECTOR_ALLORDER    = "https://api.fieldsales.example/new_webservices/gm_panel/director_view_search_datewise.php?";
    public static final String DIRECTOR_ALL_EXPENCES_DATE_LIST = "https://api.fieldsales.example/new_webservices/gm_panel/director_all_emp_expence.php?";
    public static final String DIRECTOR_ALL_EXPENCES = "https://api.fieldsales.example/new_webservices/gm_panel/director_all_emp_expence.php?";
    /**
     * Complaint add and view. DIRECTOR_ALLCOMPLENTS reaches the director copy of
     * view_complaints.php.
     */
    public static final String add_complaint    = "https://api.fieldsales.example/new_webservices/add_complaint.php";
    public static final String VIEW_COMPLAINTS    = "https://api.fieldsales.example/new_webservices/view_complaints.php?";
    public static final String DIRECTOR_ALLCOMPLENTS="https://api.fieldsales.example/new_webservices/director/view_complaints.php";

    /**
     * Top-level payment scripts. The pay_by_* ones end in '?', while the reports and old payment
     * ones do not.
     */
    public static final String total_paid_payment   = "https://api.fieldsales.example/new_webservices/total_paid_payment.php?";
    public static final String company_bank_detail   = "https://api.fieldsales.example/new_webservices/company_bank_detail.php";
    public static final String order_report   = "https://api.fieldsales.example/new_webservices/order_report.php";
    public static final String payment_report   = "https://api.fieldsales.example/new_webservices/payment_report.php";
    public static final String pay_by_cash   = "https://api.fieldsales.example/new_webservices/pay_by_cash.php?";
    public static final String pay_by_cheque   = "https://api.fieldsales.example/new_webservices/pay_by_cheque.php?";
    public static final String pay_by_netbanking   = "https://api.fieldsales.example/new_webservices/pay_by_netbanking.php?";
    public static final String old_payment_customer   = "https://api.fieldsales.example/new_webservices/old_payment_customer.php";
    public static final String old_payment_customer_detail   = "https://api.fieldsales.example/new_webservices/old_payment_customer_detail.php";
    public static final String new_order   = "https://api.fieldsales.example/new_webservices/new_order.php";
    public static final String new_order_detail   = "https://api.fieldsales.example/new_webservices/new_order_detail.php";
    /**
     * Area_manager variants of the pay_by_* scripts.
     */
    public static final String pay_by_cashAM   = "https://api.fieldsales.example/new_webservices/area_manager/pay_by_cash.php?";
    public static final String pay_by_chequeAM   = "https://api.fieldsales.example/new_webservices/area_manager/pay_by_cheque.php?";
    public static final String pay_by_netbankingAM   = "https://api.fieldsales.example/new_webservices/area_manager/pay_by_netbanking.php?";
    public static final String company_detail   = "https://api.fieldsales.example/new_webservices/company_detail.php";
    /**
     * Identical to DIRECTOR_PRODUCT_REPORT_DATE_LIST. DIRECTORPRODUCTREPORT is the same script
     * with '?'.
     */
    public static final String DIRECTOR_PRODUCT_REPORT_LIST    = "https://api.fieldsales.example/new_webservices/gm_panel/director_product_report_date_wise.php";
    public static final String DIRECTOR_PRODUCT_REPORT_DATE_LIST    = "https://api.fieldsales.example/new_webservices/gm_panel/director_product_report_date_wise.php";
    /**
     * Only prize_list reaches prize_list.php. prize_list2 and prize_list5 reach dealer stock
     * scripts.
     */
    public static final String prize_list   = "https://api.fieldsales.example/new_webservices/prize_list.php";
    public static final String product_info   = "https://api.fieldsales.example/new_webservices/product_info.php?";
    public static final String prize_list2   = "https://api.fieldsales.example/new_webservices/show_dealer_available_stock.php?";
    public static final String prize_list5   = "https://api.fieldsales.example/new_webservices/dealer_available_stock_details.php?";

    /**
     * Grand performance report.
     */
    public static final String TARGET_PERFORMANCE   = "https://api.fieldsales.example/new_webservices/employee_grand_performance.php?";
    /**
     * Identical to OFFLINEGODOWNLIST. set_godown and the order item update and delete scripts
     * follow, all without '?'.
     */
    public static final String godown_list   = "https://api.fieldsales.example/new_webservices/godown_list.php";
    public static final String set_godown   = "https://api.fieldsales.example/new_webservices/set_godown.php";
    public static final String update_order_item   = "https://api.fieldsales.example/new_webservices/update_order_item.php";
    public static final String delete_order_item   = "https://api.fieldsales.example/new_webservices/delete_order_item.php";




}
