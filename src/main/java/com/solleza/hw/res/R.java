package com.solleza.hw.res;

public final class R {

    public static final class anim {
        public static int anim_record = 2130771980;

        public static int anim_rotate = 2130798592;

        public static int connect_device_anim = 2130772022;

        public static int loading_anim = 2130772039;

        public static int slide_in_bottom = 2130772089;

        public static int slide_out_bottom = 2130772094;

        private anim() {
        }
    }

    public static final class array {
        public static int default_home_list = 2130903044;

        private array() {
        }
    }

    public static final class attr {
        public static int bgColor = 2130968734;

        public static int height = 2130969303;

        public static int imgPadding = 2130969351;

        public static int leftImg = 2130969565;

        public static int leftImgH = 2130969566;

        public static int leftImgW = 2130969567;

        public static int leftMargin = 2130969568;

        public static int leftTxt = 2130969569;

        public static int leftTxtColor = 2130969570;

        public static int leftTxtSize = 2130969571;

        public static int leftTxtStyle = 2130969572;

        public static int leftType = 2130969573;

        public static int maxLeftWidth = 2130969693;

        public static int maxMiddleWidth = 2130969696;

        public static int maxRightWidth = 2130969698;

        public static int midImgH = 2130969713;

        public static int midImgW = 2130969714;

        public static int midMargin = 2130969715;

        public static int midTxt1 = 2130969716;

        public static int midTxt2 = 2130969717;

        public static int midTxtColor = 2130969718;

        public static int midTxtSize = 2130969719;

        public static int midTxtStyle = 2130969720;

        public static int middleType = 2130969721;

        public static int rightImg1 = 2130970000;

        public static int rightImg2 = 2130970001;

        public static int rightImgH = 2130970002;

        public static int rightImgW = 2130970003;

        public static int rightMargin = 2130970004;

        public static int rightTxt = 2130970005;

        public static int rightTxtColor = 2130970006;

        public static int rightTxtSize = 2130970007;

        public static int rightTxtStyle = 2130970008;

        public static int rightType = 2130970009;

        public static int txtMarquee = 2130970570;

        public static int width = 2130970663;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099706;

        public static int color_000000 = 2131099768;

        public static int color_00000000 = 2131099769;

        public static int color_007aff = 2131099771;

        public static int color_00afff = 2131099772;

        public static int color_0f3e2942 = 2131099773;

        public static int color_14000000 = 2131099775;

        public static int color_1c1e28 = 2131099776;

        public static int color_1f1f39 = 2131099777;

        public static int color_20_000000 = 2131099778;

        public static int color_20_3e2942 = 2131099779;

        public static int color_231916 = 2131099780;

        public static int color_30_000000 = 2131099782;

        public static int color_30_1c1e28 = 2131099783;

        public static int color_30_218dcb = 2131099784;

        public static int color_30_3e2942 = 2131099785;

        public static int color_30_ffffff = 2131099786;

        public static int color_33000000 = 2131099787;

        public static int color_37b4da = 2131099789;

        public static int color_3e2942 = 2131099791;

        public static int color_40000000 = 2131099792;

        public static int color_44e400 = 2131099793;

        public static int color_4d3e2942 = 2131099795;

        public static int color_4d5b455f = 2131099796;

        public static int color_50_000000 = 2131099797;

        public static int color_50_3e2942 = 2131099798;

        public static int color_50_ffffff = 2131099799;

        public static int color_5_000000 = 2131099800;

        public static int color_5_3e2942 = 2131099801;

        public static int color_5b455f = 2131099802;

        public static int color_60_000000 = 2131099803;

        public static int color_67b9f3 = 2131099806;

        public static int color_6aafea = 2131099807;

        public static int color_70_eeeeee = 2131099808;

        public static int color_75_1c1e28 = 2131099809;

        public static int color_803e2942 = 2131099812;

        public static int color_80_000000 = 2131099813;

        public static int color_80_d7f0f8 = 2131099814;

        public static int color_80_ffffff = 2131099815;

        public static int color_82458d = 2131099816;

        public static int color_96_3e2942 = 2131099818;

        public static int color_979797 = 2131099819;

        public static int color_99000000 = 2131099820;

        public static int color_F8F8F8 = 2131099824;

        public static int color_FA5900 = 2131099825;

        public static int color_c5bec6 = 2131099830;

        public static int color_cdced2 = 2131099831;

        public static int color_e1a5ec = 2131099835;

        public static int color_f0fbfe = 2131099836;

        public static int color_f36767 = 2131099837;

        public static int color_f5f4f5 = 2131099838;

        public static int color_f9f9f9 = 2131099839;

        public static int color_ff0000 = 2131099840;

        public static int color_ff5200 = 2131099841;

        public static int color_ffffff = 2131099842;

        public static int connect_device_txt = 2131099861;

        public static int contents_text = 2131099862;

        public static int device_function_txt = 2131099910;

        public static int device_panel_txt = 2131099911;

        public static int encode_view = 2131099967;

        public static int line_color = 2131100034;

        public static int main_bottom_color = 2131100461;

        public static int option_txt_color = 2131100690;

        public static int possible_result_points = 2131100716;

        public static int ppw_item_txt = 2131100717;

        public static int product_type_color = 2131100730;

        public static int purple_200 = 2131100775;

        public static int purple_500 = 2131100776;

        public static int purple_700 = 2131100777;

        public static int region_item_txt = 2131100788;

        public static int region_tab_color = 2131100789;

        public static int result_minor_text = 2131100790;

        public static int result_points = 2131100791;

        public static int result_text = 2131100792;

        public static int result_view = 2131100793;

        public static int status_text = 2131100837;

        public static int teal_200 = 2131100846;

        public static int teal_700 = 2131100847;

        public static int transparent = 2131101458;

        public static int viewfinder_laser = 2131101540;

        public static int viewfinder_mask = 2131101541;

        public static int white = 2131101543;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_1 = 2131165362;

        public static int dp_10 = 2131165363;

        public static int dp_100 = 2131165364;

        public static int dp_102 = 2131165365;

        public static int dp_104 = 2131165366;

        public static int dp_12 = 2131165367;

        public static int dp_120 = 2131165368;

        public static int dp_123 = 2131165369;

        public static int dp_127 = 2131165370;

        public static int dp_13 = 2131165371;

        public static int dp_137 = 2131165372;

        public static int dp_14 = 2131165373;

        public static int dp_140 = 2131165374;

        public static int dp_143 = 2131165375;

        public static int dp_15 = 2131165376;

        public static int dp_150 = 2131165377;

        public static int dp_16 = 2131165378;

        public static int dp_17 = 2131165379;

        public static int dp_170 = 2131165380;

        public static int dp_18 = 2131165381;

        public static int dp_180 = 2131165382;

        public static int dp_183 = 2131165383;

        public static int dp_19 = 2131165384;

        public static int dp_1_5 = 2131165385;

        public static int dp_2 = 2131165386;

        public static int dp_20 = 2131165387;

        public static int dp_200 = 2131165388;

        public static int dp_21 = 2131165389;

        public static int dp_22 = 2131165390;

        public static int dp_220 = 2131165391;

        public static int dp_224 = 2131165392;

        public static int dp_23 = 2131165393;

        public static int dp_24 = 2131165394;

        public static int dp_240 = 2131165395;

        public static int dp_245 = 2131165396;

        public static int dp_25 = 2131165397;

        public static int dp_250 = 2131165398;

        public static int dp_26 = 2131165399;

        public static int dp_27 = 2131165400;

        public static int dp_28 = 2131165401;

        public static int dp_288 = 2131165402;

        public static int dp_29 = 2131165403;

        public static int dp_3 = 2131165404;

        public static int dp_30 = 2131165405;

        public static int dp_300 = 2131165406;

        public static int dp_31 = 2131165407;

        public static int dp_32 = 2131165408;

        public static int dp_320 = 2131165409;

        public static int dp_33 = 2131165410;

        public static int dp_34 = 2131165411;

        public static int dp_35 = 2131165412;

        public static int dp_350 = 2131165413;

        public static int dp_36 = 2131165414;

        public static int dp_360 = 2131165415;

        public static int dp_38 = 2131165416;

        public static int dp_39 = 2131165417;

        public static int dp_4 = 2131165418;

        public static int dp_40 = 2131165419;

        public static int dp_42 = 2131165420;

        public static int dp_43 = 2131165421;

        public static int dp_44 = 2131165422;

        public static int dp_45 = 2131165423;

        public static int dp_46 = 2131165424;

        public static int dp_47 = 2131165425;

        public static int dp_48 = 2131165426;

        public static int dp_5 = 2131165427;

        public static int dp_50 = 2131165428;

        public static int dp_53 = 2131165429;

        public static int dp_56 = 2131165430;

        public static int dp_58 = 2131165431;

        public static int dp_583 = 2131165432;

        public static int dp_6 = 2131165433;

        public static int dp_60 = 2131165434;

        public static int dp_62 = 2131165435;

        public static int dp_63 = 2131165436;

        public static int dp_65 = 2131165437;

        public static int dp_66 = 2131165438;

        public static int dp_67 = 2131165439;

        public static int dp_68 = 2131165440;

        public static int dp_7 = 2131165441;

        public static int dp_70 = 2131165442;

        public static int dp_71 = 2131165443;

        public static int dp_74 = 2131165444;

