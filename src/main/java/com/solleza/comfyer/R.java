package com.solleza.comfyer;

public final class R {
    public static final class attr {
        public static int tickColor = 2130970497;

        public static int tickCount = 2130970500;

        public static int tickWidth = 2130970507;

        private attr() {
        }
    }

    public static final class bool {
        public static int is_alexa_flip_support = 2131034118;

        public static int is_alexa_to_thingpp_support = 2131034119;

        public static int is_huawei_pkg = 2131034121;

        public static int is_show_alexa_oem_account = 2131034123;

        public static int is_support_google_iap = 2131034124;

        public static int use_device_detail_mini_program = 2131034128;

        private bool() {
        }
    }

    public static final class color {
        public static int color_007aff = 2131099771;

        public static int color_80_000000 = 2131099813;

        public static int app_bg_color = 2131099687;

        public static int black = 2131099706;

        public static int home_index_bg_start_color = 2131100005;

        public static int list_bg_color = 2131100037;

        public static int list_line_color = 2131100040;

        public static int list_primary_color = 2131100041;

        public static int list_secondary_color = 2131100042;

        public static int list_sub_color = 2131100043;

        public static int navbar_bg_color = 2131100682;

        public static int navbar_font_color = 2131100683;

        public static int notice_bg_color = 2131100685;

        public static int notice_font_color = 2131100686;

        public static int primary_button_bg_color = 2131100718;

        public static int primary_button_font_color = 2131100720;

        public static int primary_button_select_color = 2131100721;

        public static int purple_200 = 2131100775;

        public static int purple_500 = 2131100776;

        public static int purple_700 = 2131100777;

        public static int secondary_button_bg_color = 2131100813;

        public static int secondary_button_font_color = 2131100814;

        public static int secondary_button_select_color = 2131100815;

        public static int status_bg_color = 2131100832;

        public static int status_font_color = 2131100835;

        public static int teal_200 = 2131100846;

        public static int teal_700 = 2131100847;

        public static int thing_theme_color_b1 = 2131100952;

        public static int thing_theme_color_b1_2 = 2131100953;

        public static int thing_theme_color_b1_2_n1 = 2131100954;

        public static int thing_theme_color_b1_2_n2 = 2131100955;

        public static int thing_theme_color_b1_2_n3 = 2131100956;

        public static int thing_theme_color_b1_2_n4 = 2131100957;

        public static int thing_theme_color_b1_2_n5 = 2131100958;

        public static int thing_theme_color_b1_2_n6 = 2131100959;

        public static int thing_theme_color_b1_2_n7 = 2131100960;

        public static int thing_theme_color_b1_2_n8 = 2131100961;

        public static int thing_theme_color_b1_2_n9 = 2131100962;

        public static int thing_theme_color_b1_alpha_10 = 2131100963;

        public static int thing_theme_color_b1_alpha_15 = 2131100964;

        public static int thing_theme_color_b1_alpha_20 = 2131100965;

        public static int thing_theme_color_b1_alpha_25 = 2131100966;

        public static int thing_theme_color_b1_alpha_30 = 2131100967;

        public static int thing_theme_color_b1_alpha_35 = 2131100968;

        public static int thing_theme_color_b1_alpha_40 = 2131100969;

        public static int thing_theme_color_b1_alpha_45 = 2131100970;

        public static int thing_theme_color_b1_alpha_5 = 2131100971;

        public static int thing_theme_color_b1_alpha_50 = 2131100972;

        public static int thing_theme_color_b1_alpha_55 = 2131100973;

        public static int thing_theme_color_b1_alpha_60 = 2131100974;

        public static int thing_theme_color_b1_alpha_65 = 2131100975;

        public static int thing_theme_color_b1_alpha_70 = 2131100976;

        public static int thing_theme_color_b1_alpha_75 = 2131100977;

        public static int thing_theme_color_b1_alpha_80 = 2131100978;

        public static int thing_theme_color_b1_alpha_85 = 2131100979;

        public static int thing_theme_color_b1_alpha_90 = 2131100980;

        public static int thing_theme_color_b1_alpha_95 = 2131100981;

        public static int thing_theme_color_b1_n1 = 2131100982;

        public static int thing_theme_color_b1_n2 = 2131100983;

        public static int thing_theme_color_b1_n3 = 2131100984;

        public static int thing_theme_color_b1_n4 = 2131100985;

        public static int thing_theme_color_b1_n5 = 2131100986;

        public static int thing_theme_color_b1_n6 = 2131100987;

        public static int thing_theme_color_b1_n7 = 2131100988;

        public static int thing_theme_color_b1_n8 = 2131100989;

        public static int thing_theme_color_b1_n9 = 2131100990;

        public static int thing_theme_color_b2 = 2131100991;

        public static int thing_theme_color_b2_2 = 2131100992;

        public static int thing_theme_color_b2_2_n1 = 2131100993;

        public static int thing_theme_color_b2_2_n2 = 2131100994;

        public static int thing_theme_color_b2_2_n3 = 2131100995;

        public static int thing_theme_color_b2_2_n4 = 2131100996;

        public static int thing_theme_color_b2_2_n5 = 2131100997;

        public static int thing_theme_color_b2_2_n6 = 2131100998;

        public static int thing_theme_color_b2_2_n7 = 2131100999;

        public static int thing_theme_color_b2_2_n8 = 2131101000;

        public static int thing_theme_color_b2_2_n9 = 2131101001;

        public static int thing_theme_color_b2_alpha_10 = 2131101002;

        public static int thing_theme_color_b2_alpha_15 = 2131101003;

        public static int thing_theme_color_b2_alpha_20 = 2131101004;

        public static int thing_theme_color_b2_alpha_25 = 2131101005;

        public static int thing_theme_color_b2_alpha_30 = 2131101006;

        public static int thing_theme_color_b2_alpha_35 = 2131101007;

        public static int thing_theme_color_b2_alpha_40 = 2131101008;

        public static int thing_theme_color_b2_alpha_45 = 2131101009;

        public static int thing_theme_color_b2_alpha_5 = 2131101010;

        public static int thing_theme_color_b2_alpha_50 = 2131101011;

        public static int thing_theme_color_b2_alpha_55 = 2131101012;

        public static int thing_theme_color_b2_alpha_60 = 2131101013;

        public static int thing_theme_color_b2_alpha_65 = 2131101014;

        public static int thing_theme_color_b2_alpha_70 = 2131101015;

        public static int thing_theme_color_b2_alpha_75 = 2131101016;

        public static int thing_theme_color_b2_alpha_80 = 2131101017;

        public static int thing_theme_color_b2_alpha_85 = 2131101018;

        public static int thing_theme_color_b2_alpha_90 = 2131101019;

        public static int thing_theme_color_b2_alpha_95 = 2131101020;

        public static int thing_theme_color_b2_n1 = 2131101021;

        public static int thing_theme_color_b2_n2 = 2131101022;

        public static int thing_theme_color_b2_n3 = 2131101023;

        public static int thing_theme_color_b2_n4 = 2131101024;

        public static int thing_theme_color_b2_n5 = 2131101025;

        public static int thing_theme_color_b2_n6 = 2131101026;

        public static int thing_theme_color_b2_n7 = 2131101027;

        public static int thing_theme_color_b2_n8 = 2131101028;

        public static int thing_theme_color_b2_n9 = 2131101029;

        public static int thing_theme_color_b3 = 2131101030;

        public static int thing_theme_color_b3_2 = 2131101031;

        public static int thing_theme_color_b3_2_n1 = 2131101032;

        public static int thing_theme_color_b3_2_n2 = 2131101033;

        public static int thing_theme_color_b3_2_n3 = 2131101034;

        public static int thing_theme_color_b3_2_n4 = 2131101035;

        public static int thing_theme_color_b3_2_n5 = 2131101036;

        public static int thing_theme_color_b3_2_n6 = 2131101037;

        public static int thing_theme_color_b3_2_n7 = 2131101038;

        public static int thing_theme_color_b3_2_n8 = 2131101039;

        public static int thing_theme_color_b3_2_n9 = 2131101040;

        public static int thing_theme_color_b3_alpha_10 = 2131101041;

        public static int thing_theme_color_b3_alpha_15 = 2131101042;

        public static int thing_theme_color_b3_alpha_20 = 2131101043;

        public static int thing_theme_color_b3_alpha_25 = 2131101044;

        public static int thing_theme_color_b3_alpha_30 = 2131101045;

        public static int thing_theme_color_b3_alpha_35 = 2131101046;

        public static int thing_theme_color_b3_alpha_40 = 2131101047;

        public static int thing_theme_color_b3_alpha_45 = 2131101048;

        public static int thing_theme_color_b3_alpha_5 = 2131101049;

        public static int thing_theme_color_b3_alpha_50 = 2131101050;

        public static int thing_theme_color_b3_alpha_55 = 2131101051;

        public static int thing_theme_color_b3_alpha_60 = 2131101052;

        public static int thing_theme_color_b3_alpha_65 = 2131101053;

        public static int thing_theme_color_b3_alpha_70 = 2131101054;

        public static int thing_theme_color_b3_alpha_75 = 2131101055;

        public static int thing_theme_color_b3_alpha_80 = 2131101056;

        public static int thing_theme_color_b3_alpha_85 = 2131101057;

        public static int thing_theme_color_b3_alpha_90 = 2131101058;

        public static int thing_theme_color_b3_alpha_95 = 2131101059;

        public static int thing_theme_color_b3_n1 = 2131101060;

        public static int thing_theme_color_b3_n2 = 2131101061;

        public static int thing_theme_color_b3_n3 = 2131101062;

        public static int thing_theme_color_b3_n4 = 2131101063;

        public static int thing_theme_color_b3_n5 = 2131101064;

        public static int thing_theme_color_b3_n6 = 2131101065;

        public static int thing_theme_color_b3_n7 = 2131101066;

        public static int thing_theme_color_b3_n8 = 2131101067;

        public static int thing_theme_color_b3_n9 = 2131101068;

        public static int thing_theme_color_b4 = 2131101069;

        public static int thing_theme_color_b4_2 = 2131101070;

        public static int thing_theme_color_b4_2_n1 = 2131101071;

        public static int thing_theme_color_b4_2_n2 = 2131101072;

        public static int thing_theme_color_b4_2_n3 = 2131101073;

        public static int thing_theme_color_b4_2_n4 = 2131101074;

        public static int thing_theme_color_b4_2_n5 = 2131101075;

        public static int thing_theme_color_b4_2_n6 = 2131101076;

        public static int thing_theme_color_b4_2_n7 = 2131101077;

        public static int thing_theme_color_b4_2_n8 = 2131101078;

        public static int thing_theme_color_b4_2_n9 = 2131101079;

        public static int thing_theme_color_b4_alpha_10 = 2131101080;

        public static int thing_theme_color_b4_alpha_15 = 2131101081;

        public static int thing_theme_color_b4_alpha_20 = 2131101082;

        public static int thing_theme_color_b4_alpha_25 = 2131101083;

        public static int thing_theme_color_b4_alpha_30 = 2131101084;

        public static int thing_theme_color_b4_alpha_35 = 2131101085;

        public static int thing_theme_color_b4_alpha_40 = 2131101086;

        public static int thing_theme_color_b4_alpha_45 = 2131101087;

        public static int thing_theme_color_b4_alpha_5 = 2131101088;

        public static int thing_theme_color_b4_alpha_50 = 2131101089;

        public static int thing_theme_color_b4_alpha_55 = 2131101090;

        public static int thing_theme_color_b4_alpha_60 = 2131101091;

        public static int thing_theme_color_b4_alpha_65 = 2131101092;

        public static int thing_theme_color_b4_alpha_70 = 2131101093;

        public static int thing_theme_color_b4_alpha_75 = 2131101094;

        public static int thing_theme_color_b4_alpha_80 = 2131101095;

        public static int thing_theme_color_b4_alpha_85 = 2131101096;

        public static int thing_theme_color_b4_alpha_90 = 2131101097;

        public static int thing_theme_color_b4_alpha_95 = 2131101098;

        public static int thing_theme_color_b4_n1 = 2131101099;

        public static int thing_theme_color_b4_n2 = 2131101100;

        public static int thing_theme_color_b4_n3 = 2131101101;

        public static int thing_theme_color_b4_n4 = 2131101102;

        public static int thing_theme_color_b4_n5 = 2131101103;

        public static int thing_theme_color_b4_n6 = 2131101104;

        public static int thing_theme_color_b4_n7 = 2131101105;

        public static int thing_theme_color_b4_n8 = 2131101106;

        public static int thing_theme_color_b4_n9 = 2131101107;

        public static int thing_theme_color_b5 = 2131101108;

        public static int thing_theme_color_b5_2 = 2131101109;

        public static int thing_theme_color_b5_2_n1 = 2131101110;

        public static int thing_theme_color_b5_2_n2 = 2131101111;

        public static int thing_theme_color_b5_2_n3 = 2131101112;

        public static int thing_theme_color_b5_2_n4 = 2131101113;

        public static int thing_theme_color_b5_2_n5 = 2131101114;

        public static int thing_theme_color_b5_2_n6 = 2131101115;

        public static int thing_theme_color_b5_2_n7 = 2131101116;

        public static int thing_theme_color_b5_2_n8 = 2131101117;

        public static int thing_theme_color_b5_2_n9 = 2131101118;

        public static int thing_theme_color_b5_alpha_10 = 2131101119;

        public static int thing_theme_color_b5_alpha_15 = 2131101120;

        public static int thing_theme_color_b5_alpha_20 = 2131101121;

        public static int thing_theme_color_b5_alpha_25 = 2131101122;

        public static int thing_theme_color_b5_alpha_30 = 2131101123;

        public static int thing_theme_color_b5_alpha_35 = 2131101124;

