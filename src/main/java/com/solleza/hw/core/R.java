package com.solleza.hw.core;

public final class R {

    public static final class id {
        public static int status_view = 2131363358;
        public static int viewfinder_view = 2131364004;
        public static int result_view = 2131363111;
        public static int preview_view = 2131363061;
        public static int showImage = 2131363297;

        public static int barcode_image_view = 2131361938;
        public static int format_text_view = 2131362282;
        public static int type_text_view = 2131363951;
        public static int time_text_view = 2131363442;
        public static int meta_text_view = 2131362896;
        public static int meta_text_view_label = 2131362897;
        public static int contents_text_view = 2131362086;
        public static int contents_supplement_text_view = 2131362085;
        public static int result_button_view = 2131363110;

        public static int menu_share = 2131362891;
        public static int menu_help = 2131362883;
        public static int menu_history = 2131362884;
        public static int menu_settings = 2131362890;

        public static int vs_cancel_control = 2131364011;
        public static int vs_cancel_ok = 2131364012;

        public static int btn_ppw_cancel = 2131361982;
        public static int btn_ppw_sure = 2131361983;

        public static int tv_ppw_content = 2131363815;
        public static int tv_ppw_title = 2131363818;

        public static int rv_ppw_list = 2131363228;

        public static int tv_ppw_setting_item = 2131363817;

        public static int rl_agree_dialog_cancel = 2131363125;
        public static int rl_agree_dialog_sure = 2131363126;
        public static int tv_agree_dialog_describe = 2131363590;
        public static int tv_agree_dialog_title = 2131363591;

        public static int layout_btm = 2131362638;

        public static int vs_cancel_positive_control = 2131364013;
        public static int vs_cancel_positive_control_text = 2131364014;

        public static int dialog_btn_cancel = 2131362130;
        public static int dialog_btn_ok = 2131362131;
        public static int tv_dialog_title = 2131363679;
        public static int tv_dialog_content = 2131363678;

        public static int iv_loading_img = 2131362514;
        public static int tv_tips = 2131363900;

        public static int tv_app_notify_title = 2131363598;
        public static int tv_app_notify_content = 2131363597;

        public static int text = 2131363396;

        public static int iv_navi_back = 2131362539;
        public static int tv_navi_title = 2131363790;

        private id() {}

        public static int button_layout = 2131386579;

        public static int cancel_button = 2131386580;

        public static int list_view = 2131386581;

        public static int sure_button = 2131386582;

        public static int title_view = 2131386583;
    }

    public static final class layout {
        public static int toast_diy_layout = 2131558817;
        public static int capture = 2131558482;
        public static int request_permissions_layout = 2131558734;
        public static int scann_layout = 2131558739;
        public static int layout_room_submit_success = 2131558592;
        public static int layout_un_red_message_toast = 2131558593;
        public static int layout_positive = 2131558591;
        public static int layout_cancel_positive = 2131558590;
        public static int layout_cancel_position_text = 2131558589;
        public static int app_alert_dialog = 2131558448;
        public static int app_notify_layout = 2131558451;
        public static int default_tip_dialog = 2131558501;
        public static int layout_cancel = 2131558588;
        public static int setting_list_dialog = 2131558752;
        public static int setting_list_item = 2131558753;
        public static int loading_layout = 2131558594;

        private layout() {}
    }

    public static final class menu {
        public static int capture = 2131689472;

        private menu() {}
    }
}
