package com.bribevo.dreamgarden.oasis;

public final class R {

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int Theme_MyApplication = 2131230723;
        public static final int UnityThemeSelector = 2131230724;
        public static final int UnityThemeSelector_Translucent = 2131230725;
        public static final int aw_DialogAppTheme = 2131230726;
        public static final int oasis_MyDialog = 2131230727;
        public static final int oasis_Transparent = 2131230728;
        public static final int oasis_popwindow_anim_style = 2131230729;
        public static final int BaseUnityTheme = 2131230722;
    }

    public static final class string {
        public static final int action_settings = 2131165184;
        public static final int app_name = 2131165185;
        public static final int aw_agree = 2131165186;
        public static final int aw_agreement_privacy = 2131165187;
        public static final int aw_agreement_privacy_hint = 2131165188;
        public static final int aw_child_privacy_agreement = 2131165189;
        public static final int aw_device_permissions = 2131165190;
        public static final int aw_device_permissions_content = 2131165191;
        public static final int aw_dialog_permission_hint = 2131165192;
        public static final int aw_permission_hint = 2131165193;
        public static final int aw_reject = 2131165194;
        public static final int game_view_content_description = 2131165195;
        public static final int hello_world = 2131165196;
    }

    public static final class mipmap {
        public static final int app_icon = 2131099648;
        public static final int app_icon_round = 2131099649;
        public static final int icon_cancal = 2131099650;
    }

    public static final class layout {
        public static final int activity_main = 2131034112;
        public static final int activity_web = 2131034113;
        public static final int aw_dialog_agreement = 2131034114;
        public static final int aw_dialog_first_start = 2131034115;
        public static final int oasis_changepassword = 2131034116;
        public static final int oasis_float_view = 2131034117;
        public static final int oasis_payitem = 2131034118;
        public static final int oasisexit_dialog = 2131034119;
        public static final int oasisitem_count_list = 2131034120;
        public static final int oasislogin_main = 2131034121;
        public static final int oasispay = 2131034122;
        public static final int oasisphoneregister = 2131034123;
        public static final int oasispopwindow = 2131034124;
        public static final int oasisrecharge_result = 2131034125;
        public static final int oasisrecharge_web_land = 2131034126;
        public static final int oasisupdate_dialog = 2131034127;
        public static final int oasisuserinfo = 2131034128;
    }

    public static final class id {
        public static final int TextView = 2130968576;
        public static final int oasis_result = 2130968614;
        public static final int oasis_tip = 2130968615;
        public static final int oasis_tip1 = 2130968616;
        public static final int dialog_cancel = 2130968578;
        public static final int dialog_exit = 2130968579;
        public static final int float_view = 2130968580;
        public static final int float_view_icon_imageView = 2130968581;
        public static final int linear = 2130968583;
        public static final int linearl = 2130968584;
        public static final int oasis_backiv = 2130968588;
        public static final int oasis_cardgrid = 2130968589;
        public static final int oasis_changeback = 2130968590;
        public static final int oasis_changecodebt = 2130968591;
        public static final int oasis_changepassword = 2130968592;
        public static final int oasis_codebt = 2130968593;
        public static final int oasis_directly = 2130968594;
        public static final int oasis_edit_changecord = 2130968595;
        public static final int oasis_edit_changeiphone = 2130968596;
        public static final int oasis_edit_cord = 2130968597;
        public static final int oasis_edit_iphone = 2130968598;
        public static final int oasis_edit_password = 2130968599;
        public static final int oasis_edit_password2 = 2130968600;
        public static final int oasis_edit_pwd = 2130968601;
        public static final int oasis_edit_user = 2130968602;
        public static final int oasis_forgetpassword = 2130968603;
        public static final int oasis_iphoentv = 2130968604;
        public static final int oasis_iphoneback = 2130968605;
        public static final int oasis_iphoneregister = 2130968606;
        public static final int oasis_login = 2130968607;
        public static final int oasis_moneytv = 2130968608;
        public static final int oasis_phoneregister = 2130968609;
        public static final int oasis_phoneregisterl = 2130968610;
        public static final int oasis_pingtaitv = 2130968611;
        public static final int oasis_qqtv = 2130968612;
        public static final int oasis_register = 2130968613;
        public static final int tv_account = 2130968640;
        public static final int ll_menu = 2130968586;
        public static final int oasis_userback = 2130968617;
        public static final int oasis_usernametv = 2130968618;
        public static final int oasis_userregisterbt = 2130968619;
        public static final int oasis_userregisterl = 2130968620;
        public static final int oasis_userregistertv = 2130968621;
        public static final int oasis_webview = 2130968622;
        public static final int oasispayimage = 2130968623;
        public static final int oasispayname = 2130968624;
        public static final int oasisresultbutton = 2130968625;
        public static final int pop = 2130968626;
        public static final int button_updata = 2130968577;
        public static final int iv_close = 2130968582;
        public static final int ll_head = 2130968585;
        public static final int next_button_updata = 2130968587;
        public static final int pop1 = 2130968627;
        public static final int poplist = 2130968628;
        public static final int pwd_icon = 2130968629;
        public static final int pwd_icon1 = 2130968630;
        public static final int pwd_icon2 = 2130968631;
        public static final int register_checkbox = 2130968632;
        public static final int result_updata = 2130968633;
        public static final int thinking_analytics_tag_view_fragment_name = 2130968634;
        public static final int thinking_analytics_tag_view_id = 2130968635;
        public static final int thinking_analytics_tag_view_ignored = 2130968636;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 2130968637;
        public static final int thinking_analytics_tag_view_properties = 2130968638;
        public static final int thinking_analytics_tag_view_value = 2130968639;
        public static final int tv_agree = 2130968641;
        public static final int tv_device_permissions = 2130968642;
        public static final int tv_device_permissions_content = 2130968643;
        public static final int tv_hint = 2130968644;
        public static final int tv_kefu = 2130968645;
        public static final int tv_libao = 2130968646;
        public static final int tv_name = 2130968647;
        public static final int tv_permission_tip = 2130968648;
        public static final int tv_reject = 2130968649;
        public static final int unitySurfaceView = 2130968650;
        public static final int user_icon = 2130968651;
        public static final int user_icon1 = 2130968652;
        public static final int userlist = 2130968653;
        public static final int webView = 2130968654;
        public static final int web_backbtn = 2130968655;
        public static final int web_content = 2130968656;
        public static final int webview = 2130968657;
    }

    public static final class drawable {
        public static final int aw_bg_shape_ededed_r20 = 2130903040;
        public static final int aw_bg_shape_eef2f6_r20 = 2130903041;
        public static final int aw_bg_shape_ff7a0f_r20 = 2130903042;
        public static final int aw_bg_shape_ffffff_r20 = 2130903043;
        public static final int ic_launcher = 2130903044;
        public static final int ic_launcher_background = 2130903045;
        public static final int oasis_alipay = 2130903046;
        public static final int oasis_back = 2130903047;
        public static final int oasis_bar = 2130903048;
        public static final int oasis_credit = 2130903049;
        public static final int oasis_deposit = 2130903050;
        public static final int oasis_exit = 2130903051;
        public static final int oasis_eye = 2130903052;
        public static final int oasis_eye_on = 2130903053;
        public static final int oasis_float = 2130903054;
        public static final int oasis_float_left = 2130903055;
        public static final int oasis_halftuoyuan = 2130903056;
        public static final int oasis_halftuoyuanround = 2130903057;
        public static final int oasis_list = 2130903058;
        public static final int oasis_login_up = 2130903059;
        public static final int oasis_logincode = 2130903060;
        public static final int oasis_loginname = 2130903061;
        public static final int oasis_platform = 2130903062;
        public static final int oasis_reisterphone = 2130903063;
        public static final int oasis_reisterwrite = 2130903064;
        public static final int oasis_textb = 2130903065;
        public static final int oasis_textoneb = 2130903066;
        public static final int oasis_usertxte = 2130903067;
        public static final int oasis_wechat = 2130903068;
        public static final int oasisblues_btn_style = 2130903069;
        public static final int oasischeckbox_style = 2130903070;
        public static final int oasisdialog = 2130903071;
        public static final int oasiseditlogin = 2130903072;
        public static final int oasisfloat_bg = 2130903073;
        public static final int oasisloginb = 2130903074;
        public static final int oasisorange_btn_style = 2130903075;
        public static final int oasisrecharge_result_style = 2130903076;
        public static final int oasiswhite_bg_buttom_more_count = 2130903077;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130837504;
        public static final int activity_vertical_margin = 2130837505;
    }

    public static final class color {
        public static final int aw_color_transparent = 2130771968;
        public static final int black = 2130771969;
        public static final int oasis_background = 2130771970;
        public static final int oasisfont_black = 2130771971;
        public static final int oasisfont_orange = 2130771972;
        public static final int oasisfont_somber = 2130771973;
        public static final int oasisfont_white = 2130771974;
        public static final int oasisgrey_black = 2130771976;
        public static final int oasistransparent_background = 2130771978;
        public static final int oasisfontgrey_black = 2130771975;
        public static final int oasisother = 2130771977;
        public static final int purple_200 = 2130771979;
        public static final int purple_500 = 2130771980;
        public static final int purple_700 = 2130771981;
        public static final int teal_200 = 2130771982;
        public static final int teal_700 = 2130771983;
        public static final int white = 2130771984;
    }
}