        public static int thing_theme_color_b5_alpha_40 = 2131101125;

        public static int thing_theme_color_b5_alpha_45 = 2131101126;

        public static int thing_theme_color_b5_alpha_5 = 2131101127;

        public static int thing_theme_color_b5_alpha_50 = 2131101128;

        public static int thing_theme_color_b5_alpha_55 = 2131101129;

        public static int thing_theme_color_b5_alpha_60 = 2131101130;

        public static int thing_theme_color_b5_alpha_65 = 2131101131;

        public static int thing_theme_color_b5_alpha_70 = 2131101132;

        public static int thing_theme_color_b5_alpha_75 = 2131101133;

        public static int thing_theme_color_b5_alpha_80 = 2131101134;

        public static int thing_theme_color_b5_alpha_85 = 2131101135;

        public static int thing_theme_color_b5_alpha_90 = 2131101136;

        public static int thing_theme_color_b5_alpha_95 = 2131101137;

        public static int thing_theme_color_b5_n1 = 2131101138;

        public static int thing_theme_color_b5_n2 = 2131101139;

        public static int thing_theme_color_b5_n3 = 2131101140;

        public static int thing_theme_color_b5_n4 = 2131101141;

        public static int thing_theme_color_b5_n5 = 2131101142;

        public static int thing_theme_color_b5_n6 = 2131101143;

        public static int thing_theme_color_b5_n7 = 2131101144;

        public static int thing_theme_color_b5_n8 = 2131101145;

        public static int thing_theme_color_b5_n9 = 2131101146;

        public static int thing_theme_color_b6 = 2131101147;

        public static int thing_theme_color_b6_2 = 2131101148;

        public static int thing_theme_color_b6_2_n1 = 2131101149;

        public static int thing_theme_color_b6_2_n2 = 2131101150;

        public static int thing_theme_color_b6_2_n3 = 2131101151;

        public static int thing_theme_color_b6_2_n4 = 2131101152;

        public static int thing_theme_color_b6_2_n5 = 2131101153;

        public static int thing_theme_color_b6_2_n6 = 2131101154;

        public static int thing_theme_color_b6_2_n7 = 2131101155;

        public static int thing_theme_color_b6_2_n8 = 2131101156;

        public static int thing_theme_color_b6_2_n9 = 2131101157;

        public static int thing_theme_color_b6_alpha_10 = 2131101158;

        public static int thing_theme_color_b6_alpha_15 = 2131101159;

        public static int thing_theme_color_b6_alpha_20 = 2131101160;

        public static int thing_theme_color_b6_alpha_25 = 2131101161;

        public static int thing_theme_color_b6_alpha_30 = 2131101162;

        public static int thing_theme_color_b6_alpha_35 = 2131101163;

        public static int thing_theme_color_b6_alpha_40 = 2131101164;

        public static int thing_theme_color_b6_alpha_45 = 2131101165;

        public static int thing_theme_color_b6_alpha_5 = 2131101166;

        public static int thing_theme_color_b6_alpha_50 = 2131101167;

        public static int thing_theme_color_b6_alpha_55 = 2131101168;

        public static int thing_theme_color_b6_alpha_60 = 2131101169;

        public static int thing_theme_color_b6_alpha_65 = 2131101170;

        public static int thing_theme_color_b6_alpha_70 = 2131101171;

        public static int thing_theme_color_b6_alpha_75 = 2131101172;

        public static int thing_theme_color_b6_alpha_80 = 2131101173;

        public static int thing_theme_color_b6_alpha_85 = 2131101174;

        public static int thing_theme_color_b6_alpha_90 = 2131101175;

        public static int thing_theme_color_b6_alpha_95 = 2131101176;

        public static int thing_theme_color_b6_n1 = 2131101177;

        public static int thing_theme_color_b6_n2 = 2131101178;

        public static int thing_theme_color_b6_n3 = 2131101179;

        public static int thing_theme_color_b6_n4 = 2131101180;

        public static int thing_theme_color_b6_n5 = 2131101181;

        public static int thing_theme_color_b6_n6 = 2131101182;

        public static int thing_theme_color_b6_n7 = 2131101183;

        public static int thing_theme_color_b6_n8 = 2131101184;

        public static int thing_theme_color_b6_n9 = 2131101185;

        public static int thing_theme_color_m1 = 2131101186;

        public static int thing_theme_color_m1_1 = 2131101187;

        public static int thing_theme_color_m1_1_n1 = 2131101188;

        public static int thing_theme_color_m1_1_n2 = 2131101189;

        public static int thing_theme_color_m1_1_n3 = 2131101190;

        public static int thing_theme_color_m1_1_n4 = 2131101191;

        public static int thing_theme_color_m1_1_n5 = 2131101192;

        public static int thing_theme_color_m1_1_n6 = 2131101193;

        public static int thing_theme_color_m1_1_n7 = 2131101194;

        public static int thing_theme_color_m1_1_n8 = 2131101195;

        public static int thing_theme_color_m1_1_n9 = 2131101196;

        public static int thing_theme_color_m1_2 = 2131101197;

        public static int thing_theme_color_m1_2_n1 = 2131101198;

        public static int thing_theme_color_m1_2_n2 = 2131101199;

        public static int thing_theme_color_m1_2_n3 = 2131101200;

        public static int thing_theme_color_m1_2_n4 = 2131101201;

        public static int thing_theme_color_m1_2_n5 = 2131101202;

        public static int thing_theme_color_m1_2_n6 = 2131101203;

        public static int thing_theme_color_m1_2_n7 = 2131101204;

        public static int thing_theme_color_m1_2_n8 = 2131101205;

        public static int thing_theme_color_m1_2_n9 = 2131101206;

        public static int thing_theme_color_m1_alpha_10 = 2131101207;

        public static int thing_theme_color_m1_alpha_15 = 2131101208;

        public static int thing_theme_color_m1_alpha_20 = 2131101209;

        public static int thing_theme_color_m1_alpha_25 = 2131101210;

        public static int thing_theme_color_m1_alpha_30 = 2131101211;

        public static int thing_theme_color_m1_alpha_35 = 2131101212;

        public static int thing_theme_color_m1_alpha_40 = 2131101213;

        public static int thing_theme_color_m1_alpha_45 = 2131101214;

        public static int thing_theme_color_m1_alpha_5 = 2131101215;

        public static int thing_theme_color_m1_alpha_50 = 2131101216;

        public static int thing_theme_color_m1_alpha_55 = 2131101217;

        public static int thing_theme_color_m1_alpha_60 = 2131101218;

        public static int thing_theme_color_m1_alpha_65 = 2131101219;

        public static int thing_theme_color_m1_alpha_70 = 2131101220;

        public static int thing_theme_color_m1_alpha_75 = 2131101221;

        public static int thing_theme_color_m1_alpha_80 = 2131101222;

        public static int thing_theme_color_m1_alpha_85 = 2131101223;

        public static int thing_theme_color_m1_alpha_90 = 2131101224;

        public static int thing_theme_color_m1_alpha_95 = 2131101225;

        public static int thing_theme_color_m1_n1 = 2131101226;

        public static int thing_theme_color_m1_n2 = 2131101227;

        public static int thing_theme_color_m1_n3 = 2131101228;

        public static int thing_theme_color_m1_n4 = 2131101229;

        public static int thing_theme_color_m1_n5 = 2131101230;

        public static int thing_theme_color_m1_n6 = 2131101231;

        public static int thing_theme_color_m1_n7 = 2131101232;

        public static int thing_theme_color_m1_n8 = 2131101233;

        public static int thing_theme_color_m1_n9 = 2131101234;

        public static int thing_theme_color_m2 = 2131101235;

        public static int thing_theme_color_m2_1 = 2131101236;

        public static int thing_theme_color_m2_1_n1 = 2131101237;

        public static int thing_theme_color_m2_1_n2 = 2131101238;

        public static int thing_theme_color_m2_1_n3 = 2131101239;

        public static int thing_theme_color_m2_1_n4 = 2131101240;

        public static int thing_theme_color_m2_1_n5 = 2131101241;

        public static int thing_theme_color_m2_1_n6 = 2131101242;

        public static int thing_theme_color_m2_1_n7 = 2131101243;

        public static int thing_theme_color_m2_1_n8 = 2131101244;

        public static int thing_theme_color_m2_1_n9 = 2131101245;

        public static int thing_theme_color_m2_2 = 2131101246;

        public static int thing_theme_color_m2_2_n1 = 2131101247;

        public static int thing_theme_color_m2_2_n2 = 2131101248;

        public static int thing_theme_color_m2_2_n3 = 2131101249;

        public static int thing_theme_color_m2_2_n4 = 2131101250;

        public static int thing_theme_color_m2_2_n5 = 2131101251;

        public static int thing_theme_color_m2_2_n6 = 2131101252;

        public static int thing_theme_color_m2_2_n7 = 2131101253;

        public static int thing_theme_color_m2_2_n8 = 2131101254;

        public static int thing_theme_color_m2_2_n9 = 2131101255;

        public static int thing_theme_color_m2_alpha_10 = 2131101256;

        public static int thing_theme_color_m2_alpha_15 = 2131101257;

        public static int thing_theme_color_m2_alpha_20 = 2131101258;

        public static int thing_theme_color_m2_alpha_25 = 2131101259;

        public static int thing_theme_color_m2_alpha_30 = 2131101260;

        public static int thing_theme_color_m2_alpha_35 = 2131101261;

        public static int thing_theme_color_m2_alpha_40 = 2131101262;

        public static int thing_theme_color_m2_alpha_45 = 2131101263;

        public static int thing_theme_color_m2_alpha_5 = 2131101264;

        public static int thing_theme_color_m2_alpha_50 = 2131101265;

        public static int thing_theme_color_m2_alpha_55 = 2131101266;

        public static int thing_theme_color_m2_alpha_60 = 2131101267;

        public static int thing_theme_color_m2_alpha_65 = 2131101268;

        public static int thing_theme_color_m2_alpha_70 = 2131101269;

        public static int thing_theme_color_m2_alpha_75 = 2131101270;

        public static int thing_theme_color_m2_alpha_80 = 2131101271;

        public static int thing_theme_color_m2_alpha_85 = 2131101272;

        public static int thing_theme_color_m2_alpha_90 = 2131101273;

        public static int thing_theme_color_m2_alpha_95 = 2131101274;

        public static int thing_theme_color_m2_n1 = 2131101275;

        public static int thing_theme_color_m2_n2 = 2131101276;

        public static int thing_theme_color_m2_n3 = 2131101277;

        public static int thing_theme_color_m2_n4 = 2131101278;

        public static int thing_theme_color_m2_n5 = 2131101279;

        public static int thing_theme_color_m2_n6 = 2131101280;

        public static int thing_theme_color_m2_n7 = 2131101281;

        public static int thing_theme_color_m2_n8 = 2131101282;

        public static int thing_theme_color_m2_n9 = 2131101283;

        public static int thing_theme_color_m3 = 2131101284;

        public static int thing_theme_color_m3_1 = 2131101285;

        public static int thing_theme_color_m3_1_n1 = 2131101286;

        public static int thing_theme_color_m3_1_n2 = 2131101287;

        public static int thing_theme_color_m3_1_n3 = 2131101288;

        public static int thing_theme_color_m3_1_n4 = 2131101289;

        public static int thing_theme_color_m3_1_n5 = 2131101290;

        public static int thing_theme_color_m3_1_n6 = 2131101291;

        public static int thing_theme_color_m3_1_n7 = 2131101292;

        public static int thing_theme_color_m3_1_n8 = 2131101293;

        public static int thing_theme_color_m3_1_n9 = 2131101294;

        public static int thing_theme_color_m3_2 = 2131101295;

        public static int thing_theme_color_m3_2_n1 = 2131101296;

        public static int thing_theme_color_m3_2_n2 = 2131101297;

        public static int thing_theme_color_m3_2_n3 = 2131101298;

        public static int thing_theme_color_m3_2_n4 = 2131101299;

        public static int thing_theme_color_m3_2_n5 = 2131101300;

        public static int thing_theme_color_m3_2_n6 = 2131101301;

        public static int thing_theme_color_m3_2_n7 = 2131101302;

        public static int thing_theme_color_m3_2_n8 = 2131101303;

        public static int thing_theme_color_m3_2_n9 = 2131101304;

        public static int thing_theme_color_m3_alpha_10 = 2131101305;

        public static int thing_theme_color_m3_alpha_15 = 2131101306;

        public static int thing_theme_color_m3_alpha_20 = 2131101307;

        public static int thing_theme_color_m3_alpha_25 = 2131101308;

        public static int thing_theme_color_m3_alpha_30 = 2131101309;

        public static int thing_theme_color_m3_alpha_35 = 2131101310;

        public static int thing_theme_color_m3_alpha_40 = 2131101311;

        public static int thing_theme_color_m3_alpha_45 = 2131101312;

        public static int thing_theme_color_m3_alpha_5 = 2131101313;

        public static int thing_theme_color_m3_alpha_50 = 2131101314;

        public static int thing_theme_color_m3_alpha_55 = 2131101315;

        public static int thing_theme_color_m3_alpha_60 = 2131101316;

        public static int thing_theme_color_m3_alpha_65 = 2131101317;

        public static int thing_theme_color_m3_alpha_70 = 2131101318;

        public static int thing_theme_color_m3_alpha_75 = 2131101319;

        public static int thing_theme_color_m3_alpha_80 = 2131101320;

        public static int thing_theme_color_m3_alpha_85 = 2131101321;

        public static int thing_theme_color_m3_alpha_90 = 2131101322;

        public static int thing_theme_color_m3_alpha_95 = 2131101323;

        public static int thing_theme_color_m3_n1 = 2131101324;

