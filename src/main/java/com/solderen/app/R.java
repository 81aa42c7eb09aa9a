package com.solderen.app;

public final class R {
    private R() {}

    public static final class color {
        public static int brand_black = 0x7f040002;

        public static int brand_cyan_600 = 0x7f040003;

        public static int brand_error = 0x7f040004;

        public static int brand_gray_100 = 0x7f040005;

        public static int brand_gray_200 = 0x7f040006;

        public static int brand_gray_50 = 0x7f040007;

        public static int brand_gray_500 = 0x7f040008;

        public static int brand_gray_700 = 0x7f040009;

        public static int brand_gray_900 = 0x7f04000a;

        public static int brand_indigo_600 = 0x7f04000b;

        public static int brand_rose_100 = 0x7f04000c;

        public static int brand_rose_400 = 0x7f04000d;

        public static int brand_rose_50 = 0x7f04000e;

        public static int brand_rose_500 = 0x7f04000f;

        public static int brand_rose_600 = 0x7f040010;

        public static int brand_rose_700 = 0x7f040011;

        public static int brand_rose_800 = 0x7f040012;

        public static int brand_rose_900 = 0x7f040013;

        public static int brand_sky_600 = 0x7f040014;

        public static int brand_success = 0x7f040015;

        public static int brand_teal_600 = 0x7f040016;

        public static int brand_warning = 0x7f040017;

        public static int brand_white = 0x7f040018;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f060007;

        public static int ic_launcher_foreground = 0x7f060008;

        public static int ic_logo = 0x7f060009;

        public static int ic_partner_kemenkes = 0x7f06000a;

        public static int ic_partner_upi = 0x7f06000b;

        private drawable() {}
    }

    public static final class font {
        public static int poppins_bold = 0x7f070000;

        public static int poppins_light = 0x7f070001;

        public static int poppins_medium = 0x7f070002;

        public static int poppins_regular = 0x7f070003;

        public static int poppins_semibold = 0x7f070004;

        private font() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0b0000;

        public static int ic_launcher_round = 0x7f0b0001;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0c0001;

        public static int btn_login = 0x7f0c0002;

        public static int btn_register = 0x7f0c0003;

        public static int cancel = 0x7f0c000b;

        public static int dashboard_title = 0x7f0c000e;

        public static int error_generic = 0x7f0c0012;

        public static int error_network = 0x7f0c0013;

        public static int greeting_afternoon = 0x7f0c0014;

        public static int greeting_evening = 0x7f0c0015;

        public static int greeting_morning = 0x7f0c0016;

        public static int greeting_night = 0x7f0c0017;

        public static int have_account = 0x7f0c0018;

        public static int label_email = 0x7f0c001b;

        public static int label_name = 0x7f0c001c;

        public static int label_password = 0x7f0c001d;

        public static int label_role = 0x7f0c001e;

        public static int loading = 0x7f0c001f;

        public static int login_subtitle = 0x7f0c0020;

        public static int login_title = 0x7f0c0021;

        public static int logout_confirm = 0x7f0c0022;

        public static int nav_appointments = 0x7f0c005c;

        public static int nav_chat = 0x7f0c005d;

        public static int nav_dashboard = 0x7f0c005e;

        public static int nav_forum = 0x7f0c005f;

        public static int nav_journal = 0x7f0c0060;

        public static int nav_logout = 0x7f0c0061;

        public static int nav_medication = 0x7f0c0062;

        public static int nav_modules = 0x7f0c0063;

        public static int nav_notifications = 0x7f0c0064;

        public static int nav_profile = 0x7f0c0065;

        public static int no_account = 0x7f0c0067;

        public static int register_title = 0x7f0c006b;

        public static int retry = 0x7f0c006c;

        public static int stat_appointments = 0x7f0c006e;

        public static int stat_journal_days = 0x7f0c006f;

        public static int stat_medications = 0x7f0c0070;

        public static int stat_pain = 0x7f0c0071;

        public static int stat_unread_messages = 0x7f0c0072;

        public static int yes = 0x7f0c007c;

        private string() {}
    }

    public static final class style {
        public static int Theme_SoldeRen = 0x7f0d000a;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f0f0000;

        public static int data_extraction_rules = 0x7f0f0001;

        public static int network_security_config = 0x7f0f0002;

        private xml() {}
    }
}
