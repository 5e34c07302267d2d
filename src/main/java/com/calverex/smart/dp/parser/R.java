package com.calverex.smart.dp.parser;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int thing_dp_control_color_blue = 2131957009;
        public static int thing_dp_control_color_cyan = 2131957010;
        public static int thing_dp_control_color_cyan_green = 2131957011;
        public static int thing_dp_control_color_green = 2131957012;
        public static int thing_dp_control_color_indigo = 2131957013;
        public static int thing_dp_control_color_magenta = 2131957014;
        public static int thing_dp_control_color_orange = 2131957015;
        public static int thing_dp_control_color_purple = 2131957016;
        public static int thing_dp_control_color_purple_red = 2131957017;
        public static int thing_dp_control_color_red = 2131957018;
        public static int thing_dp_control_color_yellow = 2131957019;
        public static int thing_dp_control_color_yellow_green = 2131957020;
    }
}