        public static int thing_theme_color_m3_n2 = 2131101325;

        public static int thing_theme_color_m3_n3 = 2131101326;

        public static int thing_theme_color_m3_n4 = 2131101327;

        public static int thing_theme_color_m3_n5 = 2131101328;

        public static int thing_theme_color_m3_n6 = 2131101329;

        public static int thing_theme_color_m3_n7 = 2131101330;

        public static int thing_theme_color_m3_n8 = 2131101331;

        public static int thing_theme_color_m3_n9 = 2131101332;

        public static int thing_theme_color_m4 = 2131101333;

        public static int thing_theme_color_m4_1 = 2131101334;

        public static int thing_theme_color_m4_1_n1 = 2131101335;

        public static int thing_theme_color_m4_1_n2 = 2131101336;

        public static int thing_theme_color_m4_1_n3 = 2131101337;

        public static int thing_theme_color_m4_1_n4 = 2131101338;

        public static int thing_theme_color_m4_1_n5 = 2131101339;

        public static int thing_theme_color_m4_1_n6 = 2131101340;

        public static int thing_theme_color_m4_1_n7 = 2131101341;

        public static int thing_theme_color_m4_1_n8 = 2131101342;

        public static int thing_theme_color_m4_1_n9 = 2131101343;

        public static int thing_theme_color_m4_2 = 2131101344;

        public static int thing_theme_color_m4_2_n1 = 2131101345;

        public static int thing_theme_color_m4_2_n2 = 2131101346;

        public static int thing_theme_color_m4_2_n3 = 2131101347;

        public static int thing_theme_color_m4_2_n4 = 2131101348;

        public static int thing_theme_color_m4_2_n5 = 2131101349;

        public static int thing_theme_color_m4_2_n6 = 2131101350;

        public static int thing_theme_color_m4_2_n7 = 2131101351;

        public static int thing_theme_color_m4_2_n8 = 2131101352;

        public static int thing_theme_color_m4_2_n9 = 2131101353;

        public static int thing_theme_color_m4_alpha_10 = 2131101354;

        public static int thing_theme_color_m4_alpha_15 = 2131101355;

        public static int thing_theme_color_m4_alpha_20 = 2131101356;

        public static int thing_theme_color_m4_alpha_25 = 2131101357;

        public static int thing_theme_color_m4_alpha_30 = 2131101358;

        public static int thing_theme_color_m4_alpha_35 = 2131101359;

        public static int thing_theme_color_m4_alpha_40 = 2131101360;

        public static int thing_theme_color_m4_alpha_45 = 2131101361;

        public static int thing_theme_color_m4_alpha_5 = 2131101362;

        public static int thing_theme_color_m4_alpha_50 = 2131101363;

        public static int thing_theme_color_m4_alpha_55 = 2131101364;

        public static int thing_theme_color_m4_alpha_60 = 2131101365;

        public static int thing_theme_color_m4_alpha_65 = 2131101366;

        public static int thing_theme_color_m4_alpha_70 = 2131101367;

        public static int thing_theme_color_m4_alpha_75 = 2131101368;

        public static int thing_theme_color_m4_alpha_80 = 2131101369;

        public static int thing_theme_color_m4_alpha_85 = 2131101370;

        public static int thing_theme_color_m4_alpha_90 = 2131101371;

        public static int thing_theme_color_m4_alpha_95 = 2131101372;

        public static int thing_theme_color_m4_n1 = 2131101373;

        public static int thing_theme_color_m4_n2 = 2131101374;

        public static int thing_theme_color_m4_n3 = 2131101375;

        public static int thing_theme_color_m4_n4 = 2131101376;

        public static int thing_theme_color_m4_n5 = 2131101377;

        public static int thing_theme_color_m4_n6 = 2131101378;

        public static int thing_theme_color_m4_n7 = 2131101379;

        public static int thing_theme_color_m4_n8 = 2131101380;

        public static int thing_theme_color_m4_n9 = 2131101381;

        public static int thing_theme_color_m5 = 2131101382;

        public static int thing_theme_color_m5_1 = 2131101383;

        public static int thing_theme_color_m5_1_n1 = 2131101384;

        public static int thing_theme_color_m5_1_n2 = 2131101385;

        public static int thing_theme_color_m5_1_n3 = 2131101386;

        public static int thing_theme_color_m5_1_n4 = 2131101387;

        public static int thing_theme_color_m5_1_n5 = 2131101388;

        public static int thing_theme_color_m5_1_n6 = 2131101389;

        public static int thing_theme_color_m5_1_n7 = 2131101390;

        public static int thing_theme_color_m5_1_n8 = 2131101391;

        public static int thing_theme_color_m5_1_n9 = 2131101392;

        public static int thing_theme_color_m5_2 = 2131101393;

        public static int thing_theme_color_m5_2_n1 = 2131101394;

        public static int thing_theme_color_m5_2_n2 = 2131101395;

        public static int thing_theme_color_m5_2_n3 = 2131101396;

        public static int thing_theme_color_m5_2_n4 = 2131101397;

        public static int thing_theme_color_m5_2_n5 = 2131101398;

        public static int thing_theme_color_m5_2_n6 = 2131101399;

        public static int thing_theme_color_m5_2_n7 = 2131101400;

        public static int thing_theme_color_m5_2_n8 = 2131101401;

        public static int thing_theme_color_m5_2_n9 = 2131101402;

        public static int thing_theme_color_m5_alpha_10 = 2131101403;

        public static int thing_theme_color_m5_alpha_15 = 2131101404;

        public static int thing_theme_color_m5_alpha_20 = 2131101405;

        public static int thing_theme_color_m5_alpha_25 = 2131101406;

        public static int thing_theme_color_m5_alpha_30 = 2131101407;

        public static int thing_theme_color_m5_alpha_35 = 2131101408;

        public static int thing_theme_color_m5_alpha_40 = 2131101409;

        public static int thing_theme_color_m5_alpha_45 = 2131101410;

        public static int thing_theme_color_m5_alpha_5 = 2131101411;

        public static int thing_theme_color_m5_alpha_50 = 2131101412;

        public static int thing_theme_color_m5_alpha_55 = 2131101413;

        public static int thing_theme_color_m5_alpha_60 = 2131101414;

        public static int thing_theme_color_m5_alpha_65 = 2131101415;

        public static int thing_theme_color_m5_alpha_70 = 2131101416;

        public static int thing_theme_color_m5_alpha_75 = 2131101417;

        public static int thing_theme_color_m5_alpha_80 = 2131101418;

        public static int thing_theme_color_m5_alpha_85 = 2131101419;

        public static int thing_theme_color_m5_alpha_90 = 2131101420;

        public static int thing_theme_color_m5_alpha_95 = 2131101421;

        public static int thing_theme_color_m5_n1 = 2131101422;

        public static int thing_theme_color_m5_n2 = 2131101423;

        public static int thing_theme_color_m5_n3 = 2131101424;

        public static int thing_theme_color_m5_n4 = 2131101425;

        public static int thing_theme_color_m5_n5 = 2131101426;

        public static int thing_theme_color_m5_n6 = 2131101427;

        public static int thing_theme_color_m5_n7 = 2131101428;

        public static int thing_theme_color_m5_n8 = 2131101429;

        public static int thing_theme_color_m5_n9 = 2131101430;

        public static int thing_theme_open_color_alert_bg = 2131101431;

        public static int thing_theme_open_color_alert_mask = 2131101432;

        public static int thing_theme_open_color_auxi_libiary_text = 2131101433;

        public static int thing_theme_open_color_background = 2131101434;

        public static int thing_theme_open_color_bottom_tab_bar = 2131101435;

        public static int thing_theme_open_color_card_bg = 2131101436;

        public static int thing_theme_open_color_disable_text = 2131101437;

        public static int thing_theme_open_color_guide = 2131101438;

        public static int thing_theme_open_color_guide_text = 2131101439;

        public static int thing_theme_open_color_head_line_text = 2131101440;

        public static int thing_theme_open_color_list_cell_bg = 2131101441;

        public static int thing_theme_open_color_navigator_bg = 2131101442;

        public static int thing_theme_open_color_sub_head_text = 2131101443;

        public static int thing_theme_open_color_tab_bar_selected = 2131101444;

        public static int thing_theme_open_color_theme = 2131101445;

        public static int thing_theme_open_color_theme_text = 2131101446;

        public static int thing_theme_open_color_tips = 2131101447;

        public static int thing_theme_open_color_tips_text = 2131101448;

        public static int thing_theme_open_color_warning = 2131101449;

        public static int thing_theme_open_color_warning_text = 2131101450;

        public static int white = 2131101543;

        private color() {
        }
    }

    public static final class dimen {
        public static int download_dialog_w = 2131196672;

        public static int main_tab_select_size = 2131196673;

        public static int main_tab_unselect_size = 2131196674;

        public static int agree_dialog_w = 2131194368;

        public static int thing_theme_dimen_c1 = 2131167084;

        public static int thing_theme_dimen_c1_1 = 2131167085;

        public static int thing_theme_dimen_c1_2 = 2131167086;

        public static int thing_theme_dimen_c1_3 = 2131167087;

        public static int thing_theme_dimen_c2 = 2131167088;

        public static int thing_theme_dimen_c2_2 = 2131167089;

        public static int thing_theme_dimen_c2_3 = 2131167090;

        public static int thing_theme_dimen_c3_1 = 2131167091;

        public static int thing_theme_dimen_c3_2 = 2131167092;

        public static int thing_theme_dimen_c3_3 = 2131167093;

        public static int thing_theme_dimen_c3_4 = 2131167094;

        public static int thing_theme_dimen_i0 = 2131167095;

        public static int thing_theme_dimen_i1 = 2131167096;

        public static int thing_theme_dimen_i2 = 2131167097;

        public static int thing_theme_dimen_i3 = 2131167098;

        public static int thing_theme_dimen_i4 = 2131167099;

        public static int thing_theme_dimen_i5 = 2131167100;

        public static int thing_theme_dimen_i6 = 2131167101;

        public static int thing_theme_dimen_i7 = 2131167102;

        public static int thing_theme_dimen_ic0 = 2131167103;

        public static int thing_theme_dimen_ic1 = 2131167104;

        public static int thing_theme_dimen_ic2 = 2131167105;

        public static int thing_theme_dimen_ic3 = 2131167106;

        public static int thing_theme_dimen_ic4 = 2131167107;

        public static int thing_theme_dimen_ic5 = 2131167108;

        public static int thing_theme_dimen_ic6 = 2131167109;

        public static int thing_theme_dimen_p0 = 2131167110;

        public static int thing_theme_dimen_p1 = 2131167111;

        public static int thing_theme_dimen_p2 = 2131167112;

        public static int thing_theme_dimen_p3 = 2131167113;

        public static int thing_theme_dimen_p4 = 2131167114;

        public static int thing_theme_dimen_p5 = 2131167115;

        public static int thing_theme_dimen_p6 = 2131167116;

        public static int thing_theme_dimen_p7 = 2131167117;

        public static int thing_theme_dimen_p8 = 2131167118;

        public static int thing_theme_dimen_p9 = 2131167119;

        public static int thing_theme_dimen_t1 = 2131167120;

        public static int thing_theme_dimen_t10 = 2131167121;

        public static int thing_theme_dimen_t10_f = 2131167122;

        public static int thing_theme_dimen_t10_h = 2131167123;

        public static int thing_theme_dimen_t10_p = 2131167124;

        public static int thing_theme_dimen_t11 = 2131167125;

        public static int thing_theme_dimen_t11_f = 2131167126;

        public static int thing_theme_dimen_t11_h = 2131167127;

        public static int thing_theme_dimen_t11_p = 2131167128;

        public static int thing_theme_dimen_t12 = 2131167129;

        public static int thing_theme_dimen_t12_f = 2131167130;

        public static int thing_theme_dimen_t12_h = 2131167131;

        public static int thing_theme_dimen_t12_p = 2131167132;

        public static int thing_theme_dimen_t13 = 2131167133;

        public static int thing_theme_dimen_t13_f = 2131167134;

        public static int thing_theme_dimen_t13_h = 2131167135;

        public static int thing_theme_dimen_t13_p = 2131167136;

        public static int thing_theme_dimen_t1_f = 2131167137;

        public static int thing_theme_dimen_t1_h = 2131167138;

        public static int thing_theme_dimen_t1_p = 2131167139;

        public static int thing_theme_dimen_t2 = 2131167140;

        public static int thing_theme_dimen_t2_f = 2131167141;

        public static int thing_theme_dimen_t2_h = 2131167142;

        public static int thing_theme_dimen_t2_p = 2131167143;

        public static int thing_theme_dimen_t3 = 2131167144;

        public static int thing_theme_dimen_t3_f = 2131167145;

        public static int thing_theme_dimen_t3_h = 2131167146;

        public static int thing_theme_dimen_t3_p = 2131167147;

        public static int thing_theme_dimen_t4 = 2131167148;

        public static int thing_theme_dimen_t4_f = 2131167149;

        public static int thing_theme_dimen_t4_h = 2131167150;

        public static int thing_theme_dimen_t4_p = 2131167151;

        public static int thing_theme_dimen_t5 = 2131167152;

        public static int thing_theme_dimen_t5_f = 2131167153;

        public static int thing_theme_dimen_t5_h = 2131167154;

        public static int thing_theme_dimen_t5_p = 2131167155;

        public static int thing_theme_dimen_t6 = 2131167156;

        public static int thing_theme_dimen_t6_f = 2131167157;

        public static int thing_theme_dimen_t6_h = 2131167158;

        public static int thing_theme_dimen_t6_p = 2131167159;

        public static int thing_theme_dimen_t7 = 2131167160;

        public static int thing_theme_dimen_t7_f = 2131167161;

        public static int thing_theme_dimen_t7_h = 2131167162;