        public static int dp_75 = 2131165445;

        public static int dp_76 = 2131165446;

        public static int dp_8 = 2131165447;

        public static int dp_80 = 2131165448;

        public static int dp_86 = 2131165449;

        public static int dp_87 = 2131165450;

        public static int dp_9 = 2131165451;

        public static int dp_90 = 2131165452;

        public static int dp_91 = 2131165453;

        public static int dp_92 = 2131165454;

        public static int dp_93 = 2131165455;

        public static int sp_12 = 2131166256;

        public static int sp_13 = 2131166257;

        public static int sp_14 = 2131166258;

        public static int sp_15 = 2131166259;

        public static int sp_16 = 2131166260;

        public static int sp_17 = 2131166261;

        public static int sp_18 = 2131166262;

        public static int sp_19 = 2131166263;

        public static int sp_21 = 2131166264;

        public static int sp_24 = 2131166265;

        public static int sp_26 = 2131166266;

        public static int sp_27 = 2131166267;

        public static int sp_28 = 2131166268;

        public static int sp_30 = 2131166269;

        public static int sp_33 = 2131166270;

        public static int sp_40 = 2131166271;

        public static int sp_45 = 2131166272;

        public static int sp_56 = 2131166273;

        public static int sp_60 = 2131166274;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int add_device_icon = 2131230841;

        public static int add_devices_pump_icon = 2131230842;

        public static int add_devices_pump_stop_icon = 2131230843;

        public static int add_product_icon = 2131230844;

        public static int add_pump_devices_status_ing_bg = 2131230845;

        public static int add_pump_devices_success_bg = 2131230846;

        public static int add_pump_edt_icon = 2131230847;

        public static int add_pump_finish_bg = 2131230848;

        public static int add_pump_status_success = 2131230849;

        public static int add_small_icon = 2131230850;

        public static int agree_dialog_bg = 2131230851;

        public static int app_loading = 2131230852;

        public static int app_small_logo = 2131230853;

        public static int arrow_down = 2131230854;

        public static int arrow_style01_icon = 2131230856;

        public static int arrow_style02_icon = 2131230857;

        public static int arrow_up = 2131230858;

        public static int back_arrow = 2131230861;

        public static int battery_level_1 = 2131230865;

        public static int battery_level_2 = 2131230866;

        public static int battery_level_3 = 2131230867;

        public static int battery_level_4 = 2131230868;

        public static int bg_add_room_selector = 2131230869;

        public static int bg_circle_change_room_success = 2131230871;

        public static int bg_circle_gray = 2131230872;

        public static int bg_corn_16_white = 2131230873;

        public static int bg_corn_8_color_000000 = 2131230874;

        public static int bg_create_family_ok_selector = 2131230875;

        public static int bg_dev_set = 2131230876;

        public static int bg_device_live_full_screen = 2131230877;

        public static int bg_drag_room_icon = 2131230878;

        public static int bg_family_members = 2131230879;

        public static int bg_family_select_ppw = 2131230880;

        public static int bg_family_setting_del = 2131230881;

        public static int bg_feedback_add_pic = 2131230882;

        public static int bg_message_center_item_selector = 2131230883;

        public static int bg_message_center_select_selector = 2131230884;

        public static int bg_message_select = 2131230885;

        public static int bg_msg_del_state = 2131230886;

        public static int bg_pump_device_position_select = 2131230891;

        public static int bg_report_submit_selector = 2131230892;

        public static int bg_role_selector = 2131230893;

        public static int bg_room_change_success = 2131230894;

        public static int btn_cancel = 2131230899;

        public static int btn_change01_bg = 2131230900;

        public static int btn_style01_bg = 2131230910;

        public static int btn_style02_bg = 2131230911;

        public static int btn_style03_bg = 2131230912;

        public static int btn_style04_bg = 2131230913;

        public static int btn_style05_bg = 2131230914;

        public static int btn_style06_bg = 2131230915;

        public static int btn_style07_bg = 2131230916;

        public static int btn_style08_bg = 2131230917;

        public static int btn_style09_bg = 2131230918;

        public static int btn_style10_bg = 2131230919;

        public static int btn_style11_bg = 2131230920;

        public static int btn_style12_bg = 2131230921;

        public static int btn_style13_bg = 2131230922;

        public static int btn_style14_bg = 2131230923;

        public static int btn_sure = 2131230924;

        public static int button_cancel = 2131230925;

        public static int button_close = 2131230927;

        public static int button_sure = 2131230930;

        public static int calendar_icon = 2131230931;

        public static int call_animation = 2131230932;

        public static int call_state1_icon = 2131230933;

        public static int call_state2_icon = 2131230934;

        public static int call_state3_icon = 2131230935;

        public static int call_state4_icon = 2131230936;

        public static int camera_mute_btn = 2131230938;

        public static int camera_mute_white_close_btn = 2131230939;

        public static int camera_mute_white_open_btn = 2131230940;

        public static int camera_mute_white_selector = 2131230941;

        public static int camera_preview_sound_btn_off = 2131230942;

        public static int camera_preview_sound_btn_on = 2131230943;

        public static int change_screen = 2131230944;

        public static int change_wifi = 2131230945;

        public static int check_network_bg = 2131230946;

        public static int check_wifi_icon = 2131230947;

        public static int close_icon = 2131230948;

        public static int close_icon2 = 2131230949;

        public static int contact_message = 2131230971;

        public static int contact_x = 2131230972;

        public static int contact_youtube = 2131230973;

        public static int container_style1_bg = 2131230974;

        public static int cursor_img = 2131230975;

        public static int custom_tab_indicator = 2131230977;

        public static int data_loading = 2131230979;

        public static int default_avatar = 2131230980;

        public static int delete_gray = 2131230981;

        public static int delete_icon_selector = 2131230982;

        public static int delete_white = 2131230983;

        public static int dev_strat = 2131230989;

        public static int device_album = 2131230990;

        public static int device_check_icon = 2131230991;

        public static int device_disconnect_icon = 2131230992;

        public static int device_function_bg = 2131230993;

        public static int device_function_nor = 2131230994;

        public static int device_function_sel = 2131230995;

        public static int device_info_icon = 2131230996;

        public static int device_item_bg = 2131230997;

        public static int device_lullaby = 2131231005;

        public static int device_lullaby_disable = 2131231006;

        public static int device_milk_maker = 2131231007;

        public static int device_panel_bg = 2131231008;

        public static int device_setting_item1_bg = 2131231009;

        public static int device_setting_item_bg = 2131231010;

        public static int device_temperature = 2131231011;

        public static int device_temperature_disable = 2131231012;

        public static int device_volume = 2131231013;

        public static int device_volume_disable = 2131231014;

        public static int device_volume_selector = 2131231015;

        public static int dialog_background = 2131231016;

        public static int dialog_bg01 = 2131231017;

        public static int dialog_content_bg1 = 2131231018;

        public static int direction_down = 2131231019;

        public static int direction_down_nor = 2131231020;

        public static int direction_down_sel = 2131231021;

        public static int direction_left = 2131231022;

        public static int direction_left_nor = 2131231023;

        public static int direction_left_sel = 2131231024;

        public static int direction_right = 2131231025;

        public static int direction_right_nor = 2131231026;

        public static int direction_right_sel = 2131231027;

        public static int direction_up = 2131231028;

        public static int direction_up_nor = 2131231029;

        public static int direction_up_sel = 2131231030;

        public static int distribution_network_step1 = 2131231031;

        public static int distribution_network_step2 = 2131231032;

        public static int distribution_network_step3 = 2131231033;

        public static int distribution_network_step4 = 2131231034;

        public static int divider_line = 2131231035;

        public static int download_gray = 2131231037;

        public static int download_icon_selector = 2131231038;

        public static int download_progress_bar = 2131231039;

        public static int download_white = 2131231040;

        public static int electronic_fence = 2131231042;

        public static int electronic_fence_disable = 2131231043;

        public static int email_detailed_bg = 2131231044;

        public static int email_icon3 = 2131231045;

        public static int error_input_bg = 2131231046;

        public static int error_input_bg2 = 2131231047;

        public static int family_create_bg = 2131231050;

        public static int family_list_bg = 2131231051;

        public static int family_name_input_bg = 2131231052;

        public static int feedback_item_bg = 2131231053;

        public static int file_default_img = 2131231054;

        public static int file_download_btn = 2131231055;

        public static int find__pump_bg = 2131231056;

        public static int find_bluetooth_close_icon = 2131231057;

        public static int find_devices_ok = 2131231058;

        public static int find_product = 2131231059;

        public static int find_pump_add_bg = 2131231060;

        public static int find_pump_icon = 2131231061;

        public static int find_select = 2131231062;

        public static int find_unselect = 2131231063;

        public static int full_screen = 2131231064;

        public static int function_btn_bg = 2131231065;

        public static int goto_camera = 2131231069;

        public static int guide_default_bg = 2131231070;

        public static int guide_index_nor = 2131231071;

        public static int guide_index_sel = 2131231072;

        public static int guide_index_selector = 2131231073;

        public static int horizontal_progress_style = 2131231074;

        public static int icon_add_black = 2131231100;

        public static int icon_add_dev_room_bg = 2131231101;

        public static int icon_add_member_hint_bg = 2131231102;

        public static int icon_add_members_app = 2131231103;

        public static int icon_add_members_back = 2131231104;

