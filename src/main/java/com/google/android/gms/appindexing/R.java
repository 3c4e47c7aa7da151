package com.google.android.gms.appindexing;

public final class R {

    public static final class attr {
        public static final int buttonSize = 0x7f010082;
        public static final int cameraBearing = 0x7f010052;
        public static final int cameraTargetLat = 0x7f010053;
        public static final int cameraTargetLng = 0x7f010054;
        public static final int cameraTilt = 0x7f010055;
        public static final int cameraZoom = 0x7f010056;
        public static final int colorScheme = 0x7f010083;
        public static final int liteMode = 0x7f010057;
        public static final int mapType = 0x7f010051;
        public static final int uiCompass = 0x7f010058;
        public static final int uiRotateGestures = 0x7f010059;
        public static final int uiScrollGestures = 0x7f01005a;
        public static final int uiTiltGestures = 0x7f01005b;
        public static final int uiZoomControls = 0x7f01005c;
        public static final int uiZoomGestures = 0x7f01005d;
        public static final int useViewLifecycle = 0x7f01005e;
        public static final int zOrderOnTop = 0x7f01005f;
        public static final int uiMapToolbar = 0x7f010060;
        public static final int ambientEnabled = 0x7f010061;
        public static final int imageAspectRatioAdjust = 0x7f01004e;
        public static final int imageAspectRatio = 0x7f01004f;
        public static final int circleCrop = 0x7f010050;
        public static final int scopeUris = 0x7f010084;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 0x7f0c001d;
        public static final int common_google_signin_btn_text_dark = 0x7f0c007c;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0c001e;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c001f;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0c0020;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c0021;
        public static final int common_google_signin_btn_text_light = 0x7f0c007d;
        public static final int common_google_signin_btn_text_light_default = 0x7f0c0022;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0023;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0c0024;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0c0025;
        public static final int common_plus_signin_btn_text_dark = 0x7f0c007e;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f0c0026;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0c0027;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f0c0028;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0c0029;
        public static final int common_plus_signin_btn_text_light = 0x7f0c007f;
        public static final int common_plus_signin_btn_text_light_default = 0x7f0c002a;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f0c002b;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f0c002c;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f0c002d;
        public static final int place_autocomplete_prediction_primary_text = 0x7f0c0050;
        public static final int place_autocomplete_prediction_primary_text_highlight = 0x7f0c0051;
        public static final int place_autocomplete_prediction_secondary_text = 0x7f0c0052;
        public static final int place_autocomplete_search_hint = 0x7f0c0053;
        public static final int place_autocomplete_search_text = 0x7f0c0054;
        public static final int place_autocomplete_separator = 0x7f0c0055;
    }

    public static final class dimen {
        public static final int place_autocomplete_button_padding = 0x7f07006d;
        public static final int place_autocomplete_powered_by_google_height = 0x7f07006e;
        public static final int place_autocomplete_powered_by_google_start = 0x7f07006f;
        public static final int place_autocomplete_prediction_height = 0x7f070070;
        public static final int place_autocomplete_prediction_horizontal_margin = 0x7f070071;
        public static final int place_autocomplete_prediction_primary_text = 0x7f070072;
        public static final int place_autocomplete_prediction_secondary_text = 0x7f070073;
        public static final int place_autocomplete_progress_horizontal_margin = 0x7f070074;
        public static final int place_autocomplete_progress_size = 0x7f070075;
        public static final int place_autocomplete_separator_start = 0x7f070076;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020063;
        public static final int common_google_signin_btn_icon_dark = 0x7f020064;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020065;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020066;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020067;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020068;
        public static final int common_google_signin_btn_icon_light = 0x7f020069;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02006a;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02006b;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02006c;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02006d;
        public static final int common_google_signin_btn_text_dark = 0x7f02006e;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02006f;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020070;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020071;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020072;
        public static final int common_google_signin_btn_text_light = 0x7f020073;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020074;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020075;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020076;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020077;
        public static final int common_ic_googleplayservices = 0x7f020078;
        public static final int common_plus_signin_btn_icon_dark = 0x7f020079;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02007a;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02007b;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02007c;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02007d;
        public static final int common_plus_signin_btn_icon_light = 0x7f02007e;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02007f;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020080;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020081;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020082;
        public static final int common_plus_signin_btn_text_dark = 0x7f020083;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020084;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020085;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020086;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020087;
        public static final int common_plus_signin_btn_text_light = 0x7f020088;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020089;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f02008a;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f02008b;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f02008c;
        public static final int places_ic_clear = 0x7f02010f;
        public static final int places_ic_search = 0x7f020110;
        public static final int powered_by_google_dark = 0x7f020111;
        public static final int powered_by_google_light = 0x7f020112;
    }