        public static int thing_theme_dimen_t7_p = 2131167163;

        public static int thing_theme_dimen_t8 = 2131167164;

        public static int thing_theme_dimen_t8_f = 2131167165;

        public static int thing_theme_dimen_t8_h = 2131167166;

        public static int thing_theme_dimen_t8_p = 2131167167;

        public static int thing_theme_dimen_t9 = 2131167168;

        public static int thing_theme_dimen_t9_f = 2131167169;

        public static int thing_theme_dimen_t9_h = 2131167170;

        public static int thing_theme_dimen_t9_p = 2131167171;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int item_divider = 2131231189;

        public static int ic_launcher_background = 2131231087;

        public static int ic_launcher_foreground = 2131231088;

        public static int posche = 2131231340;

        public static int pump_thumb_seekbar = 2131231428;

        private drawable() {
        }

        public static int transpant_bg = 2131262976;
    }

    public static final class id {
        public static int action_login_to_forget = 2131393280;

        public static int action_login_to_reg = 2131393281;

        public static int wv_connect_device = 2131393282;

        public static int iv_connect_device_add = 2131393283;

        public static int ttv_milk_faq_top = 2131389440;

        public static int cl_item_app_store = 2131390976;

        public static int cl_item_app_store_amazon = 2131390977;

        public static int cl_item_app_store_comfyer = 2131390978;

        public static int cl_product_item = 2131390979;

        public static int fcv_login_reg = 2131390980;

        public static int rl_agree_dialog_cancel = 2131363125;

        public static int rl_agree_dialog_sure = 2131363126;

        public static int add_pump_name = 2131361885;

        public static int add_pump_title = 2131361886;

        public static int b_device_line_2 = 2131361927;

        public static int b_device_line_3 = 2131361928;

        public static int b_line_1 = 2131361929;

        public static int b_line_2 = 2131361930;

        public static int btn_add_dnd_cancel = 2131361962;

        public static int btn_add_dnd_sure = 2131361963;

        public static int btn_add_timing = 2131361965;

        public static int btn_add_timing_cancel = 2131361966;

        public static int btn_add_timing_sure = 2131361967;

        public static int btn_device_disconnect_re_connect = 2131361974;

        public static int btn_device_disconnect_view_help = 2131361975;

        public static int btn_device_setting_remove = 2131361976;

        public static int btn_motion_area_clear = 2131361980;

        public static int btn_motion_area_setting = 2131361981;

        public static int btn_ppw_cancel = 2131361982;

        public static int btn_ppw_sure = 2131361983;

        public static int btn_privacy_close = 2131361984;

        public static int btn_room_setting_close = 2131361985;

        public static int btn_room_setting_sure = 2131361986;

        public static int btn_select_region_cancel = 2131361988;

        public static int btn_select_region_sure = 2131361989;

        public static int btn_share_device_start = 2131361990;

        public static int btn_storage_sdcard_format = 2131361991;

        public static int calendarLayout = 2131361998;

        public static int calendarView = 2131361999;

        public static int camera_mute = 2131362001;

        public static int camera_video_view = 2131362002;

        public static int cl_bottom_container = 2131362029;

        public static int cl_device_info_container = 2131362030;

        public static int cl_device_live_msg_list_container = 2131362031;

        public static int cl_device_live_panel_container = 2131362032;

        public static int cl_device_live_tab_container = 2131362033;

        public static int cl_device_lullaby_container = 2131362034;

        public static int cl_device_lullaby_item_container = 2131362035;

        public static int cl_device_panel_camera_direction = 2131362036;

        public static int cl_device_panel_function_container = 2131362037;

        public static int cl_guide_video_navi = 2131362044;

        public static int cl_guide_video_navi2 = 2131362045;

        public static int cl_guide_video_root = 2131362046;

        public static int cl_idx_reference = 2131362047;

        public static int cl_item_content = 2131362048;

        public static int cl_milk_search_container = 2131362049;

        public static int cl_outer_ring_container = 2131362050;

        public static int cl_playback_calendar_parent = 2131362052;

        public static int cl_product_simple_info = 2131362053;

        public static int cl_user_device_disconnect = 2131362054;

        public static int cl_user_info_container = 2131362055;

        public static int cl_verify_code_container_1 = 2131362056;

        public static int cl_verify_code_container_2 = 2131362057;

        public static int cl_verify_code_container_3 = 2131362058;

        public static int cl_verify_code_container_4 = 2131362059;

        public static int cl_verify_code_container_5 = 2131362060;

        public static int cl_verify_code_container_6 = 2131362061;

        public static int cl_view_video_container = 2131362062;

        public static int content_layout = 2131362084;

        public static int cv_playback_calendar = 2131362104;

        public static int da_motion_area = 2131362105;

        public static int del = 2131362116;

        public static int del_more = 2131362117;

        public static int dwebView = 2131362165;

        public static int et_account_input_account = 2131362194;

        public static int et_account_input_confirm_password = 2131362195;

        public static int et_account_input_email = 2131362196;

        public static int et_account_input_password = 2131362197;

        public static int et_change_email_new_email = 2131362199;

        public static int et_change_email_verify_password = 2131362200;

        public static int et_connect_wifi_name = 2131362201;

        public static int et_connect_wifi_password = 2131362202;

        public static int et_feedback_barcode = 2131362204;

        public static int et_feedback_brand = 2131362205;

        public static int et_feedback_email = 2131362206;

        public static int et_feedback_issues = 2131362207;

        public static int et_feedback_series = 2131362208;

        public static int et_milk_search_txt = 2131362210;

        public static int et_ppw_content = 2131362212;

        public static int et_share_device_email = 2131362214;

        public static int et_share_device_total_staff = 2131362215;

        public static int et_verify_code_input_1 = 2131362217;

        public static int et_verify_code_input_2 = 2131362218;

        public static int et_verify_code_input_3 = 2131362219;

        public static int et_verify_code_input_4 = 2131362220;

        public static int et_verify_code_input_5 = 2131362221;

        public static int et_verify_code_input_6 = 2131362222;

        public static int exit_full_screen = 2131362224;

        public static int f_product_frag = 2131362228;

        public static int fl_all_select = 2131362259;

        public static int fl_motion_select = 2131362265;

        public static int fl_sound_select = 2131362269;

        public static int fragment_container = 2131362284;

        public static int fullScreenRightLayout = 2131362289;

        public static int full_screen_intercom = 2131362293;

        public static int full_screen_screen_shot = 2131362294;

        public static int full_screen_video = 2131362295;

        public static int full_screen_volume = 2131362296;

        public static int g_line_1 = 2131362299;

        public static int g_line_2 = 2131362300;

        public static int g_line_3 = 2131362301;

        public static int g_line_4 = 2131362302;

        public static int g_line_5 = 2131362303;

        public static int hot_mode_switch = 2131362322;

        public static int hsv_region_list = 2131362324;

        public static int icon_up_down = 2131362338;

        public static int imgType = 2131362351;

        public static int img_add_product = 2131362357;

        public static int img_alter_dev_name = 2131362358;

        public static int img_battery_level = 2131362359;

        public static int img_btn_pump_et = 2131362360;

        public static int img_dev_set = 2131362361;

        public static int img_dev_tip = 2131362362;

        public static int img_et_pump_info = 2131362365;

        public static int img_family_arrow = 2131362366;

        public static int img_find_pump_device_icon = 2131362369;

        public static int img_into_more = 2131362370;

        public static int img_msg_type = 2131362371;

        public static int img_ok = 2131362372;

        public static int img_pump_icon = 2131362373;

        public static int img_remove_back = 2131362374;

        public static int img_remove_submit = 2131362376;

        public static int img_right_close = 2131362377;

        public static int img_right_tick_thumb = 2131362378;

        public static int img_round = 2131362380;

        public static int img_video = 2131362383;

        public static int iv_add_dnd_repeat_fri = 2131362411;

        public static int iv_add_dnd_repeat_mon = 2131362412;

        public static int iv_add_dnd_repeat_sat = 2131362413;

        public static int iv_add_dnd_repeat_sun = 2131362414;

        public static int iv_add_dnd_repeat_thu = 2131362415;

        public static int iv_add_dnd_repeat_tue = 2131362416;

        public static int iv_add_dnd_repeat_web = 2131362417;

        public static int iv_add_timing_execution_notice = 2131362418;

        public static int iv_add_timing_execution_notice_del = 2131362419;

        public static int iv_add_timing_repeat_fri = 2131362420;

        public static int iv_add_timing_repeat_mon = 2131362421;

        public static int iv_add_timing_repeat_sat = 2131362422;

        public static int iv_add_timing_repeat_sun = 2131362423;

        public static int iv_add_timing_repeat_thu = 2131362424;

        public static int iv_add_timing_repeat_tue = 2131362425;

        public static int iv_add_timing_repeat_web = 2131362426;

        public static int iv_app_language_choose = 2131362428;

        public static int iv_app_small_logo = 2131362429;

        public static int iv_app_version_cancel = 2131362430;

        public static int iv_app_version_sure = 2131362431;

        public static int iv_basic_func_indicator_lights = 2131362440;

        public static int iv_basic_func_screen_flip = 2131362441;

        public static int iv_basic_func_time_watermark = 2131362442;

        public static int iv_basic_functions_privacy_mode = 2131362443;

        public static int iv_clear_un_red_msg = 2131362448;

        public static int iv_close_msg_open = 2131362449;

        public static int iv_confirm_password_visible = 2131362451;

        public static int iv_confirm_psw_icon = 2131362452;

        public static int iv_connect_device_connect_status = 2131362453;

        public static int iv_connect_device_signal_status = 2131362454;

        public static int iv_connect_device_step1 = 2131362455;

        public static int iv_connect_device_step2 = 2131362456;

        public static int iv_connect_device_step3 = 2131362457;

        public static int iv_create_qr_code = 2131362458;

        public static int iv_create_qr_code_flayout = 2131362459;

        public static int iv_create_qr_demo = 2131362460;

        public static int iv_del_close = 2131362462;

        public static int iv_detection_alarm_check_voice = 2131362465;

        public static int iv_detection_alarm_move_tracking = 2131362466;

        public static int iv_detection_alarm_switch = 2131362467;

        public static int iv_device_alarm_switch = 2131362468;

        public static int iv_device_disconnect_icon = 2131362469;

        public static int iv_device_event_type_icon = 2131362470;

        public static int iv_device_event_type_image = 2131362471;

        public static int iv_device_function_item_icon = 2131362472;

        public static int iv_device_item2_image = 2131362473;

        public static int iv_device_item3_image = 2131362474;

        public static int iv_device_live_loading = 2131362475;

        public static int iv_device_lullaby_item_play = 2131362476;

        public static int iv_device_lullaby_setting_close = 2131362477;

        public static int iv_device_notification_switch = 2131362478;

        public static int iv_device_product_icon = 2131362479;

        public static int iv_device_setting_center_family = 2131362480;

        public static int iv_device_upgrade_auto_switch = 2131362481;

        public static int iv_direction_down = 2131362482;

        public static int iv_direction_left = 2131362483;

        public static int iv_direction_right = 2131362484;

        public static int iv_direction_up = 2131362485;

        public static int iv_dnd_device_choose = 2131362486;

        public static int iv_email_detailed_icon = 2131362488;

        public static int iv_guide_index_1 = 2131362491;

        public static int iv_guide_index_2 = 2131362492;

        public static int iv_guide_index_3 = 2131362493;

        public static int iv_guide_index_4 = 2131362494;

        public static int iv_help_into = 2131362495;

        public static int iv_inner_ring_container = 2131362497;

        public static int iv_ipc_live_change_screen = 2131362498;

        public static int iv_ipc_live_intercom = 2131362499;

        public static int iv_ipc_live_screenshot = 2131362500;

        public static int iv_ipc_live_take_video = 2131362501;

        public static int iv_ipc_live_volume = 2131362502;

        public static int iv_ipc_record_status = 2131362503;

        public static int iv_item_content_arrow = 2131362504;

        public static int iv_live_panel_select_intercom = 2131362506;

        public static int iv_live_panel_select_record = 2131362507;

        public static int iv_live_panel_select_screenshot = 2131362508;

        public static int iv_live_tab_direction_icon = 2131362509;

        public static int iv_live_tab_function_icon = 2131362510;

        public static int iv_live_tab_msg_icon = 2131362511;

        public static int iv_loading_img = 2131362514;

        public static int iv_main_tab_home = 2131362516;

        public static int iv_main_tab_mime = 2131362517;

        public static int iv_message_dnd_schedule = 2131362530;

        public static int iv_message_product_icon = 2131362531;

        public static int iv_message_setting = 2131362532;

        public static int iv_message_un_red = 2131362533;

        public static int iv_milk_search_input = 2131362534;

        public static int iv_milk_search_scann = 2131362535;

        public static int iv_motion_area_switch = 2131362537;

        public static int iv_msg_center_has_new = 2131362538;

        public static int iv_navi_back = 2131362539;

        public static int iv_navi_back2 = 2131362540;

        public static int iv_network_guide_img = 2131362541;

        public static int iv_outer_ring_container = 2131362543;

        public static int iv_password_visible = 2131362544;

        public static int iv_permission_switch = 2131362545;

        public static int iv_photo_album_all = 2131362546;

        public static int iv_play_lullaby_list = 2131362550;

        public static int iv_play_lullaby_loop = 2131362551;

        public static int iv_play_lullaby_next = 2131362552;

        public static int iv_play_lullaby_play = 2131362553;

        public static int iv_play_lullaby_previous = 2131362554;

        public static int iv_play_lullaby_volume = 2131362555;

        public static int iv_playback_calendar_show = 2131362557;

        public static int iv_playback_change_screen = 2131362558;

