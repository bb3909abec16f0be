package com.lanvovel.wprealgirlsphonesexpics2015;

public final class R {
    public static final class anim {
        public static final int appear=0x7f040000;
        public static final int disappear=0x7f040001;
    }
    public static final class attr {
    }
    public static final class bool {

        public static final int app_is_amazon_app_store=0x7f060000;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int bottom_bar=0x7f020001;
        public static final int btn_back=0x7f020002;
        public static final int btn_back_over=0x7f020003;
        public static final int btn_back_x=0x7f020004;
        public static final int btn_email=0x7f020005;
        public static final int btn_email_over=0x7f020006;
        public static final int btn_email_x=0x7f020007;
        public static final int btn_next=0x7f020008;
        public static final int btn_next_over=0x7f020009;
        public static final int btn_next_x=0x7f02000a;
        public static final int btn_prev=0x7f02000b;
        public static final int btn_prev_over=0x7f02000c;
        public static final int btn_prev_x=0x7f02000d;
        public static final int btn_save=0x7f02000e;
        public static final int btn_save_over=0x7f02000f;
        public static final int btn_save_x=0x7f020010;
        public static final int header=0x7f020011;
        public static final int ic_tab_about=0x7f020012;
        public static final int ic_tab_help=0x7f020013;
        public static final int ic_tab_main=0x7f020014;
        public static final int ic_tab_more=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int logo=0x7f020017;
        public static final int rotation=0x7f020018;
        public static final int tile=0x7f020019;
        public static final int top_bar=0x7f02001a;
    }
    public static final class id {
        public static final int IMpresIZ=0x7f090001;
        public static final int LinearLayout01=0x7f09001b;
        public static final int LinearLayout1=0x7f09000a;
        public static final int RelativeLayout01=0x7f09000f;
        public static final int SplashImageView=0x7f09001a;
        public static final int TheGalleryLayout=0x7f090002;
        public static final int TheSplashLayout=0x7f090019;
        public static final int VideoView=0x7f09001c;
        public static final int aboutwebview=0x7f090000;
        public static final int banner_adview=0x7f090004;
        public static final int gallery=0x7f090006;
        public static final int gallery_back_btn=0x7f090008;
        public static final int gallery_email_btn=0x7f090010;
        public static final int gallery_next_btn=0x7f090012;
        public static final int gallery_page_text=0x7f090009;
        public static final int gallery_prev_btn=0x7f09000c;
        public static final int gallery_save_btn=0x7f09000e;
        public static final int helpwebview=0x7f090013;
        public static final int icon=0x7f090014;
        public static final int main_frame=0x7f090018;
        public static final int mobclixlayout=0x7f090003;
        public static final int morewebview=0x7f090017;
        public static final int relativeLayout1=0x7f090007;
        public static final int relativeLayout2=0x7f09000b;
        public static final int relativeLayout3=0x7f090005;
        public static final int relativeLayout4=0x7f09000d;
        public static final int relativeLayout5=0x7f090011;
        public static final int text=0x7f090015;
        public static final int text_networkrequire=0x7f090016;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int artist=0x7f030001;
        public static final int gallery=0x7f030002;
        public static final int help=0x7f030003;
        public static final int list_item_icon_text=0x7f030004;
        public static final int more=0x7f030005;
        public static final int screenwasher=0x7f030006;
        public static final int splash=0x7f030007;
        public static final int video=0x7f030008;
    }
    public static final class raw {
        public static final int angela_d_ph_0001=0x7f050000;
        public static final int angela_d_ph_0002=0x7f050001;
        public static final int angela_d_ph_0003=0x7f050002;
        public static final int angela_d_ph_0004=0x7f050003;
        public static final int angela_d_ph_0006=0x7f050004;
        public static final int angela_d_ph_0007=0x7f050005;
        public static final int angela_d_ph_0008=0x7f050006;
        public static final int angela_d_ph_0012=0x7f050007;
        public static final int angela_d_ph_0018=0x7f050008;
        public static final int angela_d_ph_0023=0x7f050009;
        public static final int ashley_b_ph_0001=0x7f05000a;
        public static final int ashley_b_ph_0003=0x7f05000b;
        public static final int ashley_b_ph_0005=0x7f05000c;
        public static final int ashley_b_ph_0006=0x7f05000d;
        public static final int ashley_b_ph_0007=0x7f05000e;
        public static final int ashley_b_ph_0008=0x7f05000f;
        public static final int ashley_b_ph_0010=0x7f050010;
        public static final int ashley_b_ph_0012=0x7f050011;
        public static final int ashley_b_ph_0013=0x7f050012;
        public static final int ashley_b_ph_0021=0x7f050013;
        public static final int brianna_ph_0001=0x7f050014;
        public static final int brianna_ph_0002=0x7f050015;
        public static final int brianna_ph_0005=0x7f050016;
        public static final int brianna_ph_0016=0x7f050017;
        public static final int brianna_ph_0017=0x7f050018;
        public static final int brianna_ph_0021=0x7f050019;
        public static final int caren_ph_0001=0x7f05001a;
        public static final int caren_ph_0002=0x7f05001b;
        public static final int caren_ph_0004=0x7f05001c;
        public static final int caren_ph_0008=0x7f05001d;
        public static final int caren_ph_0022=0x7f05001e;
        public static final int caren_ph_0033=0x7f05001f;
        public static final int caren_ph_0036=0x7f050020;
        public static final int caren_ph_0037=0x7f050021;
        public static final int caren_ph_0042=0x7f050022;
        public static final int caren_ph_0052=0x7f050023;
        public static final int category1=0x7f050024;
        public static final int category2=0x7f050025;
        public static final int jacinda_ph_0001=0x7f050026;
        public static final int jacinda_ph_0002=0x7f050027;
        public static final int jacinda_ph_0003=0x7f050028;
        public static final int jacinda_ph_0011=0x7f050029;
        public static final int keira_m_ph_0002=0x7f05002a;
        public static final int keira_m_ph_0007=0x7f05002b;
        public static final int keira_m_ph_0008=0x7f05002c;
        public static final int keira_m_ph_0011=0x7f05002d;
        public static final int keira_m_ph_0013=0x7f05002e;
        public static final int keira_m_ph_0016=0x7f05002f;
        public static final int kia_w_ph_0001=0x7f050030;
        public static final int kia_w_ph_0002=0x7f050031;
        public static final int kia_w_ph_0004=0x7f050032;
        public static final int kia_w_ph_0005=0x7f050033;
        public static final int kia_w_ph_0011=0x7f050034;
        public static final int kia_w_ph_0015=0x7f050035;
        public static final int kristi_l_ph_0004=0x7f050036;
        public static final int kristi_l_ph_0005=0x7f050037;
        public static final int kristi_l_ph_0006=0x7f050038;
        public static final int kristi_l_ph_0010=0x7f050039;
        public static final int kristi_l_ph_0015=0x7f05003a;
        public static final int kristi_l_ph_0016=0x7f05003b;
        public static final int kristi_l_ph_0022=0x7f05003c;
        public static final int kristi_l_ph_0023=0x7f05003d;
        public static final int kristi_l_ph_0025=0x7f05003e;
        public static final int kristi_l_ph_0027=0x7f05003f;
        public static final int kristi_l_ph_0040=0x7f050040;
        public static final int kykola_ph_0001=0x7f050041;
        public static final int kykola_ph_0014=0x7f050042;
        public static final int kykola_ph_0017=0x7f050043;
        public static final int kykola_ph_0021=0x7f050044;
        public static final int laetitia_ph_0001=0x7f050045;
        public static final int laetitia_ph_0003=0x7f050046;
        public static final int laetitia_ph_0005=0x7f050047;
        public static final int laetitia_ph_0006=0x7f050048;
        public static final int laetitia_ph_0008=0x7f050049;
        public static final int laetitia_ph_0009=0x7f05004a;
        public static final int laetitia_ph_0010=0x7f05004b;
        public static final int laetitia_ph_0012=0x7f05004c;
        public static final int laetitia_ph_0015=0x7f05004d;
        public static final int laetitia_ph_0016=0x7f05004e;
        public static final int laetitia_ph_0020=0x7f05004f;
        public static final int laetitia_ph_0025=0x7f050050;
        public static final int laetitia_ph_0027=0x7f050051;
        public static final int laetitia_ph_0039=0x7f050052;
        public static final int laetitia_ph_0043=0x7f050053;
        public static final int laetitia_ph_0049=0x7f050054;
        public static final int laetitia_ph_0054=0x7f050055;
        public static final int laetitia_ph_0076=0x7f050056;
        public static final int laetitia_ph_0087=0x7f050057;
        public static final int laetitia_ph_0096=0x7f050058;
        public static final int lexxis_ph_0015=0x7f050059;
        public static final int lexxis_ph_0017=0x7f05005a;
        public static final int lexxis_ph_0028=0x7f05005b;
        public static final int lexxis_ph_0044=0x7f05005c;
        public static final int lexxis_ph_0047=0x7f05005d;
        public static final int mellie_ph_0001=0x7f05005e;
        public static final int mellie_ph_0004=0x7f05005f;
        public static final int mellie_ph_0009=0x7f050060;
        public static final int mellie_ph_0010=0x7f050061;
        public static final int mellie_ph_0013=0x7f050062;
        public static final int mellie_ph_0017=0x7f050063;
        public static final int natalie_w_ph_0002=0x7f050064;
        public static final int natalie_w_ph_0010=0x7f050065;
        public static final int natalie_w_ph_0014=0x7f050066;
        public static final int natalie_w_ph_0015=0x7f050067;
        public static final int natalie_w_ph_0017=0x7f050068;
        public static final int natalie_w_ph_0018=0x7f050069;
        public static final int natalie_w_ph_0037=0x7f05006a;
        public static final int natalie_w_ph_0040=0x7f05006b;
        public static final int passion_ph_0001=0x7f05006c;
        public static final int passion_ph_0004=0x7f05006d;
        public static final int passion_ph_0005=0x7f05006e;
        public static final int passion_ph_0008=0x7f05006f;
        public static final int passion_ph_0015=0x7f050070;
        public static final int patti_p_ph_0001=0x7f050071;
        public static final int patti_p_ph_0023=0x7f050072;
        public static final int patti_p_ph_0025=0x7f050073;
        public static final int rania_ph_0001=0x7f050074;
        public static final int rania_ph_0002=0x7f050075;
        public static final int rania_ph_0011=0x7f050076;
        public static final int rania_ph_0012=0x7f050077;
        public static final int rania_ph_0013=0x7f050078;
        public static final int rania_ph_0015=0x7f050079;
        public static final int rania_ph_0018=0x7f05007a;
        public static final int rania_ph_0023=0x7f05007b;
        public static final int rania_ph_0028=0x7f05007c;
        public static final int rename_images=0x7f05007d;
        public static final int roxy_c_ph_0003=0x7f05007e;
        public static final int roxy_c_ph_0004=0x7f05007f;
        public static final int roxy_c_ph_0005=0x7f050080;
        public static final int roxy_c_ph_0006=0x7f050081;
        public static final int roxy_c_ph_0009=0x7f050082;
        public static final int roxy_c_ph_0010=0x7f050083;
        public static final int roxy_c_ph_0016=0x7f050084;
        public static final int roxy_c_ph_0023=0x7f050085;
        public static final int suzy_d_ph_0001=0x7f050086;
        public static final int suzy_d_ph_0003=0x7f050087;
        public static final int suzy_d_ph_0007=0x7f050088;
        public static final int suzy_d_ph_0013=0x7f050089;
        public static final int suzy_d_ph_0014=0x7f05008a;
        public static final int suzy_d_ph_0015=0x7f05008b;
        public static final int suzy_d_ph_0017=0x7f05008c;
        public static final int suzy_d_ph_0018=0x7f05008d;
        public static final int suzy_d_ph_0021=0x7f05008e;
        public static final int vid_hooterswash_menu=0x7f05008f;
        public static final int wallthumb=0x7f050090;
    }
    public static final class string {

        public static final int app_name=0x7f070001;

        public static final int hello=0x7f070000;

        public static final int loading_video=0x7f070002;
    }
    public static final class style {

        public static final int Animations=0x7f080000;

        public static final int Animations_SplashScreen=0x7f080001;

        public static final int Theme_Transparent=0x7f080002;
    }
}