        public static int icon_add_members_back_bg = 2131231105;

        public static int icon_add_members_copy = 2131231106;

        public static int icon_add_members_msg = 2131231107;

        public static int icon_add_room = 2131231108;

        public static int icon_add_room_bg = 2131231109;

        public static int icon_alarm_def = 2131231110;

        public static int icon_app_no_data = 2131231111;

        public static int icon_arrow_righ_gray = 2131231112;

        public static int icon_bg_reconct = 2131231113;

        public static int icon_clear_un_red_msg = 2131231114;

        public static int icon_create_family_cancel = 2131231115;

        public static int icon_create_family_no_click = 2131231116;

        public static int icon_del_black = 2131231117;

        public static int icon_del_red = 2131231118;

        public static int icon_dev_remove = 2131231119;

        public static int icon_device_set_btn = 2131231120;

        public static int icon_email_code_resend = 2131231121;

        public static int icon_error = 2131231122;

        public static int icon_family_add_members = 2131231123;

        public static int icon_family_arrow = 2131231124;

        public static int icon_family_member_def = 2131231125;

        public static int icon_family_members_photo = 2131231126;

        public static int icon_family_room_no_select = 2131231127;

        public static int icon_family_room_select = 2131231128;

        public static int icon_family_select = 2131231129;

        public static int icon_feed_back_list_bg = 2131231130;

        public static int icon_feedback_email_et = 2131231131;

        public static int icon_home_select_down = 2131231133;

        public static int icon_join_family_code_bg = 2131231135;

        public static int icon_meesage_home = 2131231136;

        public static int icon_message_del = 2131231137;

        public static int icon_message_del_select = 2131231138;

        public static int icon_message_empty = 2131231139;

        public static int icon_message_family = 2131231140;

        public static int icon_message_more_bg = 2131231141;

        public static int icon_message_notify = 2131231142;

        public static int icon_message_un_del = 2131231143;

        public static int icon_msg_all_type = 2131231144;

        public static int icon_msg_cancel = 2131231145;

        public static int icon_msg_center_setting = 2131231146;

        public static int icon_msg_del_able = 2131231147;

        public static int icon_msg_del_btm_selector = 2131231148;

        public static int icon_msg_del_unable = 2131231149;

        public static int icon_msg_motion_detected = 2131231150;

        public static int icon_msg_open_tips = 2131231151;

        public static int icon_msg_select_down = 2131231152;

        public static int icon_msg_select_small = 2131231153;

        public static int icon_msg_select_up = 2131231154;

        public static int icon_msg_sound_detection = 2131231155;

        public static int icon_record_mode = 2131231159;

        public static int icon_record_mode_disable = 2131231160;

        public static int icon_report_input_bg = 2131231161;

        public static int icon_report_submit = 2131231162;

        public static int icon_report_submit_no = 2131231163;

        public static int icon_report_title_bg = 2131231164;

        public static int icon_role_select = 2131231165;

        public static int icon_role_select_bg = 2131231166;

        public static int icon_role_un_select = 2131231167;

        public static int icon_room_sort = 2131231168;

        public static int icon_room_sort_drag = 2131231169;

        public static int icon_step_back = 2131231170;

        public static int icon_step_next = 2131231171;

        public static int icon_step_next_all = 2131231172;

        public static int icon_success_ok = 2131231173;

        public static int icon_sure01_bg = 2131231174;

        public static int icon_un_red_msg = 2131231175;

        public static int icon_warn = 2131231176;

        public static int icon_white_ok = 2131231177;

        public static int icon_white_x = 2131231178;

        public static int ightvision_mode = 2131231179;

        public static int ightvision_mode_disable = 2131231180;

        public static int image_quality = 2131231181;

        public static int inner_ring_bg = 2131231182;

        public static int input_num_bg = 2131231183;

        public static int intercom_icon = 2131231184;

        public static int intercom_icon_disable = 2131231185;

        public static int intercom_icon_selector = 2131231186;

        public static int iocn_family_select = 2131231187;

        public static int item_divider = 2131231189;

        public static int item_motion_detected = 2131231190;

        public static int list_icon = 2131231191;

        public static int list_item_nor = 2131231192;

        public static int list_item_sel = 2131231193;

        public static int load_no_data = 2131231196;

        public static int loading_bg = 2131231197;

        public static int lock_style01_icon = 2131231198;

        public static int lock_style02_icon = 2131231199;

        public static int loop_all_icon = 2131231200;

        public static int loop_icon = 2131231201;

        public static int loop_random_icon = 2131231202;

        public static int machine_baby_monitor = 2131231215;

        public static int machine_milk_maker = 2131231216;

        public static int machine_pump = 2131231217;

        public static int main_bottom_container = 2131231218;

        public static int main_bottom_home_click = 2131231219;

        public static int main_bottom_home_normal = 2131231220;

        public static int main_bottom_home_selector = 2131231221;

        public static int main_bottom_mime_click = 2131231222;

        public static int main_bottom_mime_normal = 2131231223;

        public static int main_bottom_mime_selector = 2131231224;

        public static int media_loop_selector = 2131231235;

        public static int media_play_selector = 2131231236;

        public static int menu_product = 2131231237;

        public static int menu_select = 2131231238;

        public static int menu_unselect = 2131231239;

        public static int milk_search_title_bg = 2131231244;

        public static int motion_detected = 2131231245;

        public static int motion_detected_disable = 2131231246;

        public static int motion_tracking = 2131231247;

        public static int motion_tracking_disable = 2131231248;

        public static int msg_list_show = 2131231249;

        public static int msg_notification_icon = 2131231250;

        public static int network_signal_disconnect = 2131231290;

        public static int network_signal_good = 2131231291;

        public static int network_signal_poor = 2131231292;

        public static int new_search_input = 2131231293;

        public static int next_icon = 2131231294;

        public static int next_step_icon = 2131231295;

        public static int no_find_devices_bg = 2131231296;

        public static int no_find_devices_icon = 2131231297;

        public static int no_message = 2131231298;

        public static int not_available_view = 2131231299;

        public static int operation_cam = 2131231313;

        public static int operation_panel = 2131231314;

        public static int outer_ring_bg = 2131231315;

        public static int password_check_bg = 2131231316;

        public static int password_hide = 2131231317;

        public static int password_hide02 = 2131231318;

        public static int password_lock_bg = 2131231319;

        public static int password_show = 2131231320;

        public static int pause_icon = 2131231321;

        public static int pic_dev_bg = 2131231329;

        public static int pic_dev_step_next = 2131231330;

        public static int pic_step1 = 2131231331;

        public static int pic_step3 = 2131231332;

        public static int pic_wifi_input = 2131231333;

        public static int pic_wifi_name = 2131231334;

        public static int pic_wifi_next = 2131231335;

        public static int pic_wifi_pw = 2131231336;

        public static int play_icon = 2131231337;

        public static int play_icon_disable = 2131231338;

        public static int play_volume = 2131231339;

        public static int ppw_bg = 2131231341;

        public static int previous_icon = 2131231342;

        public static int previous_step_icon = 2131231343;

        public static int privacy_mode = 2131231344;

        public static int privacy_mode_disable = 2131231345;

        public static int product_baby_monitor = 2131231346;

        public static int product_baby_monitor2 = 2131231347;

        public static int product_icon2 = 2131231348;

        public static int product_milk_maker = 2131231349;

        public static int product_milk_maker2 = 2131231350;

        public static int product_type_bg = 2131231351;

        public static int pump_gear_position_bg = 2131231414;

        public static int pump_hot_off = 2131231415;

        public static int pump_hot_on = 2131231416;

        public static int pump_mode_select_bg = 2131231417;

        public static int pump_model_bg = 2131231418;

        public static int pump_off_on = 2131231419;

        public static int pump_off_on_bg = 2131231420;

        public static int pump_off_on_thumb = 2131231421;

        public static int pump_position_bg = 2131231422;

        public static int pump_position_down = 2131231423;

        public static int pump_run_time_bg = 2131231424;

        public static int pump_setting_edt_icon = 2131231425;

        public static int pump_setting_icon = 2131231426;

        public static int pump_setting_remove = 2131231427;

        public static int radio_btn1_nor = 2131231429;

        public static int radio_btn1_sel = 2131231430;

        public static int radio_btn2_sel = 2131231431;

        public static int radio_btn2_selector = 2131231432;

        public static int radio_btn2_unsel = 2131231433;

        public static int radio_btn_selector = 2131231434;

        public static int record_start_icon = 2131231435;

        public static int record_state_selector = 2131231436;

        public static int record_status = 2131231437;

        public static int record_stop_icon = 2131231438;

        public static int region_btn_bg = 2131231440;

        public static int region_item_bg = 2131231441;

        public static int region_item_sel = 2131231442;

        public static int region_item_selector = 2131231443;

        public static int region_tab_bg = 2131231444;

        public static int region_tab_default = 2131231445;

        public static int region_tab_select = 2131231446;

        public static int regist_cloud_anim = 2131231447;

        public static int register_success_bg = 2131231448;

        public static int remove_dev_tips_bg = 2131231449;

        public static int scan_code = 2131231451;

        public static int screenshot_icon = 2131231456;

        public static int screenshot_icon_disable = 2131231457;

        public static int screenshot_icon_selector = 2131231458;

        public static int seekbar_flag = 2131231459;