        public static int iv_playback_close = 2131362559;

        public static int iv_playback_next_month = 2131362560;

        public static int iv_playback_previous_month = 2131362561;

        public static int iv_privacy_describe = 2131362562;

        public static int iv_privacy_disconnect_device = 2131362563;

        public static int iv_product_device_describe = 2131362564;

        public static int iv_product_device_img = 2131362565;

        public static int iv_product_find = 2131362566;

        public static int iv_product_list_add = 2131362567;

        public static int iv_product_menu = 2131362568;

        public static int iv_product_simple_item_img = 2131362569;

        public static int iv_record_mode_continuous = 2131362571;

        public static int iv_record_mode_event = 2131362572;

        public static int iv_record_setting_loop_record = 2131362573;

        public static int iv_record_setting_mute_record = 2131362574;

        public static int iv_record_setting_switch = 2131362575;

        public static int iv_register_success_icon = 2131362577;

        public static int iv_room_choose = 2131362579;

        public static int iv_select = 2131362583;

        public static int iv_select_all = 2131362584;

        public static int iv_select_motion = 2131362585;

        public static int iv_select_sound = 2131362586;

        public static int iv_setting_offline_reminder = 2131362587;

        public static int iv_setup_password_change = 2131362588;

        public static int iv_setup_password_visible = 2131362589;

        public static int iv_setup_psw_icon = 2131362590;

        public static int iv_talk_mode_double = 2131362597;

        public static int iv_talk_mode_single = 2131362598;

        public static int iv_time_range_snapshot = 2131362603;

        public static int iv_timezone_choose = 2131362604;

        public static int iv_upload_log_cancel = 2131362605;

        public static int iv_upload_log_cancel1 = 2131362606;

        public static int iv_upload_log_sure = 2131362607;

        public static int iv_user_avatar = 2131362608;

        public static int iv_user_device_goto_camera = 2131362609;

        public static int iv_user_device_goto_device = 2131362610;

        public static int iv_user_device_live_mask = 2131362611;

        public static int iv_user_device_watch_live = 2131362612;

        public static int iv_user_info_arrow = 2131362613;

        public static int iv_user_info_avatar = 2131362614;

        public static int iv_user_info_photo_album = 2131362615;

        public static int iv_video_play_control = 2131362616;

        public static int iv_video_play_screen = 2131362617;

        public static int iv_view_image_download = 2131362618;

        public static int iv_view_video_download = 2131362619;

        public static int iv_view_video_thumb = 2131362620;

        public static int ivt_show_photo = 2131362623;

        public static int layoutContent = 2131362632;

        public static int layoutTop = 2131362633;

        public static int layout_btm = 2131362638;

        public static int layout_content = 2131362639;

        public static int layout_family_select = 2131362641;

        public static int layout_family_title = 2131362642;

        public static int layout_img_content = 2131362643;

        public static int layout_offline_setting = 2131362646;

        public static int layout_select = 2131362650;

        public static int layout_step_one = 2131362651;

        public static int layout_step_two = 2131362652;

        public static int lcm_cam_mobile_view = 2131362656;

        public static int ll_about_confyer = 2131362680;

        public static int ll_about_contact = 2131362681;

        public static int ll_account_already_have = 2131362682;

        public static int ll_account_input_confirm_password = 2131362683;

        public static int ll_account_input_email = 2131362684;

        public static int ll_account_input_name = 2131362685;

        public static int ll_account_input_password = 2131362686;

        public static int ll_account_safe_remove = 2131362687;

        public static int ll_account_safe_user_code = 2131362688;

        public static int ll_add_dnd_repeat_day = 2131362690;

        public static int ll_add_dnd_repeat_fri = 2131362691;

        public static int ll_add_dnd_repeat_mon = 2131362692;

        public static int ll_add_dnd_repeat_sat = 2131362693;

        public static int ll_add_dnd_repeat_sun = 2131362694;

        public static int ll_add_dnd_repeat_thu = 2131362695;

        public static int ll_add_dnd_repeat_tue = 2131362696;

        public static int ll_add_dnd_repeat_web = 2131362697;

        public static int ll_add_timing_day = 2131362698;

        public static int ll_add_timing_motion_detected = 2131362699;

        public static int ll_add_timing_record_switch = 2131362700;

        public static int ll_add_timing_remark = 2131362701;

        public static int ll_add_timing_repeat_fri = 2131362702;

        public static int ll_add_timing_repeat_mon = 2131362703;

        public static int ll_add_timing_repeat_sat = 2131362704;

        public static int ll_add_timing_repeat_sun = 2131362705;

        public static int ll_add_timing_repeat_thu = 2131362706;

        public static int ll_add_timing_repeat_tue = 2131362707;

        public static int ll_add_timing_repeat_web = 2131362708;

        public static int ll_add_timing_sound_detected = 2131362709;

        public static int ll_adjust_temperature_container = 2131362710;

        public static int ll_app_language_container = 2131362711;

        public static int ll_app_upgrade = 2131362712;

        public static int ll_basic_functions_camera_calibration = 2131362713;

        public static int ll_basic_functions_container = 2131362714;

        public static int ll_basic_functions_privacy_mode_container = 2131362715;

        public static int ll_basic_functions_talk_mode = 2131362716;

        public static int ll_bottom_main_mime = 2131362718;

        public static int ll_bottom_main_product = 2131362719;

        public static int ll_btm_msg_layout = 2131362720;

        public static int ll_change_login_email = 2131362722;

        public static int ll_connect_wifi_next = 2131362723;

        public static int ll_del_view = 2131362727;

        public static int ll_detection_alarm_sensitivity = 2131362728;

        public static int ll_detection_alarm_timer = 2131362729;

        public static int ll_device_function_item_container = 2131362730;

        public static int ll_device_item2_info = 2131362731;

        public static int ll_device_live_loading = 2131362732;

        public static int ll_device_live_msg_show = 2131362733;

        public static int ll_device_network_info_container = 2131362734;

        public static int ll_device_privacy_state = 2131362735;

        public static int ll_device_record_setting = 2131362736;

        public static int ll_device_setting_center_family = 2131362737;

        public static int ll_device_setting_check_network = 2131362738;

        public static int ll_device_setting_info = 2131362739;

        public static int ll_device_setting_msg_notification = 2131362740;

        public static int ll_device_setting_night_vision = 2131362741;

        public static int ll_device_setting_pictrue_adjustment = 2131362742;

        public static int ll_device_setting_share = 2131362743;

        public static int ll_device_setting_volune_control = 2131362744;

        public static int ll_device_storage_setting = 2131362745;

        public static int ll_device_upgrade = 2131362746;

        public static int ll_dnd_device_item = 2131362747;

        public static int ll_help_center_container = 2131362754;

        public static int ll_ipc_record_status_container = 2131362756;

        public static int ll_live_msg_list_no_data = 2131362759;

        public static int ll_message_info_container = 2131362760;

        public static int ll_milk_search_result = 2131362761;

        public static int ll_milk_search_title = 2131362762;

        public static int ll_motion_area_setting = 2131362763;

        public static int ll_msg_center_device_container = 2131362764;

        public static int ll_msg_notification_add_dnd = 2131362765;

        public static int ll_msg_notification_system = 2131362766;

        public static int ll_net_setting_next1 = 2131362768;

        public static int ll_net_setting_next2 = 2131362769;

        public static int ll_net_setting_previous = 2131362770;

        public static int ll_no_data = 2131362771;

        public static int ll_permission_container = 2131362774;

        public static int ll_photo_album_container = 2131362775;

        public static int ll_play_back_date_container = 2131362777;

        public static int ll_product_info_container = 2131362779;

        public static int ll_recommend_room_container = 2131362780;

        public static int ll_record_mode_continuous = 2131362781;

        public static int ll_record_mode_event = 2131362782;

        public static int ll_record_setting_loop_record = 2131362783;

        public static int ll_record_setting_mode = 2131362784;

        public static int ll_record_setting_mute_record = 2131362785;

        public static int ll_record_setting_timing = 2131362786;

        public static int ll_region_tab_container = 2131362787;

        public static int ll_representation_container = 2131362788;

        public static int ll_setting_detection_alarm = 2131362795;

        public static int ll_show_type = 2131362796;

        public static int ll_tab_direction_container = 2131362799;

        public static int ll_tab_edit_container = 2131362800;

        public static int ll_tab_message_container = 2131362801;

        public static int ll_talk_mode_double = 2131362802;

        public static int ll_talk_mode_single = 2131362803;

        public static int ll_temperature_setting_high = 2131362804;

        public static int ll_temperature_setting_low = 2131362805;

        public static int ll_temperature_unit_change = 2131362806;

        public static int ll_timezone_container = 2131362808;

        public static int ll_timing_list_nodata = 2131362809;

        public static int ll_timing_task_container = 2131362810;

        public static int ll_update_login_password = 2131362813;

        public static int ll_upload_log = 2131362814;

        public static int ll_upload_log_container = 2131362815;

        public static int ll_user_device_disconnect = 2131362816;

        public static int ll_user_device_list = 2131362817;

        public static int ll_user_info_detail_list = 2131362818;

        public static int ll_user_privacy_list = 2131362819;

        public static int ll_user_privacy_permissions = 2131362820;

        public static int ll_user_protocol1 = 2131362821;

        public static int ll_user_protocol2 = 2131362822;

        public static int ll_user_protocol3 = 2131362823;

        public static int ll_user_setting_account_safe = 2131362824;

        public static int ll_user_setting_app_language = 2131362825;

        public static int ll_user_setting_app_theme = 2131362826;

        public static int ll_user_setting_push_message = 2131362827;

        public static int ll_user_setting_user_about = 2131362828;

        public static int ll_user_setting_user_profile = 2131362829;

        public static int ll_userinfo_avatar = 2131362830;

        public static int ll_userinfo_nickname = 2131362831;

        public static int ll_userinfo_timezone = 2131362832;

        public static int ll_webview_mask = 2131362833;

        public static int llyout_verify_code_email = 2131362835;

        public static int no_data_tv = 2131362970;

        public static int number_picker = 2131362986;

        public static int pb_file_progress_value = 2131363032;

        public static int pb_scan_device_one = 2131363033;

        public static int progress_bar_add_pump = 2131363066;

        public static int pump_mode_type_1 = 2131363087;

        public static int pump_mode_type_2 = 2131363088;

        public static int pump_off_on_switch = 2131363089;

        public static int rb_temperature_setting_switch = 2131363094;

        public static int rb_user_agreement_terms = 2131363095;

        public static int recycler_view_img_list = 2131363102;

        public static int rl_account_login = 2131363122;

        public static int rl_account_register = 2131363123;

        public static int rl_add_pump_info = 2131363124;

        public static int rl_change_email_psw_container = 2131363128;

        public static int rl_device_live_connecting = 2131363131;

        public static int rl_email_detailed_change = 2131363132;

        public static int rl_email_detailed_get_code = 2131363133;

        public static int rl_email_detailed_verify_psw = 2131363134;

        public static int rl_feedback_submmit = 2131363137;

        public static int rl_file_progress_container1 = 2131363139;

        public static int rl_file_progress_container2 = 2131363140;

        public static int rl_guide_step = 2131363142;

        public static int rl_image_choose_cancel = 2131363144;

        public static int rl_ipc_live_container = 2131363145;

        public static int rl_live_panel_device_adjust_volume = 2131363147;

        public static int rl_live_panel_device_intercom = 2131363148;

        public static int rl_live_panel_device_record = 2131363149;

        public static int rl_live_panel_device_screenshot = 2131363150;

        public static int rl_main_bottom_mime = 2131363151;

        public static int rl_main_bottom_product = 2131363152;

        public static int rl_main_frag_container = 2131363153;

        public static int rl_message_content = 2131363154;

        public static int rl_message_view = 2131363155;

        public static int rl_motion_area_reset = 2131363157;

        public static int rl_motion_area_sure = 2131363158;

        public static int rl_msg_center_container = 2131363159;

        public static int rl_play_back_container = 2131363164;

        public static int rl_playback_no_data = 2131363165;

        public static int rl_ppw_win_container = 2131363166;

        public static int rl_product_bottom_tab = 2131363167;

        public static int rl_temperature_unit_cancel = 2131363175;

        public static int rl_update_psw_get_code = 2131363177;

        public static int rv_about_list = 2131363208;

        public static int rv_app_language_list = 2131363209;

        public static int rv_change_timezone = 2131363212;

        public static int rv_char_list = 2131363213;

        public static int rv_device_live_function_list = 2131363214;

        public static int rv_device_live_msg_list = 2131363215;

        public static int rv_device_pump_list = 2131363216;

        public static int rv_dnd_device_list = 2131363217;

        public static int rv_message_center_list = 2131363218;

        public static int rv_message_details_list = 2131363219;

        public static int rv_message_list = 2131363220;

        public static int rv_milk_search_list = 2131363221;

        public static int rv_msg_center_device_list = 2131363222;

        public static int rv_msg_center_info_list = 2131363223;

        public static int rv_permission_list = 2131363224;

        public static int rv_photo_album_list = 2131363225;

        public static int rv_playback_date = 2131363226;

        public static int rv_playback_date_container = 2131363227;

        public static int rv_ppw_list = 2131363228;

        public static int rv_product_type_list = 2131363229;

        public static int rv_region_list = 2131363230;

        public static int rv_user_device_list = 2131363233;

        public static int sb_live_panel_adjust_volume = 2131363238;

        public static int sb_play_lullaby_volume = 2131363239;

        public static int sb_setting_contrast_adjustment = 2131363240;

        public static int sb_setting_picture_adjustment = 2131363241;

        public static int sb_setting_volume_adjustment = 2131363242;

        public static int sb_temperature_setting_value = 2131363244;

        public static int sb_video_play_progress = 2131363245;

