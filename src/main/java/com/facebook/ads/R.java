package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130968610;
        public static final int adSizes = 2130968611;
        public static final int adUnitId = 2130968612;
        public static final int buttonSize = 2130968651;
        public static final int circleCrop = 2130968658;
        public static final int colorScheme = 2130968675;
        public static final int imageAspectRatio = 2130968752;
        public static final int imageAspectRatioAdjust = 2130968753;
        public static final int layoutManager = 2130968766;
        public static final int reverseLayout = 2130968825;
        public static final int scopeUris = 2130968827;
        public static final int spanCount = 2130968841;
        public static final int stackFromEnd = 2130968847;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099693;
        public static final int common_google_signin_btn_text_dark_default = 2131099694;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099695;
        public static final int common_google_signin_btn_text_dark_focused = 2131099696;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099697;
        public static final int common_google_signin_btn_text_light = 2131099698;
        public static final int common_google_signin_btn_text_light_default = 2131099699;
        public static final int common_google_signin_btn_text_light_disabled = 2131099700;
        public static final int common_google_signin_btn_text_light_focused = 2131099701;
        public static final int common_google_signin_btn_text_light_pressed = 2131099702;
    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165316;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165317;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165318;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230813;
        public static final int common_google_signin_btn_icon_dark = 2131230814;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230815;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230816;
        public static final int common_google_signin_btn_icon_light = 2131230819;
        public static final int common_google_signin_btn_icon_light_focused = 2131230820;
        public static final int common_google_signin_btn_icon_light_normal = 2131230821;
        public static final int common_google_signin_btn_text_dark = 2131230823;
        public static final int common_google_signin_btn_text_dark_focused = 2131230824;
        public static final int common_google_signin_btn_text_dark_normal = 2131230825;
        public static final int common_google_signin_btn_text_light = 2131230828;
        public static final int common_google_signin_btn_text_light_focused = 2131230829;
        public static final int common_google_signin_btn_text_light_normal = 2131230830;
    }
    public static final class id {
        public static final int adjust_height = 2131296284;
        public static final int adjust_width = 2131296285;
        public static final int auto = 2131296290;
        public static final int center = 2131296304;
        public static final int dark = 2131296317;
        public static final int icon_only = 2131296344;
        public static final int item_touch_helper_previous_elevation = 2131296349;
        public static final int light = 2131296352;
        public static final int none = 2131296378;
        public static final int normal = 2131296379;
        public static final int radio = 2131296394;
        public static final int standard = 2131296435;
        public static final int text = 2131296442;
        public static final int text2 = 2131296443;
        public static final int wide = 2131296468;
        public static final int wrap_content = 2131296470;
    }
    public static final class integer {
        public static final int google_play_services_version = 2131361799;
    }
    public static final class string {
        public static final int common_google_play_services_enable_button = 2131689508;
        public static final int common_google_play_services_enable_text = 2131689509;
        public static final int common_google_play_services_enable_title = 2131689510;
        public static final int common_google_play_services_install_button = 2131689511;
        public static final int common_google_play_services_install_text = 2131689512;
        public static final int common_google_play_services_install_title = 2131689513;
        public static final int common_google_play_services_notification_ticker = 2131689515;
        public static final int common_google_play_services_unknown_issue = 2131689516;
        public static final int common_google_play_services_unsupported_text = 2131689517;
        public static final int common_google_play_services_update_button = 2131689518;
        public static final int common_google_play_services_update_text = 2131689519;
        public static final int common_google_play_services_update_title = 2131689520;
        public static final int common_google_play_services_updating_text = 2131689521;
        public static final int common_google_play_services_wear_update_text = 2131689522;
        public static final int common_open_on_phone = 2131689523;
        public static final int common_signin_button_text = 2131689524;
        public static final int common_signin_button_text_long = 2131689525;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 2131755293;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {2130968610, 2130968611, 2130968612};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130968658, 2130968752, 2130968753};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = {16842948, 16842993, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968766, 2130968825, 2130968841, 2130968847};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = {2130968651, 2130968675, 2130968827};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