        public static int seekbar_pump_dev_style = 2131231460;

        public static int select_all = 2131231461;

        public static int selector_add_room_bg = 2131231462;

        public static int selector_input_bg = 2131231463;

        public static int selector_input_bg2 = 2131231464;

        public static int selector_off_on_switch_track = 2131231465;

        public static int selector_switch_thumb = 2131231467;

        public static int selector_switch_track = 2131231468;

        public static int setting = 2131231469;

        public static int setting_device_off_time_bg = 2131231470;

        public static int share_device_icon = 2131231474;

        public static int small_screen = 2131231475;

        public static int sound_detection = 2131231476;

        public static int sound_detection_disable = 2131231477;

        public static int step_find_device_bg1 = 2131231478;

        public static int step_initialize_bg1 = 2131231479;

        public static int step_initialize_bg2 = 2131231480;

        public static int step_regist_clound_bg1 = 2131231481;

        public static int step_regist_clound_bg2 = 2131231482;

        public static int switch_off = 2131231486;

        public static int switch_on = 2131231487;

        public static int switch_selector = 2131231488;

        public static int switch_theme = 2131231489;

        public static int tab_direction_nor = 2131231490;

        public static int tab_direction_sel = 2131231491;

        public static int tab_direction_selector = 2131231492;

        public static int tab_edit_nor = 2131231493;

        public static int tab_edit_sel = 2131231494;

        public static int tab_edit_selector = 2131231495;

        public static int tab_message_nor = 2131231496;

        public static int tab_message_sel = 2131231497;

        public static int tab_message_selector = 2131231498;

        public static int temperature_seekbar_bg = 2131231499;

        public static int thumb_switch_normal = 2131231574;

        public static int thumb_switch_press = 2131231575;

        public static int track_off_on_switch_normal = 2131231579;

        public static int track_off_on_switch_selected = 2131231580;

        public static int track_switch_normal = 2131231581;

        public static int track_switch_selected = 2131231582;

        public static int upload_file_btn = 2131231720;

        public static int user_avatar = 2131231721;

        public static int user_email = 2131231722;

        public static int user_home_item_bg = 2131231723;

        public static int user_info_bg = 2131231724;

        public static int user_info_setting = 2131231725;

        public static int user_input_bg = 2131231726;

        public static int user_input_bg2 = 2131231727;

        public static int verify_code_input_bottom = 2131231728;

        public static int video_icon = 2131231729;

        public static int video_icon_disable = 2131231730;

        public static int video_icon_selector = 2131231731;

        public static int video_pause_icon2 = 2131231732;

        public static int video_play = 2131231733;

        public static int video_play_icon = 2131231734;

        public static int video_play_icon2 = 2131231735;

        public static int video_play_mask = 2131231736;

        public static int video_player_selector = 2131231737;

        public static int video_quality_bg = 2131231738;

        public static int video_quality_win_bg = 2131231739;

        public static int volume_icon3 = 2131231740;

        public static int volume_seekbar2_bg = 2131231741;

        public static int welcome_page = 2131231743;

        public static int white_bg_back_icon = 2131231744;

        public static int white_bg_ok_icon = 2131231745;

        public static int white_close_icon = 2131231746;

        public static int white_left_arrow_icon = 2131231747;

        public static int white_right_arrow_icon = 2131231748;

        public static int white_volume_icon1 = 2131231749;

        public static int wifi_connect_demo = 2131231750;

        public static int wifi_icon = 2131231751;

        private drawable() {
        }
    }

    public static final class id {
        public static int img = 2131362350;

        public static int moreImg = 2131362914;

        public static int moreTxt = 2131362915;

        public static int none = 2131362971;

        public static int top_control_left_img = 2131363464;

        public static int top_control_left_txt = 2131363465;

        public static int top_control_mid_img = 2131363466;

        public static int top_control_mid_txt1 = 2131363467;

        public static int top_control_mid_txt2 = 2131363468;

        public static int top_control_right_img1 = 2131363469;

        public static int top_control_right_img2 = 2131363470;

        public static int top_control_right_txt = 2131363471;

        public static int txt = 2131363950;

        private id() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 2131755008;

        public static int ic_launcher = 2131755009;

        public static int ic_launcher_round = 2131755010;

        public static int no_net_icon = 2131755011;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int beep = 2131886080;

        private raw() {
        }
    }

    public static final class string {
        public static int device_privacy_mode_off_tip = 2131978240;

        public static int device_privacy_mode_on_tip = 2131978241;

        public static int about = 2131951729;

        public static int account_exists = 2131951732;

        public static int account_not_exists = 2131951735;

        public static int account_password_error = 2131951736;

        public static int account_privacy_content1 = 2131951737;

        public static int account_privacy_content2 = 2131951738;

        public static int account_security = 2131951740;

        public static int account_vertify_message_for_email = 2131951744;

        public static int action_share_log = 2131951763;

        public static int action_upload_log = 2131951765;

        public static int activator_addDevice_title = 2131951793;

        public static int activator_wifi_input_tips = 2131951817;

        public static int add_alarm_timer = 2131951826;

        public static int add_device_distribution_network = 2131951830;

        public static int add_member_country_region = 2131951838;

        public static int add_member_nick_name = 2131951839;

        public static int add_member_nick_name_hint = 2131951840;

        public static int add_member_ppw_role = 2131951841;

        public static int add_member_ppw_title = 2131951842;

        public static int add_member_tips = 2131951843;

        public static int add_member_user = 2131951844;

        public static int add_member_user_hint = 2131951845;

        public static int add_members_account_empty_tips = 2131951846;

        public static int add_members_name_empty_tips = 2131951847;

        public static int add_room_title = 2131951856;

        public static int add_subDevice = 2131951858;

        public static int added_fail = 2131951860;

        public static int added_successfully = 2131951861;

        public static int adding = 2131951862;

        public static int africa = 2131951864;

        public static int alarm_dnd = 2131951867;

        public static int alarm_list_date_all = 2131951868;

        public static int alarm_list_date_all_btn = 2131951869;

        public static int alarm_list_date_today = 2131951870;

        public static int alarm_list_type_all = 2131951871;

        public static int alarm_tip = 2131951872;

        public static int all_messages = 2131951898;

        public static int already_have_account_1 = 2131951901;

        public static int americas = 2131951903;

        public static int app_describe = 2131951909;

        public static int app_name = 2131951927;

        public static int app_personal_center_help = 2131951931;

        public static int asia = 2131951953;

        public static int basic_functions_describe = 2131951998;

        public static int basic_functions_privacy_mode_describe = 2131951999;

        public static int basic_information = 2131952000;

        public static int batch_management = 2131952001;

        public static int bluetooth_on_ok = 2131952051;

        public static int brand = 2131952062;

        public static int breast_pump = 2131952063;

        public static int breast_pump_mode = 2131952064;

        public static int button_custom_product_search = 2131952065;

        public static int button_ok = 2131952066;

        public static int button_share_by_email = 2131952067;

        public static int button_share_by_sms = 2131952068;

        public static int button_web_search = 2131952069;

        public static int channel_setting_fail = 2131952193;

        public static int check_dev_open = 2131952200;

        public static int child_account_num = 2131952212;

        public static int clear_electric_fence = 2131952224;

        public static int click_set_neekname = 2131952233;

        public static int close_privacy_mode = 2131952241;

        public static int cn_str = 2131952243;

        public static int code_has_send_to_email = 2131952244;

        public static int comfyer_official_website = 2131952246;

        public static int common_router_settings = 2131952265;

        public static int concentration = 2131952275;

        public static int config_fail = 2131952301;

        public static int config_progress_step1 = 2131952327;

        public static int config_progress_step2 = 2131952328;

        public static int config_progress_step3 = 2131952329;

        public static int confirm_password = 2131952384;

        public static int connect = 2131952388;

        public static int contact = 2131952401;

        public static int contact_details = 2131952404;

        public static int contact_email = 2131952405;

        public static int contact_limt_msg = 2131952406;

        public static int contact_message = 2131952407;

        public static int contact_x = 2131952408;

        public static int contact_youtube = 2131952409;

        public static int create_account = 2131952416;

        public static int create_home = 2131952419;

        public static int current_network_disconnect = 2131952422;

        public static int current_network_good = 2131952423;

        public static int current_network_poor = 2131952424;

        public static int current_version = 2131952426;

        public static int data_upgrade = 2131952439;

        public static int de_str = 2131952444;

        public static int dear_User = 2131952445;

        public static int default_notification_channel_id = 2131952448;

        public static int del_success = 2131952449;

        public static int delete = 2131952450;

        public static int delete_account_describe1 = 2131952451;

        public static int delete_account_describe1_other = 2131952452;

        public static int delete_account_describe2 = 2131952453;

        public static int delete_file = 2131952454;

        public static int deleting_multiple_files = 2131952458;

        public static int deselect = 2131952459;

        public static int detect_alarm_settings_describe = 2131952460;

        public static int detection_alarm_timing_describe = 2131952461;

        public static int dev_next_step = 2131952464;

        public static int dev_next_step_1 = 2131952465;

        public static int dev_next_step_2 = 2131952466;

        public static int dev_next_step_3 = 2131952467;

        public static int dev_next_step_4 = 2131952468;

        public static int dev_next_step_5 = 2131952469;

        public static int dev_next_step_6 = 2131952470;

        public static int dev_off_tips = 2131952471;