        public static int scan_device_layout = 2131363248;

        public static int select_type_empty = 2131363287;

        public static int setting_off_time = 2131363290;

        public static int setting_off_time_pre = 2131363291;

        public static int showImage = 2131363297;

        public static int spv_format_progress = 2131363324;

        public static int srl_device_list = 2131363334;

        public static int srl_device_live_msg_list = 2131363335;

        public static int srl_message_center_list = 2131363338;

        public static int srl_message_details_list = 2131363339;

        public static int srl_message_list = 2131363340;

        public static int srl_refresh_layout = 2131363341;

        public static int srl_timing_list_refresh = 2131363343;

        public static int srv_timing_list = 2131363344;

        public static int tabLayout = 2131363376;

        public static int tab_badge = 2131363378;

        public static int tab_title = 2131363380;

        public static int tcv_view_video = 2131363395;

        public static int tickSeekBar = 2131363440;

        public static int titleName = 2131363446;

        public static int title_timing_list_tips = 2131363451;

        public static int ttv_about_top = 2131363485;

        public static int ttv_account_create_top = 2131363486;

        public static int ttv_account_safe_top = 2131363487;

        public static int ttv_account_verify_top = 2131363488;

        public static int ttv_add_dnd_top = 2131363489;

        public static int ttv_add_product_top = 2131363491;

        public static int ttv_add_timing_top = 2131363493;

        public static int ttv_app_language_top = 2131363494;

        public static int ttv_app_top = 2131363495;

        public static int ttv_check_network_top = 2131363496;

        public static int ttv_connect_device_top = 2131363497;

        public static int ttv_connect_wifi_top = 2131363498;

        public static int ttv_create_qr_top = 2131363499;

        public static int ttv_delete_account_top = 2131363500;

        public static int ttv_detection_alarm_top = 2131363501;

        public static int ttv_device_info_top = 2131363502;

        public static int ttv_device_lullaby_top = 2131363503;

        public static int ttv_device_setting_top = 2131363504;

        public static int ttv_device_upgrade_top = 2131363505;

        public static int ttv_email_detailed_top = 2131363506;

        public static int ttv_live_panel_top = 2131363515;

        public static int ttv_login_top = 2131363516;

        public static int ttv_main_milk_top = 2131363517;

        public static int ttv_motion_area_top = 2131363518;

        public static int ttv_msg_notification_top = 2131363519;

        public static int ttv_new_email_top = 2131363520;

        public static int ttv_picture_adjustment_top = 2131363522;

        public static int ttv_play_back_timeline = 2131363523;

        public static int ttv_play_back_top = 2131363524;

        public static int ttv_record_setting_top = 2131363525;

        public static int ttv_room_device_setting_top = 2131363526;

        public static int ttv_select_region_top = 2131363530;

        public static int ttv_setup_password_top = 2131363531;

        public static int ttv_share_device_top = 2131363532;

        public static int ttv_storage_settings_top = 2131363533;

        public static int ttv_talk_mode_top = 2131363534;

        public static int ttv_temperature_setting_top = 2131363535;

        public static int ttv_timezone_setting_top = 2131363536;

        public static int ttv_timing_list_top = 2131363537;

        public static int ttv_update_psw_top = 2131363538;

        public static int ttv_user_data_top = 2131363539;

        public static int ttv_user_info_top = 2131363540;

        public static int ttv_user_setting_top = 2131363541;

        public static int ttv_verify_code_top = 2131363542;

        public static int ttv_verify_psw_top = 2131363543;

        public static int ttv_view_image_top = 2131363544;

        public static int ttv_view_video_top = 2131363545;

        public static int ttv_volume_control_top = 2131363546;

        public static int tvTick = 2131363555;

        public static int tv_about_comfyer = 2131363560;

        public static int tv_about_contact = 2131363561;

        public static int tv_about_version_name = 2131363562;

        public static int tv_account_create_title = 2131363563;

        public static int tv_account_get_code = 2131363564;

        public static int tv_account_login = 2131363565;

        public static int tv_account_register = 2131363566;

        public static int tv_account_register_finish = 2131363567;

        public static int tv_account_safe_email = 2131363568;

        public static int tv_account_safe_location = 2131363569;

        public static int tv_account_safe_rebind_email = 2131363570;

        public static int tv_account_safe_user_code = 2131363571;

        public static int tv_account_skip_login = 2131363572;

        public static int tv_add_device = 2131363573;

        public static int tv_add_device_retry = 2131363574;

        public static int tv_add_product_distribution_network = 2131363579;

        public static int tv_add_pump_finish = 2131363580;

        public static int tv_add_pump_status = 2131363581;

        public static int tv_add_pump_status_position = 2131363582;

        public static int tv_add_pump_top = 2131363583;

        public static int tv_add_timing_day = 2131363584;

        public static int tv_add_timing_motion_detected = 2131363585;

        public static int tv_add_timing_record_switch = 2131363586;

        public static int tv_add_timing_remark = 2131363587;

        public static int tv_add_timing_sound_detection = 2131363588;

        public static int tv_alarm_detection_content = 2131363592;

        public static int tv_alarm_detection_description = 2131363593;

        public static int tv_album_title = 2131363594;

        public static int tv_all_data_select = 2131363595;

        public static int tv_app_language_name = 2131363596;

        public static int tv_basic_functions_talk_mode = 2131363600;

        public static int tv_basic_functions_title = 2131363601;

        public static int tv_change_email_describe = 2131363603;

        public static int tv_change_email_forget_psw = 2131363604;

        public static int tv_change_email_new_email = 2131363605;

        public static int tv_change_email_not_received_code = 2131363606;

        public static int tv_change_email_resend_code = 2131363607;

        public static int tv_change_email_title = 2131363608;

        public static int tv_char_region = 2131363609;

        public static int tv_char_str = 2131363610;

        public static int tv_check_device_network = 2131363611;

        public static int tv_check_update = 2131363612;

        public static int tv_code_fail = 2131363614;

        public static int tv_connect_device_connect_status = 2131363617;

        public static int tv_connect_device_describe = 2131363618;

        public static int tv_connect_device_step1 = 2131363619;

        public static int tv_connect_device_step2 = 2131363620;

        public static int tv_connect_device_step3 = 2131363621;

        public static int tv_connect_device_time = 2131363622;

        public static int tv_connect_device_title = 2131363623;

        public static int tv_content = 2131363624;

        public static int tv_create_qr_help = 2131363629;

        public static int tv_create_qr_next = 2131363630;

        public static int tv_create_qr_tip = 2131363631;

        public static int tv_current_app_version_name = 2131363632;

        public static int tv_current_data_select = 2131363633;

        public static int tv_date_select = 2131363637;

        public static int tv_del_select_all = 2131363640;

        public static int tv_delete_account_goto = 2131363641;

        public static int tv_delete_account_real_time = 2131363642;

        public static int tv_delete_account_sure = 2131363643;

        public static int tv_delete_account_verify_code_tip = 2131363644;

        public static int tv_detection_alarm_sensitivity = 2131363646;

        public static int tv_device_disconnect_describe = 2131363648;

        public static int tv_device_disconnect_view_help = 2131363649;

        public static int tv_device_event_msg_describe = 2131363650;

        public static int tv_device_event_msg_name = 2131363651;

        public static int tv_device_event_msg_time = 2131363652;

        public static int tv_device_function_item_name = 2131363653;

        public static int tv_device_live_msg_recent = 2131363654;

        public static int tv_device_live_msg_show = 2131363655;

        public static int tv_device_lullaby_item_idx = 2131363656;

        public static int tv_device_lullaby_item_name = 2131363657;

        public static int tv_device_lullaby_name = 2131363658;

        public static int tv_device_lullaby_title = 2131363659;

        public static int tv_device_product_describe = 2131363661;

        public static int tv_device_product_name = 2131363662;

        public static int tv_device_remaining_capacity = 2131363663;

        public static int tv_device_setting_group = 2131363664;

        public static int tv_device_setting_night_vision_option = 2131363665;

        public static int tv_device_setting_night_vision_title = 2131363666;

        public static int tv_device_setting_title = 2131363667;

        public static int tv_device_storage_setting_title = 2131363668;

        public static int tv_device_total_capacity = 2131363669;

        public static int tv_device_upgrade = 2131363670;

        public static int tv_device_upgrade_already_latest = 2131363671;

        public static int tv_device_upgrade_main_network_module = 2131363672;

        public static int tv_device_upgrade_mcu_module = 2131363673;

        public static int tv_device_upgrade_title = 2131363674;

        public static int tv_device_used_capacity = 2131363675;

        public static int tv_device_version_info = 2131363676;

        public static int tv_device_volume = 2131363677;

        public static int tv_dnd_device_name = 2131363681;

        public static int tv_dnd_end_time = 2131363682;

        public static int tv_dnd_end_time_tag = 2131363683;

        public static int tv_dnd_start_time = 2131363684;

        public static int tv_dnd_start_time_tag = 2131363685;

        public static int tv_dnd_today = 2131363686;

        public static int tv_dnd_tomorrow = 2131363687;

        public static int tv_do_not_disturb_period_group = 2131363688;

        public static int tv_email_detailed_check = 2131363692;

        public static int tv_email_detailed_user = 2131363693;

        public static int tv_email_detailed_user_email = 2131363694;

        public static int tv_family_name = 2131363710;

        public static int tv_file_progress_progress = 2131363720;

        public static int tv_file_progress_title = 2131363721;

        public static int tv_find_device_name = 2131363722;

        public static int tv_find_pump_device_num = 2131363723;

        public static int tv_forget_password = 2131363726;

        public static int tv_format_progress = 2131363727;

        public static int tv_has_account = 2131363728;

        public static int tv_help_center_title = 2131363729;

        public static int tv_home_title = 2131363730;

        public static int tv_image_gallery = 2131363732;

        public static int tv_ipc_live_image_quality = 2131363734;

        public static int tv_ipc_live_image_quality_layout = 2131363735;

        public static int tv_ipc_live_internet_speed = 2131363736;

        public static int tv_ipc_live_temperature = 2131363737;

        public static int tv_ipc_motion_title = 2131363738;

        public static int tv_ipc_record_time = 2131363739;

        public static int tv_ipc_setting_advanced_settings = 2131363740;

        public static int tv_ipc_setting_basic_function = 2131363741;

        public static int tv_ipc_setting_record_settings = 2131363742;

        public static int tv_ipc_setting_storage_settings = 2131363743;

        public static int tv_item_content_content = 2131363744;

        public static int tv_item_content_title = 2131363745;

        public static int tv_lastVersion = 2131363749;

        public static int tv_last_app_version_name = 2131363750;

        public static int tv_live_tab_direction_txt = 2131363752;

        public static int tv_live_tab_function_txt = 2131363753;

        public static int tv_live_tab_msg_txt = 2131363754;

        public static int tv_login_create_account = 2131363757;

        public static int tv_main_family_manger = 2131363760;

        public static int tv_main_tab_home = 2131363761;

        public static int tv_main_tab_mime = 2131363762;

        public static int tv_message_des = 2131363772;

        public static int tv_message_dnd_device_title = 2131363773;

        public static int tv_message_time = 2131363774;

        public static int tv_message_type = 2131363776;

        public static int tv_milk_search_hint = 2131363779;

        public static int tv_milk_search_no_data = 2131363780;

        public static int tv_msg_center_item_content = 2131363782;

        public static int tv_msg_center_item_type = 2131363783;

        public static int tv_msg_center_title = 2131363784;

        public static int tv_msg_list_has_unred = 2131363785;

        public static int tv_msg_notification_add_dnd_switch = 2131363786;

        public static int tv_msg_notification_add_dnd_title = 2131363787;

        public static int tv_msg_notification_system_option = 2131363788;

        public static int tv_navi_title = 2131363790;

        public static int tv_navi_title2 = 2131363791;

        public static int tv_network_guide_describe = 2131363792;

        public static int tv_network_guide_title = 2131363793;

        public static int tv_ota_auto_update_title = 2131363802;

        public static int tv_permission_describe = 2131363803;

        public static int tv_permission_name = 2131363804;

        public static int tv_permission_switch = 2131363805;

        public static int tv_photo_album_none = 2131363808;

        public static int tv_play_lullaby_volume = 2131363810;

        public static int tv_playback_current_month = 2131363811;

        public static int tv_playback_date_big = 2131363812;

        public static int tv_playback_date_small = 2131363813;

        public static int tv_playback_today = 2131363814;

        public static int tv_ppw_content = 2131363815;

        public static int tv_ppw_content2 = 2131363816;

        public static int tv_ppw_setting_item = 2131363817;

        public static int tv_ppw_title = 2131363818;

        public static int tv_product_device_name = 2131363819;

        public static int tv_product_simple_item_describe = 2131363820;

        public static int tv_product_simple_item_name = 2131363821;

        public static int tv_product_type_item_name = 2131363822;

        public static int tv_pump_control_top = 2131363825;

        public static int tv_pump_name = 2131363826;

        public static int tv_pump_remove = 2131363827;

        public static int tv_pump_setting_top = 2131363828;

        public static int tv_pump_type = 2131363829;

        public static int tv_record_setting_mode = 2131363831;

        public static int tv_record_setting_mode_title = 2131363832;

        public static int tv_record_time = 2131363833;

        public static int tv_region_name_name = 2131363834;

        public static int tv_region_tab_africa = 2131363835;

        public static int tv_region_tab_americas = 2131363836;

        public static int tv_region_tab_asia = 2131363837;

        public static int tv_region_tab_europe = 2131363838;

        public static int tv_register_login_describe = 2131363839;

        public static int tv_register_login_top = 2131363840;

        public static int tv_register_success_title = 2131363841;

        public static int tv_remove_dev = 2131363842;

