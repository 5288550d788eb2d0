package com.mellador.app;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * This class was automatically generated from the
 * resource data. It should not be modified by hand.
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int main_bg=0x7f040002;
        public static final int main_bg_1=0x7f040003;
        public static final int main_bottom_bg=0x7f040001;
        public static final int main_top_bg=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050003;
        public static final int main_bottom_1=0x7f050002;
        public static final int main_top_1=0x7f050000;
        public static final int pop=0x7f050001;
    }
    public static final class drawable {
        public static final int btn_select=0x7f020000;
        public static final int btncx_select=0x7f020001;
        public static final int cx1=0x7f020002;
        public static final int cx2=0x7f020003;
        public static final int hd1=0x7f020004;
        public static final int hd2=0x7f020005;
        public static final int hdpop=0x7f020006;
        public static final int hhh=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int pop=0x7f020009;
        public static final int sy1=0x7f02000a;
        public static final int sy2=0x7f02000b;
        public static final int top=0x7f02000c;
        public static final int tpxw=0x7f02000d;
        public static final int welcome=0x7f02000e;
        public static final int zc1=0x7f02000f;
        public static final int zc2=0x7f020010;
        public static final int zcpop=0x7f020011;
        public static final int zx1=0x7f020012;
        public static final int zx2=0x7f020013;
        public static final int zxbtn=0x7f020014;
        public static final int zxpop=0x7f020015;
    }
    public static final class id {
        public static final int ajfx=0x7f09000f;
        public static final int btnUpdateApp=0x7f090006;
        public static final int cx=0x7f090004;
        public static final int gsgg=0x7f09000c;
        public static final int hd=0x7f090005;
        public static final int qxxw=0x7f09000b;
        public static final int rdzx=0x7f090007;
        public static final int sy=0x7f090001;
        public static final int tpxw=0x7f090009;
        public static final int webview=0x7f090000;
        public static final int wssy=0x7f090008;
        public static final int zc=0x7f090003;
        public static final int zcfgk=0x7f09000e;
        public static final int zcjd=0x7f09000d;
        public static final int zx=0x7f090002;
        public static final int zxdt=0x7f09000a;
    }
    public static final class layout {
        public static final int appstart=0x7f030000;
        public static final int appstart_w=0x7f030001;
        public static final int main=0x7f030002;
        public static final int main_bottom=0x7f030003;
        public static final int main_top=0x7f030004;
        public static final int main_update=0x7f030005;
        public static final int popup_hdwindow=0x7f030006;
        public static final int popup_window=0x7f030007;
        public static final int popup_zcwindow=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int btn_name=0x7f060004;
        public static final int hello=0x7f060003;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int concealTitle=0x7f070002;
    }
}