        public static int dev_run_time = 2131952472;

        public static int device_disconnect_time = 2131952496;

        public static int device_name = 2131952519;

        public static int device_network_no_log = 2131952524;

        public static int device_network_upload_fail = 2131952527;

        public static int device_not_support_decibel_switch = 2131952531;

        public static int device_not_support_lullaby = 2131952532;

        public static int device_not_support_motion_detected = 2131952533;

        public static int device_not_support_motion_tracking = 2131952534;

        public static int device_not_support_offline_reminder = 2131952535;

        public static int device_not_support_privacy_mode = 2131952536;

        public static int device_offline = 2131952538;

        public static int device_share_no_auth = 2131952549;

        public static int device_type = 2131952555;

        public static int devices_setting_up = 2131952579;

        public static int distribution_network_step_1 = 2131952588;

        public static int distribution_network_step_2 = 2131952589;

        public static int distribution_network_step_3 = 2131952590;

        public static int distribution_network_step_4 = 2131952591;

        public static int do_not_disturb_period_settings = 2131952622;

        public static int download = 2131952652;

        public static int download_failed = 2131952654;

        public static int download_success = 2131952655;

        public static int edit_nickname = 2131952676;

        public static int electronic_fence = 2131952678;

        public static int email_not_empty = 2131952679;

        public static int en_str = 2131952682;

        public static int enter_pwd = 2131952683;

        public static int es_str = 2131952693;

        public static int europe = 2131952694;

        public static int everyday = 2131952695;

        public static int exit_submit_feedback_content = 2131952699;

        public static int exit_submit_feedback_title = 2131952700;

        public static int expression_mode = 2131952706;

        public static int fail = 2131952713;

        public static int family_add_other_room = 2131952718;

        public static int family_create = 2131952723;

        public static int family_create_fail = 2131952724;

        public static int family_create_success = 2131952726;

        public static int family_device = 2131952730;

        public static int family_improve_family_information = 2131952734;

        public static int family_invitation_message = 2131952740;

        public static int family_join_tips_content = 2131952743;

        public static int family_join_tips_content_ca = 2131952744;

        public static int family_join_tips_title = 2131952745;

        public static int family_manage_title = 2131952752;

        public static int family_manger = 2131952753;

        public static int family_member_time_remain_hours = 2131952762;

        public static int family_members_del = 2131952763;

        public static int family_members_info_nick_name_click = 2131952764;

        public static int family_members_info_role = 2131952765;

        public static int family_members_info_title = 2131952766;

        public static int family_members_info_user = 2131952767;

        public static int family_name_input_tips = 2131952775;

        public static int family_name_title = 2131952777;

        public static int family_not_login = 2131952778;

        public static int family_room_title = 2131952832;

        public static int family_setting = 2131952834;

        public static int feedback_content_empty_tips = 2131952848;

        public static int feedback_content_hint = 2131952849;

        public static int feedback_content_max_size = 2131952850;

        public static int feedback_content_min_size = 2131952851;

        public static int feedback_describe = 2131952853;

        public static int feedback_faq = 2131952855;

        public static int feedback_hint_barcode = 2131952856;

        public static int feedback_hint_brand = 2131952857;

        public static int feedback_hint_email = 2131952858;

        public static int feedback_hint_issues = 2131952859;

        public static int feedback_hint_series = 2131952860;

        public static int feedback_list_content_title = 2131952861;

        public static int feedback_list_empty_tips = 2131952862;

        public static int feedback_list_empty_tips_2 = 2131952863;

        public static int feedback_submit_fail_tips = 2131952865;

        public static int feedback_submit_select_type = 2131952866;

        public static int feedback_submit_select_type_tips = 2131952867;

        public static int feedback_submit_success_tips = 2131952868;

        public static int finish = 2131952876;

        public static int firmware_no_update_one = 2131952883;

        public static int format_failed = 2131952900;

        public static int fr_str = 2131952902;

        public static int function = 2131952912;

        public static int gear_adjustment = 2131952920;

        public static int gears_position = 2131952921;

        public static int get_data_failure = 2131952928;

        public static int get_file_failed = 2131952929;

        public static int get_qr_code_fail = 2131952930;

        public static int get_version_info_failed = 2131952932;

        public static int go_set = 2131952939;

        public static int group_filter_reset = 2131952995;

        public static int guide_video_title = 2131953016;

        public static int head_icon = 2131953023;

        public static int heating = 2131953029;

        public static int high_temperature_threshold_alarm = 2131953034;

        public static int homadv_network_unavailable_dialog_tip = 2131953037;

        public static int home = 2131953041;

        public static int home_adv_page_error = 2131953109;

        public static int home_management = 2131953169;

        public static int home_name_not_empty = 2131953171;

        public static int home_name_size_limit = 2131953172;

        public static int home_security_set_password_success = 2131953207;

        public static int home_settings = 2131953209;

        public static int homekit_add_device_fail = 2131953214;

        public static int hs_hosting_remark = 2131953390;

        public static int hs_location_remark_placeholder = 2131953412;

        public static int input_account_error = 2131953588;

        public static int input_email_code_tips = 2131953589;

        public static int input_join_family_code = 2131953591;

        public static int input_join_family_code_tips = 2131953592;

        public static int input_login_password = 2131953593;

        public static int input_password = 2131953595;

        public static int input_remark_limit = 2131953598;

        public static int input_room_name_tips = 2131953599;

        public static int input_verification_code = 2131953601;

        public static int ipc_alarm_detected_feature_list = 2131953676;

        public static int ipc_alarm_timer_settings_txt = 2131953688;

        public static int ipc_alarm_type_motion_detected_txt = 2131953689;

        public static int ipc_album_settings = 2131953699;

        public static int ipc_basic_calibration = 2131953751;

        public static int ipc_basic_calibration_text = 2131953752;

        public static int ipc_basic_feature_list = 2131953753;

        public static int ipc_basic_night_vision = 2131953761;

        public static int ipc_basic_night_vision_auto = 2131953762;

        public static int ipc_basic_night_vision_off = 2131953763;

        public static int ipc_basic_night_vision_on = 2131953764;

        public static int ipc_basic_osd_watermark = 2131953765;

        public static int ipc_basic_picture_flip = 2131953766;

        public static int ipc_basic_playback = 2131953768;

        public static int ipc_basic_record = 2131953769;

        public static int ipc_basic_status_indicator = 2131953772;

        public static int ipc_basic_talkmode = 2131953773;

        public static int ipc_basic_talkmode_one = 2131953774;

        public static int ipc_basic_talkmode_one_tips = 2131953775;

        public static int ipc_basic_talkmode_two = 2131953776;

        public static int ipc_basic_talkmode_two_tips = 2131953777;

        public static int ipc_basic_talkmode_txt = 2131953778;

        public static int ipc_call_on_pip = 2131953793;

        public static int ipc_date_of_album_today = 2131953991;

        public static int ipc_display_contrast = 2131954025;

        public static int ipc_firmware_update = 2131954119;

        public static int ipc_motion_detected_no_data = 2131954193;

        public static int ipc_motion_detected_switch_settings = 2131954194;

        public static int ipc_motion_sensitivity_select = 2131954206;

        public static int ipc_motion_switch = 2131954210;

        public static int ipc_motion_tracking_settings = 2131954216;

        public static int ipc_multi_view_video_saved = 2131954229;

        public static int ipc_panel_button_direction = 2131954246;

        public static int ipc_panel_button_hibernate = 2131954248;

        public static int ipc_panel_button_message = 2131954252;

        public static int ipc_panel_button_screenshot = 2131954256;

        public static int ipc_panel_v3_recording = 2131954270;

        public static int ipc_panel_v3_screenshot_saved = 2131954271;

        public static int ipc_pc_client_introduce = 2131954277;

        public static int ipc_pc_client_translate = 2131954278;

        public static int ipc_permission_request = 2131954283;

        public static int ipc_permission_storage = 2131954286;

        public static int ipc_qrpair_button_help = 2131954303;

        public static int ipc_qrpair_button_next = 2131954304;

        public static int ipc_qrpair_help_tip = 2131954306;

        public static int ipc_qrpair_help_title = 2131954307;

        public static int ipc_receiver_disturb_hint = 2131954320;

        public static int ipc_record_setting = 2131954335;

        public static int ipc_recording_on_pip = 2131954354;

        public static int ipc_resolution_hd = 2131954360;

        public static int ipc_resolution_sd = 2131954362;

        public static int ipc_save_photo_reminder = 2131954376;

        public static int ipc_sdcard_capacity = 2131954378;

        public static int ipc_sdcard_capacity_residue = 2131954379;

        public static int ipc_sdcard_capacity_total = 2131954380;

        public static int ipc_sdcard_capacity_used = 2131954381;

        public static int ipc_sdcard_format = 2131954382;

        public static int ipc_sdcard_record_mode_ctns = 2131954402;

        public static int ipc_sdcard_record_mode_event = 2131954404;

        public static int ipc_sdcard_record_mode_settings = 2131954406;

        public static int ipc_sdcard_record_switch = 2131954409;

        public static int ipc_sdcard_remove = 2131954410;

        public static int ipc_sdcard_settings = 2131954411;

        public static int ipc_setting_advanced_setting = 2131954419;

        public static int ipc_settings_device_sound = 2131954465;

        public static int ipc_settings_device_volume = 2131954466;

