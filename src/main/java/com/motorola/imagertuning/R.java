package com.motorola.imagertuning;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class layout {
        public static final int activity_imager=0x7f030000;
    }
    public static final class mipmap {
        public static final int ic_launcher_tuner=0x7f020000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int ok=0x7f040001;
        public static final int title=0x7f040002;
        public static final int title_activity_imager=0x7f040003;
        public static final int update_done=0x7f040004;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
        public static final int Theme_Transparent_NoTitleBar=0x7f050001;
    }
}