        public static int tv_remove_dev_data = 2131363843;

        public static int tv_remove_dev_msg = 2131363844;

        public static int tv_remove_dev_title = 2131363845;

        public static int tv_representation_title = 2131363846;

        public static int tv_resolution_hd = 2131363847;

        public static int tv_resolution_sd = 2131363848;

        public static int tv_room_name = 2131363854;

        public static int tv_search_product_brand = 2131363857;

        public static int tv_search_product_conc = 2131363858;

        public static int tv_search_product_series = 2131363859;

        public static int tv_search_product_temp = 2131363860;

        public static int tv_select_devices = 2131363861;

        public static int tv_setting_contrast_adjustment = 2131363866;

        public static int tv_setting_detection_alarm_title = 2131363867;

        public static int tv_setting_picture_adjustment = 2131363868;

        public static int tv_setting_volume_adjustment = 2131363869;

        public static int tv_system_notice_title = 2131363879;

        public static int tv_take_photo = 2131363882;

        public static int tv_temperature_add = 2131363883;

        public static int tv_temperature_reduce = 2131363884;

        public static int tv_temperature_setting_high = 2131363885;

        public static int tv_temperature_setting_low = 2131363886;

        public static int tv_temperature_setting_switch_describe = 2131363887;

        public static int tv_temperature_setting_value = 2131363888;

        public static int tv_temperature_unit_celsius = 2131363889;

        public static int tv_temperature_unit_change = 2131363890;

        public static int tv_temperature_unit_fahrenheit = 2131363891;

        public static int tv_time = 2131363892;

        public static int tv_time_range_start_time = 2131363893;

        public static int tv_timezone_name = 2131363894;

        public static int tv_timing_item_day = 2131363895;

        public static int tv_timing_item_remark = 2131363896;

        public static int tv_timing_item_switch = 2131363897;

        public static int tv_timing_item_time = 2131363898;

        public static int tv_title = 2131363901;

        public static int tv_type_select = 2131363903;

        public static int tv_upload_log_app_version = 2131363909;

        public static int tv_upload_log_title = 2131363910;

        public static int tv_upload_log_user_account = 2131363911;

        public static int tv_user_agreement_terms = 2131363912;

        public static int tv_user_copy_ip_address = 2131363913;

        public static int tv_user_copy_signal_strength = 2131363914;

        public static int tv_user_copy_virtual_id = 2131363915;

        public static int tv_user_device_disconnect = 2131363916;

        public static int tv_user_device_ip_address = 2131363917;

        public static int tv_user_device_name = 2131363918;

        public static int tv_user_device_product = 2131363919;

        public static int tv_user_device_series = 2131363920;

        public static int tv_user_device_signal_strength = 2131363921;

        public static int tv_user_device_time_zone = 2131363922;

        public static int tv_user_device_virtual_id = 2131363923;

        public static int tv_user_home_detail = 2131363924;

        public static int tv_user_home_name = 2131363925;

        public static int tv_user_info_descibe = 2131363926;

        public static int tv_user_info_login = 2131363927;

        public static int tv_user_info_logout = 2131363928;

        public static int tv_user_info_name = 2131363929;

        public static int tv_user_mode = 2131363930;

        public static int tv_user_setting_app_language = 2131363931;

        public static int tv_user_time = 2131363932;

        public static int tv_userinfo_nickname = 2131363933;

        public static int tv_userinfo_timezone = 2131363934;

        public static int tv_verify_code_email = 2131363935;

        public static int tv_verify_code_hint = 2131363936;

        public static int tv_verify_code_not_received = 2131363937;

        public static int tv_verify_code_not_received_content = 2131363938;

        public static int tv_verify_code_not_received_title = 2131363939;

        public static int tv_verify_code_resend = 2131363940;

        public static int tv_verify_code_title = 2131363941;

        public static int tv_video_play_file_name = 2131363944;

        public static int tv_video_play_time = 2131363945;

        public static int v_assist_1 = 2131363969;

        public static int v_btn_gap = 2131363970;

        public static int v_connect_device_line1 = 2131363971;

        public static int v_connect_device_line2 = 2131363972;

        public static int v_home_tag = 2131363974;

        public static int v_line_1 = 2131363975;

        public static int v_milk_search_sure = 2131363979;

        public static int v_statusbar_top = 2131363980;

        public static int v_user_device_live_picture = 2131363982;

        public static int viewPager = 2131363989;

        public static int vp_guide_list = 2131364008;

        public static int vw_center_line = 2131364015;

        public static int wv_end_time_hours = 2131364046;

        public static int wv_end_time_minutes = 2131364047;

        public static int wv_guide_video = 2131364048;

        public static int wv_privacy_web = 2131364049;

        public static int wv_start_time_hours = 2131364050;

        public static int wv_start_time_minutes = 2131364051;

        private id() {
        }

        public static int add_dnd_layout = 2131386377;

        public static int add_dnd_switch = 2131386378;

        public static int add_dnd_title = 2131386379;

        public static int add_timing_button = 2131386380;

        public static int advanced_settings = 2131386381;

        public static int alarm_switch = 2131386382;

        public static int album_title = 2131386383;

        public static int already_latest_text = 2131386384;

        public static int alter_name_image = 2131386385;

        public static int app_version_text = 2131386386;

        public static int arrow_image = 2131386387;

        public static int auto_switch_image = 2131386388;

        public static int avatar = 2131386389;

        public static int avatar_image = 2131386368;

        public static int avatar_layout = 2131386390;

        public static int basic_function = 2131386391;

        public static int basic_functions_container = 2131386392;

        public static int basic_functions_title = 2131386393;

        public static int camera_view = 2131386394;

        public static int cancel_icon = 2131386395;

        public static int check_network_layout = 2131386396;

        public static int choose_icon = 2131386397;

        public static int choose_image = 2131386398;

        public static int cl_about_account_info = 2131386399;

        public static int cl_about_app_description = 2131386400;

        public static int cl_about_app_version = 2131386401;

        public static int cl_about_clear_cache = 2131386402;

        public static int cl_about_qa = 2131386403;

        public static int cl_bottom_tabs = 2131386404;

        public static int cl_login_reg_container_psw = 2131386405;

        public static int cl_login_reg_container_verify = 2131386406;

        public static int cl_select_region_btn = 2131386407;

        public static int container = 2131386414;

        public static int content_text = 2131386415;

        public static int current_version_text = 2131386416;

        public static int describe_text = 2131386417;

        public static int detail_text = 2131386418;

        public static int detection_alarm_layout = 2131386419;

        public static int detection_alarm_title = 2131386420;

        public static int device_name = 2131386421;

        public static int divider_view = 2131386422;

        public static int draw_area = 2131386423;

        public static int et_login_reg_input_email = 2131386425;

        public static int et_login_reg_input_password = 2131386426;

        public static int et_login_reg_input_verify = 2131386427;

        public static int family_setting_icon = 2131386428;

        public static int first_button = 2131386429;

        public static int first_image = 2131386430;

        public static int first_relative_layout = 2131386431;

        public static int first_text_view = 2131386432;

        public static int frg_container = 2131386433;

        public static int get_code_layout = 2131386434;

        public static int help_center_container = 2131386435;

        public static int help_center_title = 2131386436;

        public static int info_layout = 2131386437;

        public static int iv_about_version_dot = 2131386438;

        public static int iv_about_version_icon = 2131386439;

        public static int iv_icon_first = 2131386440;

        public static int iv_icon_second = 2131386441;

        public static int iv_main_tab_about = 2131386442;

        public static int iv_main_tab_about_dot = 2131386443;

        public static int iv_main_tab_connect = 2131386444;

        public static int iv_main_tab_store = 2131386445;

        public static int iv_timing_first = 2131386446;

        public static int iv_timing_second = 2131386447;

        public static int language_list = 2131386448;

        public static int last_version_text = 2131386449;

        public static int linear_layout = 2131386450;

        public static int ll_about_email = 2131386451;

        public static int ll_about_facebook = 2131386452;

        public static int ll_about_instagram = 2131386453;

        public static int ll_about_reddit = 2131386454;

        public static int ll_about_twitter = 2131386455;

        public static int ll_about_youtube = 2131386456;

        public static int ll_timing_container = 2131386457;

        public static int login_button = 2131386458;

        public static int logout_button = 2131386459;

        public static int main_family_manager_text = 2131386460;

        public static int main_network_module_text = 2131386461;

        public static int mcu_module_text = 2131386462;

        public static int msg_center_container = 2131386463;

        public static int msg_center_title = 2131386464;

        public static int msg_new_badge = 2131386465;

        public static int msg_notification_layout = 2131386466;

        public static int name_text = 2131386467;

        public static int nickname_layout = 2131386468;

        public static int nickname_text = 2131386469;

        public static int night_vision_layout = 2131386470;

        public static int night_vision_option = 2131386471;

        public static int night_vision_title = 2131386472;

        public static int no_data_layout = 2131386473;

        public static int notification_switch = 2131386475;

        public static int offline_reminder_image = 2131386476;

        public static int offline_setting_layout = 2131386477;

        public static int ota_auto_update_title = 2131386478;

        public static int overlay_view = 2131386479;

        public static int permission_list = 2131386480;

        public static int photo_album_arrow = 2131386481;

        public static int photo_album_image = 2131386482;

        public static int photo_album_list = 2131386483;

        public static int photo_album_none_text = 2131386484;

        public static int picture_adjustment_layout = 2131386485;

        public static int privacy_mode_container = 2131386486;

        public static int privacy_mode_image = 2131386487;

        public static int product_describe = 2131386488;

        public static int record_setting_layout = 2131386492;

        public static int record_settings = 2131386493;

        public static int recycler_view = 2131386494;

        public static int refresh_layout = 2131386495;

        public static int remove_button = 2131386496;

        public static int representation_container = 2131386497;

        public static int representation_title = 2131386498;

        public static int rl_main_tab_about = 2131386500;

        public static int rl_main_tab_connect = 2131386501;

        public static int rl_main_tab_store = 2131386502;

        public static int rv_app_store_list = 2131386503;

        public static int second_button = 2131386504;

        public static int second_image = 2131386505;

        public static int second_relative_layout = 2131386506;

        public static int second_text_view = 2131386507;

        public static int setting_group = 2131386508;

        public static int setting_title = 2131386509;

        public static int share_layout = 2131386510;

        public static int storage_setting_layout = 2131386511;

        public static int storage_setting_title = 2131386512;

        public static int storage_settings = 2131386513;

        public static int sure_icon = 2131386514;

        public static int switch_icon = 2131386515;

        public static int system_layout = 2131386516;

        public static int system_notice_title = 2131386517;

        public static int system_option_text = 2131386518;

        public static int text_view = 2131386519;

        public static int third_button = 2131386520;

        public static int third_relative_layout = 2131386521;

        public static int timezone_layout = 2131386522;

        public static int timezone_text = 2131386523;

        public static int timing_list_view = 2131386524;

        public static int tips_text = 2131386525;

        public static int title_text = 2131386526;

        public static int top_language_view = 2131386527;

        public static int top_title = 2131386528;

        public static int top_title_view = 2131386529;

        public static int ttv_top = 2131386531;

        public static int tv_about_account_name = 2131386532;

        public static int tv_about_app_version = 2131386533;

        public static int tv_about_title = 2131386534;

        public static int tv_app_region_select = 2131386535;

        public static int tv_bottom = 2131386536;

        public static int tv_fifth = 2131386537;

        public static int tv_first = 2131386538;

        public static int tv_fourth = 2131386539;

        public static int tv_login_reg_has_account = 2131386540;

        public static int tv_login_reg_item_email = 2131386541;

        public static int tv_login_reg_item_getverify = 2131386542;

        public static int tv_login_reg_item_password = 2131386543;

        public static int tv_login_reg_item_verify = 2131386544;

        public static int tv_login_reg_reg = 2131386545;

        public static int tv_login_reg_title = 2131386546;

        public static int tv_login_reg_user_manual = 2131386547;

        public static int tv_main_tab_about = 2131386548;

        public static int tv_main_tab_connect = 2131386549;

        public static int tv_main_tab_store = 2131386550;

        public static int tv_second = 2131386551;

        public static int tv_sixth = 2131386552;

        public static int tv_store_title = 2131386553;

        public static int tv_third = 2131386554;

        public static int tv_timing_first = 2131386555;

        public static int tv_timing_fourth = 2131386556;

        public static int tv_timing_second = 2131386557;

        public static int tv_timing_third = 2131386558;

        public static int type_text = 2131386559;

        public static int upgrade_layout = 2131386560;

        public static int upgrade_title = 2131386561;

        public static int user_account_text = 2131386562;

        public static int user_info_name = 2131386563;

        public static int version_info = 2131386564;

        public static int volume_control_layout = 2131386565;

        public static int btn_clear_log = 2131386408;

        public static int btn_log_send = 2131386409;

        public static int cb_debug_all = 2131386410;

        public static int cb_debug_log = 2131386411;

        public static int et_log_name = 2131386412;

        public static int ll_download_content1 = 2131386413;

        public static int ll_download_content2 = 2131386424;

        public static int pb_download_progress = 2131386474;

        public static int rl_download_bottom1 = 2131386489;

        public static int rl_download_bottom2 = 2131386490;

        public static int rl_download_cancel1 = 2131386491;

        public static int rl_download_sure1 = 2131386499;

        public static int rv_series_list = 2131386530;

        public static int tv_debug_log_path = 2131386584;

        public static int tv_download_describe2 = 2131386585;

        public static int tv_login_reg_item_forgetpsw = 2131386586;

        public static int tv_login_reg_login = 2131386587;

        public static int tv_login_reg_no_account = 2131386588;

        public static int tv_login_reg_type_password = 2131386589;

        public static int tv_login_reg_type_verify = 2131386590;