        public static int ipc_settings_display_adjust_title = 2131954468;

        public static int ipc_settings_nightvision_mode = 2131954484;

        public static int ipc_settings_page_basic_function_txt = 2131954497;

        public static int ipc_settings_page_storage_txt = 2131954500;

        public static int ipc_settings_sd_mute_record = 2131954523;

        public static int ipc_settings_sd_record_loop = 2131954524;

        public static int ipc_settings_status_high = 2131954530;

        public static int ipc_settings_status_low = 2131954531;

        public static int ipc_settings_status_mid = 2131954532;

        public static int ipc_sound_detected_switch_settings = 2131954585;

        public static int ipc_sound_sensitivity_settings = 2131954589;

        public static int ipc_state_busy = 2131954593;

        public static int ipc_status_sdcard_format = 2131954599;

        public static int ipc_switch_off = 2131954607;

        public static int ipc_switch_on = 2131954608;

        public static int ipc_talking_on_pip = 2131954610;

        public static int ipc_two_way_call_camera_title = 2131954628;

        public static int it_str = 2131954667;

        public static int item_feedback = 2131954668;

        public static int join_family = 2131954673;

        public static int join_home = 2131954674;

        public static int live_rec = 2131954724;

        public static int loading_desc_1 = 2131954730;

        public static int log_upload_content = 2131954744;

        public static int login = 2131954747;

        public static int login_email = 2131954772;

        public static int login_error_gotologin = 2131954773;

        public static int login_failed = 2131954776;

        public static int login_failed_too_many_retry = 2131954777;

        public static int login_forget = 2131954779;

        public static int login_getcode_button = 2131954781;

        public static int login_getcode_resend = 2131954782;

        public static int login_now = 2131954786;

        public static int login_privacy_title = 2131954797;

        public static int login_session_expired = 2131954814;

        public static int login_success = 2131954816;

        public static int logout = 2131954823;

        public static int logout_failed = 2131954824;

        public static int lots_equipment = 2131954825;

        public static int lots_rooms = 2131954826;

        public static int low_temperature_threshold_alarm = 2131954828;

        public static int lullaby = 2131954830;

        public static int lullaby_song_0 = 2131954831;

        public static int lullaby_song_1 = 2131954832;

        public static int lullaby_song_2 = 2131954833;

        public static int lullaby_song_3 = 2131954834;

        public static int lullaby_song_4 = 2131954835;

        public static int lullaby_song_5 = 2131954836;

        public static int main_find_dev_num = 2131954853;

        public static int mcu_module = 2131954892;

        public static int member_invitation_agin = 2131954893;

        public static int member_invitation_remove = 2131954894;

        public static int member_role_setting_admin = 2131954895;

        public static int member_role_setting_member = 2131954896;

        public static int member_role_setting_title = 2131954897;

        public static int members_add_device_tips = 2131954899;

        public static int members_add_device_tips_title = 2131954900;

        public static int members_finish_family = 2131954901;

        public static int members_leave_tips_content = 2131954902;

        public static int members_leave_tips_title = 2131954903;

        public static int members_remove_tips = 2131954904;

        public static int menu_help = 2131954905;

        public static int menu_history = 2131954906;

        public static int menu_settings = 2131954907;

        public static int menu_share = 2131954908;

        public static int menu_title_share = 2131954914;

        public static int message_center = 2131954915;

        public static int message_center_alarm_detection_title = 2131954917;

        public static int message_center_family = 2131954923;

        public static int message_center_no_unred = 2131954930;

        public static int message_center_notify = 2131954931;

        public static int message_center_permission_no_open = 2131954934;

        public static int message_dnd_add = 2131954937;

        public static int message_dnd_device = 2131954939;

        public static int message_dnd_endTime = 2131954940;

        public static int message_dnd_fri = 2131954942;

        public static int message_dnd_mon = 2131954943;

        public static int message_dnd_nextDay = 2131954945;

        public static int message_dnd_sat = 2131954947;

        public static int message_dnd_schedule = 2131954948;

        public static int message_dnd_select_device = 2131954949;

        public static int message_dnd_startTime = 2131954950;

        public static int message_dnd_sun = 2131954951;

        public static int message_dnd_thu = 2131954953;

        public static int message_dnd_tue = 2131954954;

        public static int message_dnd_wed = 2131954955;

        public static int milk_search_hint = 2131954958;

        public static int milk_search_no_data = 2131954959;

        public static int milk_temperature = 2131954960;

        public static int mime = 2131954961;

        public static int minus_sign = 2131954970;

        public static int modify_password_rule = 2131954976;

        public static int modify_password_success = 2131954977;

        public static int monitor_designated_screen_settings = 2131954980;

        public static int motion_area_warn = 2131954987;

        public static int msg_bulk_mode_scanned = 2131954988;

        public static int msg_camera_framework_bug = 2131954989;

        public static int msg_center_del_all = 2131954990;

        public static int msg_center_del_all_cancel = 2131954991;

        public static int msg_default_format = 2131954992;

        public static int msg_default_meta = 2131954993;

        public static int msg_default_status = 2131954994;

        public static int msg_default_time = 2131954995;

        public static int msg_default_type = 2131954996;

        public static int msg_notification = 2131954997;

        public static int networking_module = 2131955100;

        public static int new_member = 2131955102;

        public static int new_share = 2131955103;

        public static int nickname_edit_failed = 2131955107;

        public static int no_account_login = 2131955112;

        public static int no_files = 2131955120;

        public static int no_timer_data = 2131955128;

        public static int none = 2131955136;

        public static int notification_channal_name = 2131955147;

        public static int notification_title = 2131955148;

        public static int num_0 = 2131955149;

        public static int nvr_storage_page_none = 2131955152;

        public static int off_minutes = 2131955155;

        public static int official_website = 2131955156;

        public static int only_once = 2131955160;

        public static int open_ble_control_tips = 2131955166;

        public static int open_ble_tips = 2131955167;

        public static int open_push_notification = 2131955175;

        public static int ota_auto_update = 2131955184;

        public static int ota_new_version = 2131955217;

        public static int out_room_device = 2131955250;

        public static int panel_add_shortcut = 2131955255;

        public static int permission_content_notification = 2131955288;

        public static int permission_title = 2131955291;

        public static int person = 2131955292;

        public static int pl_str = 2131955350;

        public static int play_list = 2131955351;

        public static int please_connect_power = 2131955356;

        public static int please_enter_pwd = 2131955357;

        public static int please_input_new_email = 2131955359;

        public static int please_select_play_lullaby = 2131955362;

        public static int plus_sign = 2131955363;

        public static int pps_format_succeed = 2131955387;

        public static int pps_open_recording = 2131955398;

        public static int press_set_dev = 2131955426;

        public static int privacy = 2131955429;

        public static int privacy_mode_on_limit_tip = 2131955432;

        public static int product_camera_baby_monitor_name = 2131955438;

        public static int product_camera_baby_monitor_name_all = 2131955439;

        public static int product_camera_milk_maker_describe = 2131955440;

        public static int product_camera_milk_maker_name = 2131955441;

        public static int product_camera_monitor_describe = 2131955442;

        public static int product_pump_describe = 2131955443;

        public static int product_pump_name = 2131955444;

        public static int ps_camera = 2131955453;

        public static int ps_camera_roll = 2131955454;

        public static int ps_cancel = 2131955456;

        public static int ps_completed = 2131955460;

        public static int ps_current_month = 2131955462;

        public static int ps_current_week = 2131955463;

        public static int ps_data_exception = 2131955464;

        public static int ps_data_null = 2131955465;

        public static int ps_empty_title = 2131955472;

        public static int ps_error = 2131955473;

        public static int ps_go_setting = 2131955475;

        public static int ps_jurisdiction = 2131955476;

        public static int ps_know = 2131955477;

        public static int ps_long_chart = 2131955478;

        public static int ps_message_max_num = 2131955480;

        public static int ps_photograph = 2131955488;

        public static int ps_please_select = 2131955491;

        public static int ps_preview = 2131955492;

        public static int ps_preview_num = 2131955494;

        public static int ps_prompt = 2131955495;

        public static int ps_select = 2131955506;

        public static int ps_take_picture = 2131955517;

        public static int ps_use_camera = 2131955519;

        public static int ps_warning = 2131955523;

        public static int pump_dev_add_fail = 2131955525;

        public static int pump_dev_add_success = 2131955526;

        public static int pump_dev_adding = 2131955527;

        public static int pump_dev_bind_name = 2131955528;

        public static int pump_dev_num = 2131955529;

        public static int pump_name_not_empty = 2131955530;

        public static int pump_name_size_limit = 2131955531;

        public static int pwd_error = 2131955545;

        public static int qr_connet = 2131955550;

        public static int recent = 2131955563;

        public static int recommend = 2131955565;

        public static int record_list = 2131955568;

        public static int register_success = 2131955582;

        public static int remote_reboot_repeat_default_once = 2131955591;

        public static int remove_dev_content_tips = 2131955598;

        public static int remove_dev_data = 2131955599;

        public static int remove_dev_only = 2131955600;

        public static int remove_dev_tips = 2131955601;

        public static int remove_dev_title = 2131955602;

        public static int remove_dev_title_new = 2131955603;

        public static int remove_device = 2131955604;

        public static int repeat = 2131955609;

        public static int report_contact = 2131955617;

