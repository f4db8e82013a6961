package com.jalmebex.myapp;

public final class R {

    public static final class drawable {
        public static final int ad_btn_cancel = 2131230849;
        public static final int ad_coustomapp_continue = 2131230850;
        public static final int ad_coustomapp_open = 2131230851;
        public static final int ad_fb_native_big_border = 2131230852;
        public static final int ad_fb_native_mid_big_border = 2131230853;
        public static final int ad_ic_close = 2131230854;
        public static final int ad_ic_rightarrow = 2131230855;
        public static final int ad_image_update = 2131230856;
        public static final int ad_next = 2131230857;
        public static final int ad_no_internet = 2131230858;
        public static final int ad_no_internet_dialog = 2131230859;
        public static final int ad_no_internet_trybtn = 2131230860;
        public static final int ad_nointernet_text = 2131230861;
        public static final int ad_progressnew = 2131230862;
        public static final int ad_update_now_btn = 2131230863;
        public static final int ad_update_text = 2131230864;
        public static final int btn_install_apps = 2131230873;
        public static final int custom_ratingbar_yellow = 2131230920;
        public static final int ic_ad = 2131231001;
        public static final int ic_ratingbar_empty = 2131231013;
        public static final int ic_ratingbar_filled_yellow = 2131231014;
    }

    public static final class id {
        public static final int ImgClose = 2131361811;
        public static final int adAppLogo = 2131361879;
        public static final int adDic = 2131361880;
        public static final int adText = 2131361881;
        public static final int adText1 = 2131361882;
        public static final int adTitle = 2131361883;
        public static final int ad_advertiser = 2131361884;
        public static final int ad_advertiser1 = 2131361885;
        public static final int ad_app_icon = 2131361886;
        public static final int ad_app_icon1 = 2131361887;
        public static final int ad_body = 2131361888;
        public static final int ad_body1 = 2131361889;
        public static final int ad_body2 = 2131361890;
        public static final int ad_call_to_action = 2131361891;
        public static final int ad_call_to_action2 = 2131361892;
        public static final int ad_choices_container = 2131361893;
        public static final int ad_headline = 2131361894;
        public static final int ad_headline1 = 2131361895;
        public static final int ad_media = 2131361897;
        public static final int ad_price = 2131361898;
        public static final int ad_price1 = 2131361899;
        public static final int ad_stars = 2131361900;
        public static final int ad_stars1 = 2131361901;
        public static final int ad_store = 2131361902;
        public static final int ad_store1 = 2131361903;
        public static final int ad_unit = 2131361904;
        public static final int adview = 2131361908;
        public static final int adview_card = 2131361909;
        public static final int appOpenImg = 2131361919;
        public static final int appOpen_bg = 2131361920;
        public static final int bannerImg = 2131361929;
        public static final int btnAppInstall = 2131361948;
        public static final int btnInstall = 2131361949;
        public static final int btnInstall1 = 2131361950;
        public static final int frameShimmer = 2131362086;
        public static final int icSkip = 2131362110;
        public static final int image_dialog = 2131362119;
        public static final int intImage = 2131362126;
        public static final int int_bg = 2131362127;
        public static final int iv_logo = 2131362146;
        public static final int iv_myapp_logo = 2131362147;
        public static final int llBig = 2131362167;
        public static final int llMid = 2131362173;
        public static final int llTop = 2131362181;
        public static final int ll_continue_app = 2131362182;
        public static final int ll_space = 2131362183;
        public static final int ll_space_card = 2131362184;
        public static final int native_ad_body = 2131362250;
        public static final int native_ad_call_to_action = 2131362251;
        public static final int native_ad_icon = 2131362252;
        public static final int native_ad_media = 2131362253;
        public static final int native_ad_social_context = 2131362254;
        public static final int native_ad_sponsored_label = 2131362255;
        public static final int native_ad_title = 2131362256;
        public static final int native_icon_view = 2131362258;
        public static final int rbAppsRating = 2131362310;
        public static final int retry_buttton = 2131362314;
        public static final int rlEffectBtn = 2131362322;
        public static final int rlEffectBtn1 = 2131362323;
        public static final int rv1 = 2131362327;
        public static final int rv2 = 2131362328;
        public static final int rv3 = 2131362329;
        public static final int rv5 = 2131362330;
        public static final int rvAppLogo = 2131362331;
        public static final int rvAppTitle = 2131362332;
        public static final int rvRedirectApps = 2131362333;
        public static final int tvBottom = 2131362464;
        public static final int tvLoading = 2131362468;
        public static final int tvTitle = 2131362470;
        public static final int txt_myapp_name = 2131362478;
        public static final int update = 2131362484;
        public static final int update_redirect_text = 2131362485;
    }

    public static final class layout {
        public static final int activity_ad_redirect = 2131558428;
        public static final int ad_big_facebook_native_layout = 2131558429;
        public static final int ad_custom_appopen = 2131558430;
        public static final int ad_custom_inter = 2131558431;
        public static final int ad_custom_med_native = 2131558432;
        public static final int ad_custom_small_native = 2131558433;
        public static final int ad_installnewapp_dialog = 2131558434;
        public static final int ad_layout_admob_big_native = 2131558435;
        public static final int ad_layout_admob_medium_native = 2131558436;
        public static final int ad_layout_admob_small_native = 2131558437;
        public static final int ad_layout_shimmer_banner = 2131558438;
        public static final int ad_layout_shimmer_big_native = 2131558439;
        public static final int ad_layout_shimmer_medium_native = 2131558440;
        public static final int ad_mid_facebook_native_layout = 2131558441;
        public static final int ad_more_app_big_native_layout = 2131558442;
        public static final int ad_more_app_med_native_layout = 2131558443;
        public static final int ad_more_app_small_native_layout = 2131558444;
        public static final int ad_progress_dialog = 2131558445;
        public static final int ad_retry_layout = 2131558446;
        public static final int layout_redirect_apps_adp = 2131558494;
    }

    public static final class anim {
        public static final int ad_dialog_in = 2130771980;
        public static final int ad_dialog_out = 2130771981;
        public static final int ad_shake = 2130771982;
    }

    public static final class color {
        public static final int ad_ColorDark = 2131099680;
        public static final int ad_ColorLight = 2131099681;
        public static final int ad_TextDark = 2131099682;
        public static final int ad_TextLight = 2131099683;
        public static final int ad_app_btn = 2131099684;
        public static final int ad_app_color = 2131099685;
        public static final int ad_background = 2131099686;
        public static final int ad_shimmer_placeholder = 2131099687;
        public static final int black = 2131099694;
        public static final int red = 2131100428;
        public static final int white = 2131100445;
    }

    public static final class string {
        public static final int word = 2131886331;
    }

    public static final class style {
        public static final int AD_CustomBottomSheetDialogTheme = 2131951616;
        public static final int AD_CustomBottomSheetStyle = 2131951617;
        public static final int AD_DialogAnimation = 2131951618;
        public static final int AD_ProgressBarStyle = 2131951619;
        public static final int Apps_RatingBar = 2131951629;
        public static final int Theme_AppCompat_Translucent = 2131952178;
    }

    public static final class xml {
        public static final int network_security_config = 2132082692;
        public static final int remote_config_defaults = 2132082693;
    }

    public static final class font {
        public static final int ad_light = 2131296256;
        public static final int ad_medium = 2131296257;
        public static final int ad_semibold = 2131296258;
        public static final int flow_poppins_r = 2131296259;
    }

}