        public static int tv_series_name = 2131386591;

        public static int progress_dialog_message = 2131393024;

        public static int fl_main = 2131394816;

        public static int app_shell_container = 2131394817;

        public static int ll_narbar = 2131394818;

        public static int tab_widget = 2131394819;

        public static int tab_divider = 2131394820;

        public static int btn_add_feedback = 2131394048;

        public static int et_phone = 2131394049;

        public static int feedback_qa_btn = 2131394050;

        public static int feedback_qa_list = 2131394051;

        public static int list_background_tip = 2131394052;

        public static int lv_feedback_list = 2131394053;

        public static int lv_feedback_type = 2131394054;

        public static int message = 2131394055;

        public static int tv_input_tip = 2131394056;

        public static int tv_send = 2131394057;

        public static int rl_store_region_cancel = 2131397632;

        public static int rl_store_region_sure = 2131397633;

        public static int vp_store_region_list = 2131397634;
    }

    public static final class layout {
        public static int milk_faq_act = 2131586048;

        public static int forget_psw_frag = 2131587584;

        public static int about_act = 2131558428;

        public static int account_safe_act = 2131558429;

        public static int account_verify_code_act = 2131558430;

        public static int add_device_failed_act = 2131558438;

        public static int add_device_pump_item_layout = 2131558439;

        public static int add_device_success_act = 2131558440;

        public static int add_dnd_act = 2131558441;

        public static int add_product_act = 2131558443;

        public static int add_pump_device_act = 2131558444;

        public static int add_timing_act = 2131558446;

        public static int add_timing_repeat_act = 2131558447;

        public static int app_language_act = 2131558449;

        public static int app_language_item = 2131558450;

        public static int app_permission_item = 2131558452;

        public static int app_permissions_act = 2131558453;

        public static int app_theme_act = 2131558454;

        public static int app_upgrade_dialog = 2131558455;

        public static int balloon_custom = 2131558461;

        public static int basic_functions_act = 2131558479;

        public static int camera_alarm_detection_item = 2131558480;

        public static int camera_play_back_act = 2131558481;

        public static int change_email_verify_psw_act = 2131558483;

        public static int change_timezone_act = 2131558484;

        public static int char_list_item = 2131558485;

        public static int char_region_item = 2131558486;

        public static int check_device_network_act = 2131558487;

        public static int confirm_delete_account_dialog = 2131558488;

        public static int connect_device_act = 2131558489;

        public static int connect_wifi_act = 2131558490;

        public static int create_account_act = 2131558493;

        public static int create_qr_code_act = 2131558496;

        public static int delete_account_act = 2131558502;

        public static int delete_account_explain_act = 2131558503;

        public static int detection_alarm_act = 2131558520;

        public static int device_event_msg_item = 2131558522;

        public static int device_live_function_item = 2131558523;

        public static int device_live_message_list_act = 2131558524;

        public static int device_live_panel_act = 2131558525;

        public static int device_lullaby_act = 2131558526;

        public static int device_lullaby_item = 2131558527;

        public static int device_pump_settting_activity = 2131558528;

        public static int device_setting_act = 2131558529;

        public static int device_upgrade_act = 2131558530;

        public static int dnd_device_item_layout = 2131558537;

        public static int dnd_device_list_act = 2131558538;

        public static int dnd_item_layout = 2131558539;

        public static int dnd_list_act = 2131558540;

        public static int email_detailed_act = 2131558541;

        public static int file_progress_dialog = 2131558552;

        public static int find_bluetooth_devices = 2131558553;

        public static int find_bluetooth_devices_fail = 2131558554;

        public static int fragment_message_center = 2131558557;

        public static int guide_video_layout = 2131558558;

        public static int image_choose_dialog = 2131558559;

        public static int index_act = 2131558563;

        public static int input_verify_act = 2131558565;

        public static int item_content = 2131558570;

        public static int item_device_msg_list = 2131558571;

        public static int item_message_center_content = 2131558582;

        public static int item_message_center_header = 2131558583;

        public static int item_product_list_image_layout = 2131558584;

        public static int login_act = 2131558595;

        public static int main_act = 2131558601;

        public static int main_milk_act = 2131558602;

        public static int message_center_act = 2131558617;

        public static int message_center_item_layout = 2131558618;

        public static int message_image_act = 2131558619;

        public static int message_report_details_list = 2131558620;

        public static int message_video_act = 2131558621;

        public static int milk_feedback_act = 2131558622;

        public static int milk_search_layout = 2131558623;

        public static int motion_area_setting_act = 2131558624;

        public static int msg_center_act = 2131558625;

        public static int msg_center_device_item = 2131558626;

        public static int msg_center_list_act = 2131558627;

        public static int msg_notification_setting_act = 2131558628;

        public static int network_guide_frag = 2131558661;

        public static int network_setting_act = 2131558662;

        public static int new_email_act = 2131558663;

        public static int new_help_center_act = 2131558664;

        public static int no_account_login_dialog = 2131558665;

        public static int no_beep_act = 2131558666;

        public static int picture_adjustment_act = 2131558687;

        public static int playback_date_item = 2131558688;

        public static int ppw_setting_item = 2131558689;

        public static int ppw_setting_win = 2131558690;

        public static int ppw_tip_setting_win = 2131558691;

        public static int product_about_frag = 2131558692;

        public static int product_list_frag = 2131558693;

        public static int product_simple_item = 2131558694;

        public static int product_type_item = 2131558695;

        public static int pump_device_control_activity = 2131558718;

        public static int recommend_room_list_layout = 2131558719;

        public static int record_mode_act = 2131558720;

        public static int record_setting_act = 2131558721;

        public static int region_list_act = 2131558725;

        public static int region_name_item = 2131558726;

        public static int register_login_act = 2131558727;

        public static int register_success_act = 2131558728;

        public static int remark_input_dialog = 2131558729;

        public static int remove_device_dialog = 2131558730;

        public static int remove_device_milk_dialog = 2131558731;

        public static int repeat_day_act = 2131558733;

        public static int room_device_setting_act = 2131558735;

        public static int sdcard_format_dialog = 2131558740;

        public static int search_milk_product_item = 2131558741;

        public static int set_new_psw_act = 2131558749;

        public static int set_nickname_dialog = 2131558750;

        public static int setting_device_offtime_dialog = 2131558751;

        public static int setup_password_act = 2131558754;

        public static int share_device_act = 2131558755;

        public static int start_delete_account_act = 2131558758;

        public static int storage_settings_act = 2131558759;

        public static int system_notification_act = 2131558761;

        public static int system_permission_item = 2131558762;

        public static int tab_with_badge = 2131558763;

        public static int talk_mode_act = 2131558764;

        public static int temperature_settings_act = 2131558765;

        public static int temperature_unit_dialog = 2131558766;

        public static int timezone_item_layout = 2131558814;

        public static int timing_item_layout = 2131558815;

        public static int timing_list_act = 2131558816;

        public static int update_psw_get_code_act = 2131558900;

        public static int upload_log_dialog = 2131558901;

        public static int user_data_act = 2131558902;

        public static int user_device_info_act = 2131558903;

        public static int user_device_item2_layout = 2131558904;

        public static int user_device_item3_layout = 2131558905;

        public static int user_device_item_layout = 2131558906;

        public static int user_device_upgrade_act = 2131558907;

        public static int user_home_item_layout = 2131558908;

        public static int user_info_frag = 2131558909;

        public static int user_info_photo_album_item = 2131558910;

        public static int user_protocol_act = 2131558911;

        public static int user_protocol_detail_act = 2131558912;

        public static int user_relogin_dialog = 2131558913;

        public static int user_setting_act = 2131558914;

        public static int verify_code_not_receive_act = 2131558915;

        public static int video_quality_win = 2131558916;

        public static int volume_control_act = 2131558921;

        private layout() {
        }

        public static int account_layout = 2131582976;

        public static int agree_dialog_layout = 2131582977;

        public static int app_about_frag = 2131582978;

        public static int app_store_frag = 2131582979;

        public static int app_store_item = 2131582980;

        public static int connect_device_frag = 2131582981;

        public static int main_layout = 2131582982;

        public static int main_x_layout = 2131582983;

        public static int new_app_store_frag = 2131582984;

        public static int new_guide_video_layout = 2131582985;

        public static int privacy_layout = 2131582986;

        public static int product_info_item = 2131582987;

        public static int product_layout = 2131582988;

        public static int region_list_frag = 2131582989;

        public static int region_list_layout = 2131582990;

        public static int register_frag = 2131582991;

        public static int scann_layout = 2131558739;

        public static int search_product_item = 2131582992;

        public static int select_device_layout = 2131582993;

        public static int top_navi_layout = 2131582994;

        public static int debug_layout = 2131582995;

        public static int download_frag = 2131582996;

        public static int feedback_layout = 2131582997;

        public static int guide_video_item = 2131582998;

        public static int login_frag = 2131582999;

        public static int series_info_item = 2131583000;

        public static int series_list_layout = 2131583001;

        public static int welcome_layout = 2131583002;

        public static int thing_progress_dialog_h = 2131589632;

        public static int appshell_activity_root = 2131591424;

        public static int appshell_activity_multi_page = 2131591425;

        public static int appshell_nav_bar = 2131591426;

        public static int thing_tab_item_icon = 2131591427;

        public static int thing_tab_item_mixed = 2131591428;

        public static int personal_activity_choose_feedback_type = 2131590656;

        public static int personal_activity_feedback = 2131590657;

        public static int personal_activity_feedback_list = 2131590658;

        public static int personal_activity_help_and_feedback = 2131590659;

        public static int personal_item_feedback = 2131590660;
    }

    public static final class mipmap {
        public static int top_back = 2131786496;

        public static int store_ali = 2131784192;

        public static int store_amazon = 2131784193;

        public static int store_jd = 2131784194;

        public static int store_web = 2131784195;

        public static int ic_launcher = 2131755009;

        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }

        public static int layer_1 = 2131779584;

        public static int layer_2 = 2131779585;

        public static int layer_3 = 2131779586;
    }

    public static final class string {
        public static int about_app_version = 2131983104;

        public static int app_clear_cache_success = 2131983105;

        public static int content_last_version = 2131983106;

        public static int item_faq = 2131983107;

        public static int item_guide_video_title = 2131983108;

        public static int no_account = 2131983109;

        public static int permissions_camera = 2131983110;

        public static int permissions_storage = 2131983111;

        public static int product_search_exist = 2131983112;

        public static int request_permissions = 2131983113;

        public static int tip_get_last_app_version_failed = 2131983114;

        public static int tip_input_search_empty = 2131983115;

        public static int tip_no_permission_operate = 2131983116;

        public static int tip_search_no_product = 2131983117;

        public static int tip_update_version_miss_file = 2131983118;

        public static int guide_video_title = 2131953016;

        public static int item_feedback = 2131954668;

        public static int tip_guide_video_list_failed = 2131958394;

        public static int tip_search_product_failed = 2131958400;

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

        public static int change_failed = 2131979264;

        public static int milk_faq_content = 2131979265;

        public static int product_type_name = 2131980800;

        public static int error_code_5000_item = 2131981056;

        public static int error_code_question = 2131981057;

        public static int unit_01 = 2131958454;

        public static int amapKey = 2131951902;

        public static int application_name = 2131951952;

        public static int gcm_defaultSenderId = 2131952919;

        public static int google_api_key = 2131952940;

        public static int google_app_id = 2131952941;

        public static int google_crash_reporting_api_key = 2131952942;

        public static int google_flip_client_id = 2131952946;

        public static int google_maps_key = 2131952968;

        public static int google_storage_bucket = 2131952969;

        public static int project_id = 2131955448;

        public static int qqAppKey = 2131955546;

        public static int qqMusicAppID = 2131955547;

        public static int qqMusicAppPubilcKey = 2131955548;

        public static int qqMusicLocalPrivateKey = 2131955549;

        public static int wxAppKey = 2131958660;

        private string() {
        }

        public static int tangram_namespace = 2131984640;

        public static int auto_test_enterfeedback_back = 2131983872;

        public static int auto_test_feedback_back = 2131983873;

        public static int auto_test_feedbacktype_other = 2131983874;

        public static int feaadback_is_null = 2131983875;

        public static int feed_back_submiting = 2131983876;

        public static int feedback_edit_title = 2131983877;

        public static int feedback_out_of_range = 2131983878;

        public static int feedback_success_result = 2131983879;

        public static int feedback_title = 2131983880;

        public static int feedback_type = 2131983881;

        public static int thing_check_progress = 2131983882;

        public static int thing_ez_status_failed_know = 2131983883;

        public static int thing_has_unbinded = 2131983884;

        public static int push_channel_default = 2131987200;

        public static int select_region = 2131955915;

        public static int tip_unselect_region = 2131987456;

        public static int tip_open_store_failed = 2131987457;

        public static int tip_region_not_support_store = 2131987458;

        public static int initializer_apply_logout_tip = 2131988992;

        public static int initializer_multi_devices_relogin_tip = 2131988993;

        public static int initializer_multi_devices_apply_login_tip = 2131988994;
    }

    public static final class style {
        public static int DefaultNumberPickerTheme = 2132017477;

        public static int SplashTheme = 2132017653;

        public static int Theme_Comfyerx = 2132018024;

        private style() {
        }

        public static int Thing_Progress_Dialog = 2132048384;
    }

    public static final class styleable {
        public static int[] TickSeekBar = new int[]{2130970497, 2130970500, 2130970507};

        public static int TickSeekBar_tickColor = 0;

        public static int TickSeekBar_tickCount = 1;

        public static int TickSeekBar_tickWidth = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;

        public static int data_extraction_rules = 2132148226;

        public static int network_security_config = 2132148228;

        private xml() {
        }
    }
}