        public static int report_history_title = 2131955618;

        public static int report_time = 2131955619;

        public static int report_type = 2131955620;

        public static int report_type_1 = 2131955621;

        public static int report_type_2 = 2131955622;

        public static int report_type_3 = 2131955623;

        public static int reset_factory_dev_content_tips = 2131955625;

        public static int reset_factory_dev_title = 2131955626;

        public static int result_text = 2131955629;

        public static int role_manage_admin_rule = 2131955639;

        public static int role_manage_auto = 2131955640;

        public static int role_manage_device = 2131955641;

        public static int role_manage_device_members_rule = 2131955642;

        public static int role_manage_family = 2131955643;

        public static int role_manage_members = 2131955644;

        public static int role_manage_members_no_user = 2131955645;

        public static int role_manage_members_rule = 2131955646;

        public static int role_manage_name = 2131955647;

        public static int role_manage_onkey_auto = 2131955648;

        public static int role_manage_rule = 2131955649;

        public static int room = 2131955650;

        public static int room_del_fail = 2131955652;

        public static int room_del_success = 2131955653;

        public static int room_del_tips_content = 2131955654;

        public static int room_del_tips_title = 2131955655;

        public static int room_min_count_del_tips = 2131955660;

        public static int room_name = 2131955661;

        public static int room_name_not_empty = 2131955662;

        public static int room_name_size_limit = 2131955663;

        public static int room_no_add_dev = 2131955664;

        public static int room_setting = 2131955667;

        public static int room_update_name_success = 2131955669;

        public static int save = 2131955683;

        public static int save_success = 2131955686;

        public static int scan_dev_tips = 2131955687;

        public static int scene_no_repeat_selected = 2131955810;

        public static int scene_today = 2131955876;

        public static int screen_adjustment_describe = 2131955897;

        public static int screenshot_saved_failed = 2131955898;

        public static int select = 2131955910;

        public static int select_region = 2131955915;

        public static int send_verify_code_failed = 2131955923;

        public static int series = 2131955924;

        public static int service_agreement = 2131955926;

        public static int set_center_account = 2131955931;

        public static int set_decibel_switch_failed = 2131955932;

        public static int set_mode_record_event_success = 2131955935;

        public static int set_mode_record_success = 2131955936;

        public static int set_new_password = 2131955937;

        public static int set_news = 2131955938;

        public static int set_off_record = 2131955940;

        public static int set_off_record_success = 2131955941;

        public static int set_open_record = 2131955942;

        public static int set_open_record_success = 2131955943;

        public static int set_shutdown_time = 2131955946;

        public static int setting_family_add_members = 2131955949;

        public static int setting_family_alter_name_success = 2131955950;

        public static int setting_family_def_name = 2131955951;

        public static int setting_family_del = 2131955952;

        public static int setting_family_del_tips = 2131955953;

        public static int setting_family_del_title = 2131955954;

        public static int setting_family_effective_day = 2131955955;

        public static int setting_family_join = 2131955956;

        public static int setting_family_join_2 = 2131955957;

        public static int setting_family_join_3 = 2131955958;

        public static int setting_family_join_4 = 2131955959;

        public static int setting_family_my_count = 2131955960;

        public static int setting_family_permission_manage = 2131955961;

        public static int setting_family_role_1 = 2131955962;

        public static int setting_family_role_2 = 2131955963;

        public static int setting_family_role_3 = 2131955964;

        public static int setting_family_role_4 = 2131955965;

        public static int setting_family_role_5 = 2131955966;

        public static int setting_family_room_manage = 2131955967;

        public static int setting_up_geo_fence = 2131955971;

        public static int settings = 2131955974;

        public static int skip_login = 2131955998;

        public static int sound_detection = 2131956017;

        public static int start_call_failed = 2131956057;

        public static int start_dev = 2131956058;

        public static int start_record_saved_failed = 2131956059;

        public static int stimulation_mode = 2131956065;

        public static int stop_call_success = 2131956066;

        public static int stop_record_saved_failed = 2131956067;

        public static int storage_formatting_error = 2131956068;

        public static int storage_formatting_exception = 2131956069;

        public static int str_dev_set_local_tips = 2131956070;

        public static int str_dev_set_tips = 2131956071;

        public static int str_get_qrcode_fail = 2131956072;

        public static int str_start_device_title = 2131956073;

        public static int success = 2131956079;

        public static int temperature = 2131956093;

        public static int temperature_setting = 2131956094;

        public static int temperature_settings_tip = 2131956095;

        public static int temperature_settings_tip_min = 2131956096;

        public static int temperature_unit = 2131956097;

        public static int theme_style = 2131956103;

        public static int thing_account_gotobind = 2131956124;

        public static int thing_activator_dev_off_line_warn_tx = 2131956229;

        public static int thing_activator_ezAp_failure = 2131956245;

        public static int thing_activator_ez_notice_title = 2131956254;

        public static int thing_activator_failure_tips = 2131956256;

        public static int thing_activator_ip_address = 2131956285;

        public static int thing_activator_matter_search_ing_title = 2131956341;

        public static int thing_activator_matter_search_timeout_title = 2131956346;

        public static int thing_activator_off_line_warn = 2131956362;

        public static int thing_activator_qrcodeSub_failure = 2131956416;

        public static int thing_activator_qrcode_failure2 = 2131956417;

        public static int thing_activator_qrcode_failure3 = 2131956418;

        public static int thing_activator_qrcode_failure4 = 2131956419;

        public static int thing_activator_tryAgain = 2131956472;

        public static int thing_add_share_nickname = 2131956545;

        public static int thing_agree = 2131956571;

        public static int thing_all_devices = 2131956587;

        public static int thing_authority_management_dataAuthorization_tips = 2131956622;

        public static int thing_authority_management_dataAuthorization_title = 2131956623;

        public static int thing_authority_management_marketingPush_tips_2 = 2131956626;

        public static int thing_authority_management_marketingPush_title = 2131956627;

        public static int thing_bang_title = 2131956637;

        public static int thing_bind_email = 2131956650;

        public static int thing_bound_again_tips = 2131956713;

        public static int thing_cancel = 2131956722;

        public static int thing_change_login_keyword = 2131956724;

        public static int thing_confirm = 2131956757;

        public static int thing_connect = 2131956759;

        public static int thing_copied = 2131956783;

        public static int thing_copy = 2131956784;

        public static int thing_dark_mode = 2131956806;

        public static int thing_dark_mode_description = 2131956807;

        public static int thing_dark_mode_follow_system = 2131956808;

        public static int thing_debug_language_mode = 2131956820;

        public static int thing_debug_language_use_system_lang = 2131956828;

        public static int thing_device_detail_evaluation_device_title = 2131956887;

        public static int thing_device_network_detect_retry = 2131956936;

        public static int thing_device_network_status_init = 2131956938;

        public static int thing_device_upgrade_all_devices_updated = 2131956959;

        public static int thing_device_upgrade_title = 2131956971;

        public static int thing_disagree_logoff = 2131956992;

        public static int thing_enter_keyword_tip = 2131957033;

        public static int thing_equipment_information = 2131957035;

        public static int thing_ez_current_no_wifi = 2131957045;

        public static int thing_ez_help = 2131957049;

        public static int thing_firmware_auto_upgrade_switch_desc = 2131957071;

        public static int thing_firmware_auto_upgrade_switch_open_tip = 2131957073;

        public static int thing_gesture_not_correct = 2131957111;

        public static int thing_gprs_locate = 2131957137;

        public static int thing_homekit_accessory_remove_failure = 2131957199;

        public static int thing_homekit_bindable = 2131957203;

        public static int thing_homekit_binded = 2131957204;

        public static int thing_input_email = 2131957238;

        public static int thing_input_validate_code = 2131957242;

        public static int thing_ipc_qr_tip_txt = 2131957252;

        public static int thing_light_scene_brightness = 2131957279;

        public static int thing_load_error = 2131957330;

        public static int thing_location_tips = 2131957342;

        public static int thing_login_change_email = 2131957345;

        public static int thing_login_change_email_title = 2131957346;

        public static int thing_login_modify_password = 2131957370;

        public static int thing_login_register_nostate = 2131957375;

        public static int thing_login_waring_email = 2131957384;

        public static int thing_login_youremail = 2131957388;

        public static int thing_logoff_conform = 2131957390;

        public static int thing_logoff_continue = 2131957391;

        public static int thing_logoff_forever = 2131957392;

        public static int thing_logoff_query_sure = 2131957395;

        public static int thing_logoff_title = 2131957397;

        public static int thing_message_alarm_dnd_schedule_off = 2131957490;

        public static int thing_message_all_device_dnd_tip = 2131957495;

        public static int thing_message_dnd_device_count_tip = 2131957500;

        public static int thing_message_push_title = 2131957516;

        public static int thing_message_sub_device = 2131957518;

        public static int thing_mobile_push = 2131957562;

        public static int thing_movement_title = 2131957567;

        public static int thing_new_guide_tip = 2131957652;

        public static int thing_no_data = 2131957656;

        public static int thing_not_repeat_notice = 2131957672;

        public static int thing_not_repeat_notice_desc = 2131957673;

        public static int thing_only_system_notice = 2131957681;

        public static int thing_panel_device_tz = 2131957749;

        public static int thing_permission_manager_external_desc = 2131957778;

