package com.valroto.chengyu.mm;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int andjong_background=0x7f050001;
        public static final int background=0x7f050000;
        public static final int info=0x7f050003;
        public static final int menu=0x7f050002;
    }
    public static final class drawable {
        public static final int fox=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class layout {
        public static final int fox=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int data=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
}