    public static final class id {
        public static final int normal = 0x7f0d000c;
        public static final int none = 0x7f0d0010;
        public static final int hybrid = 0x7f0d0033;
        public static final int satellite = 0x7f0d0034;
        public static final int terrain = 0x7f0d0035;
        public static final int adjust_width = 0x7f0d0032;
        public static final int adjust_height = 0x7f0d0031;
        public static final int icon_only = 0x7f0d003b;
        public static final int standard = 0x7f0d003c;
        public static final int wide = 0x7f0d003d;
        public static final int auto = 0x7f0d003e;
        public static final int dark = 0x7f0d003f;
        public static final int light = 0x7f0d0040;
        public static final int wrap_content = 0x7f0d0043;
        public static final int place_autocomplete_search_button = 0x7f0d045d;
        public static final int place_autocomplete_search_input = 0x7f0d045e;
        public static final int place_autocomplete_clear_button = 0x7f0d045f;
        public static final int place_autocomplete_powered_by_google = 0x7f0d0461;
        public static final int place_autocomplete_separator = 0x7f0d0460;
        public static final int place_autocomplete_progress = 0x7f0d0462;
        public static final int place_autocomplete_prediction_primary_text = 0x7f0d0463;
        public static final int place_autocomplete_prediction_secondary_text = 0x7f0d0464;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0005;
    }

    public static final class layout {
        public static final int place_autocomplete_fragment = 0x7f040156;
        public static final int place_autocomplete_item_powered_by_google = 0x7f040157;
        public static final int place_autocomplete_item_prediction = 0x7f040158;
        public static final int place_autocomplete_progress = 0x7f040159;
    }

    public static final class raw {
    }

    public static final class string {
        public static final int common_google_play_services_api_unavailable_text = 0x7f060011;
        public static final int common_google_play_services_enable_button = 0x7f060012;
        public static final int common_google_play_services_enable_text = 0x7f060013;
        public static final int common_google_play_services_enable_title = 0x7f060014;
        public static final int common_google_play_services_install_button = 0x7f060015;
        public static final int common_google_play_services_install_text_phone = 0x7f060016;
        public static final int common_google_play_services_install_text_tablet = 0x7f060017;
        public static final int common_google_play_services_install_title = 0x7f060018;
        public static final int common_google_play_services_invalid_account_text = 0x7f060019;
        public static final int common_google_play_services_invalid_account_title = 0x7f06001a;
        public static final int common_google_play_services_network_error_text = 0x7f06001b;
        public static final int common_google_play_services_network_error_title = 0x7f06001c;
        public static final int common_google_play_services_notification_ticker = 0x7f06001d;
        public static final int common_google_play_services_restricted_profile_text = 0x7f06001e;
        public static final int common_google_play_services_restricted_profile_title = 0x7f06001f;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f060020;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f060021;
        public static final int common_google_play_services_unknown_issue = 0x7f060022;
        public static final int common_google_play_services_unsupported_text = 0x7f060023;
        public static final int common_google_play_services_unsupported_title = 0x7f060024;
        public static final int common_google_play_services_update_button = 0x7f060025;
        public static final int common_google_play_services_update_text = 0x7f060026;
        public static final int common_google_play_services_update_title = 0x7f060027;
        public static final int common_google_play_services_updating_text = 0x7f060028;
        public static final int common_google_play_services_updating_title = 0x7f060029;
        public static final int common_google_play_services_wear_update_text = 0x7f06002a;
        public static final int common_open_on_phone = 0x7f06002b;
        public static final int common_signin_button_text = 0x7f06002c;
        public static final int common_signin_button_text_long = 0x7f06002d;
        public static final int place_autocomplete_clear_button = 0x7f06002e;
        public static final int place_autocomplete_search_hint = 0x7f06002f;
        public static final int auth_google_play_services_client_google_display_name = 0x7f06003f;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f06003e;
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {0x7f01004e, 0x7f01004f, 0x7f010050};
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int[] MapAttrs = {0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061};
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_uiCompass = 7;
        public static final int MapAttrs_uiRotateGestures = 8;
        public static final int MapAttrs_uiScrollGestures = 9;
        public static final int MapAttrs_uiTiltGestures = 10;
        public static final int MapAttrs_uiZoomControls = 11;
        public static final int MapAttrs_uiZoomGestures = 12;
        public static final int MapAttrs_useViewLifecycle = 13;
        public static final int MapAttrs_zOrderOnTop = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_ambientEnabled = 16;
        public static final int[] SignInButton = {0x7f010082, 0x7f010083, 0x7f010084};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