        public static int thing_permission_manager_external_title = 2131957779;

        public static int thing_permission_manager_notification_desc = 2131957795;

        public static int thing_permission_manager_notification_title = 2131957796;

        public static int thing_permission_manager_photos_title = 2131957800;

        public static int thing_personal_access_device = 2131957808;

        public static int thing_personal_access_device_explanation = 2131957809;

        public static int thing_personal_data = 2131957810;

        public static int thing_personalcenter_time_zone = 2131957812;

        public static int thing_phone_notice = 2131957814;

        public static int thing_privacy_children_policy = 2131957825;

        public static int thing_privacy_permission_audio = 2131957826;

        public static int thing_privacy_permission_audio_tips = 2131957827;

        public static int thing_privacy_permission_location = 2131957828;

        public static int thing_privacy_permission_location_tips = 2131957829;

        public static int thing_privacy_permission_setting = 2131957832;

        public static int thing_privacy_permission_video = 2131957835;

        public static int thing_privacy_permission_video_tips = 2131957836;

        public static int thing_re_connect = 2131957866;

        public static int thing_set_password = 2131958030;

        public static int thing_set_photoalbum = 2131958032;

        public static int thing_setting_device_alarm = 2131958034;

        public static int thing_share_fail = 2131958064;

        public static int thing_share_others = 2131958068;

        public static int thing_share_succeed = 2131958074;

        public static int thing_short_note_notice = 2131958104;

        public static int thing_show_account_email = 2131958108;

        public static int thing_start_system_notice = 2131958235;

        public static int thing_system_notice = 2131958249;

        public static int thing_system_warin = 2131958250;

        public static int thing_timer_success_notification = 2131958263;

        public static int thing_user_account_code = 2131958296;

        public static int thingbz_mk_camera_privacy = 2131958353;

        public static int timer = 2131958367;

        public static int timer_add_failure = 2131958368;

        public static int timer_add_out_limited = 2131958369;

        public static int tip_feedback_input_barcode = 2131958380;

        public static int tip_feedback_input_brand = 2131958381;

        public static int tip_feedback_input_content = 2131958382;

        public static int tip_feedback_input_email = 2131958383;

        public static int tip_feedback_input_series = 2131958384;

        public static int tip_feedback_length_barcode = 2131958385;

        public static int tip_feedback_length_brand = 2131958386;

        public static int tip_feedback_length_content = 2131958387;

        public static int tip_feedback_length_email = 2131958388;

        public static int tip_feedback_length_series = 2131958389;

        public static int tip_feedback_submmit_failed = 2131958390;

        public static int tip_feedback_submmit_success = 2131958391;

        public static int tip_get_verify_code_too_much = 2131958393;

        public static int tip_guide_video_list_failed = 2131958394;

        public static int tip_nickname_empty = 2131958395;

        public static int tip_open_auto_startup = 2131958396;

        public static int tip_password_update_failed_same = 2131958397;

        public static int tip_privacy_mode = 2131958398;

        public static int tip_record_min_time = 2131958399;

        public static int tip_search_product_failed = 2131958400;

        public static int tip_select_files = 2131958401;

        public static int tip_select_timezone = 2131958402;

        public static int title_device_offline = 2131958404;

        public static int try_again_get_code = 2131958414;

        public static int try_config_again = 2131958415;

        public static int turn_off_do_not_disturb = 2131958419;

        public static int uispecs_switch_close = 2131958449;

        public static int uispecs_switch_open = 2131958450;

        public static int unit_01 = 2131958454;

        public static int unit_celsius = 2131958455;

        public static int unit_fahrenheit = 2131958456;

        public static int unset = 2131958457;

        public static int update_email_failed = 2131958463;

        public static int update_email_success = 2131958464;

        public static int update_night_vision_failed = 2131958468;

        public static int update_no_new_version = 2131958469;

        public static int update_password_failed = 2131958473;

        public static int update_ready_download_title = 2131958474;

        public static int user_account_info = 2131958484;

        public static int user_agree_terms_agreement = 2131958485;

        public static int user_email_empty = 2131958487;

        public static int user_email_length = 2131958488;

        public static int user_email_limit = 2131958489;

        public static int user_name_length = 2131958493;

        public static int user_name_limit = 2131958494;

        public static int user_privacy_agreement_1 = 2131958496;

        public static int user_register_failed = 2131958497;

        public static int user_register_success = 2131958498;

        public static int user_time = 2131958503;

        public static int username_phone_is_null = 2131958506;

        public static int verify_code_error = 2131958508;

        public static int verify_code_have_not_receive = 2131958509;

        public static int verify_code_have_not_receive_content_1 = 2131958510;

        public static int verify_code_have_not_receive_title = 2131958511;

        public static int verify_code_not_received = 2131958512;

        public static int verify_code_resend = 2131958513;

        public static int verify_code_sent = 2131958514;

        public static int verify_code_timing = 2131958515;

        public static int verity_fail = 2131958516;

        public static int version_check = 2131958517;

        public static int virtual_dev_id = 2131958520;

        public static int volume_adjustment = 2131958540;

        public static int waiting_perfection = 2131958542;

        public static int weak_password = 2131958561;

        public static int which_room_has_device = 2131958573;

        public static int wifi_5ghz_change_2_4ghz = 2131958637;

        public static int wifi_signal_strength = 2131958649;

        public static int zero_percent = 2131958670;

        private string() {
        }
    }

    public static final class style {
        public static int BottomFullDialog = 2132017458;

        public static int ResultButton = 2132017562;

        public static int Theme_App = 2132017789;

        public static int app_input = 2132018443;

        public static int app_top_txt = 2132018444;

        public static int customTabLayoutStyle = 2132018450;

        public static int customTabTextAppearance = 2132018451;

        public static int customTabTextAppearanceSelected = 2132018452;

        public static int device_panel_item = 2132018454;

        public static int device_setting_item_describe = 2132018455;

        public static int device_setting_item_main = 2132018456;

        public static int device_setting_item_option = 2132018457;

        public static int device_setting_title = 2132018458;

        public static int family_code_container = 2132018475;

        public static int feedback_item = 2132018476;

        public static int region_tab = 2132018517;

        public static int search_milk_item = 2132018518;

        public static int search_milk_title = 2132018519;

        public static int style_XY = 2132018520;

        public static int style_Xy = 2132018521;

        public static int style_Xy0 = 2132018522;

        public static int style_x0Y = 2132018523;

        public static int style_x0y = 2132018524;

        public static int style_xY = 2132018525;

        public static int style_xy = 2132018526;

        public static int style_xy0 = 2132018527;

        public static int verify_code_container = 2132018558;

        public static int verify_code_container2 = 2132018559;

        public static int picker_view_slide_anim = 2132043264;

        public static int verify_code_edittext = 2132018560;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] TopTitleView = {2130968734, 2130969303, 2130969351, 2130969565, 2130969566, 2130969567,
                2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969693, 2130969696,
                2130969698, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719,
                2130969720, 2130969721, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005,
                2130970006, 2130970007, 2130970008, 2130970009, 2130970570, 2130970663};

        public static int TopTitleView_bgColor;

        public static int TopTitleView_height = 1;

        public static int TopTitleView_imgPadding = 2;

        public static int TopTitleView_leftImg = 3;

        public static int TopTitleView_leftImgH = 4;

        public static int TopTitleView_leftImgW = 5;

        public static int TopTitleView_leftMargin = 6;

        public static int TopTitleView_leftTxt = 7;

        public static int TopTitleView_leftTxtColor = 8;

        public static int TopTitleView_leftTxtSize = 9;

        public static int TopTitleView_leftTxtStyle = 10;

        public static int TopTitleView_leftType = 11;

        public static int TopTitleView_maxLeftWidth = 12;

        public static int TopTitleView_maxMiddleWidth = 13;

        public static int TopTitleView_maxRightWidth = 14;

        public static int TopTitleView_midImgH = 15;

        public static int TopTitleView_midImgW = 16;

        public static int TopTitleView_midMargin = 17;

        public static int TopTitleView_midTxt1 = 18;

        public static int TopTitleView_midTxt2 = 19;

        public static int TopTitleView_midTxtColor = 20;

        public static int TopTitleView_midTxtSize = 21;

        public static int TopTitleView_midTxtStyle = 22;

        public static int TopTitleView_middleType = 23;

        public static int TopTitleView_rightImg1 = 24;

        public static int TopTitleView_rightImg2 = 25;

        public static int TopTitleView_rightImgH = 26;

        public static int TopTitleView_rightImgW = 27;

        public static int TopTitleView_rightMargin = 28;

        public static int TopTitleView_rightTxt = 29;

        public static int TopTitleView_rightTxtColor = 30;

        public static int TopTitleView_rightTxtSize = 31;

        public static int TopTitleView_rightTxtStyle = 32;

        public static int TopTitleView_rightType = 33;

        public static int TopTitleView_txtMarquee = 34;

        public static int TopTitleView_width = 35;

        public static int WrapLayout_Layout_android_layout_gravity;

        public static int WrapLayout_android_gravity;

        public static int WrapLayout_android_horizontalSpacing = 1;

        public static int WrapLayout_android_verticalSpacing = 2;

        public static int[] WrapLayout = {16842927, 16843028, 16843029};

        public static int[] WrapLayout_Layout = {16842931};

        private styleable() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132148229;

        private xml() {
        }
    }
}
