package co.ralbevio.mobile.push.sdk.plugin.inapp;

public final class R {
    private R() {}

    public static final class animator {
        public static int slideout = 0x7f020026;

        private animator() {}
    }

    public static final class color {
        public static int action_bar_bp_color = 0x7f06001d;
        public static int actionbar_text = 0x7f06001e;
        public static int azul_bbcode = 0x7f060024;
        public static int background = 0x7f060027;
        public static int background_footer = 0x7f06002a;
        public static int bb_bg_blue_color = 0x7f06002e;
        public static int bb_colorPrimary = 0x7f060031;
        public static int bb_default_color = 0x7f060032;
        public static int bb_material_blue_500 = 0x7f060034;
        public static int bb_material_blue_600 = 0x7f060035;
        public static int bb_material_blue_700 = 0x7f060036;
        public static int bb_material_blue_800 = 0x7f060037;
        public static int bb_material_blue_900 = 0x7f060038;
        public static int bb_material_gray_600 = 0x7f060039;
        public static int bb_material_yellow_500 = 0x7f06003a;
        public static int bb_material_yellow_600 = 0x7f06003b;
        public static int bb_material_yellow_700 = 0x7f06003c;
        public static int bb_material_yellow_800 = 0x7f06003d;
        public static int bb_material_yellow_900 = 0x7f06003e;
        public static int bg_app = 0x7f060052;
        public static int black = 0x7f060056;
        public static int black_hint_autocomplete_text = 0x7f060058;
        public static int blue = 0x7f060059;
        public static int blue_bp = 0x7f06005a;
        public static int button_bg = 0x7f060085;
        public static int button_bg_pressed = 0x7f060086;
        public static int button_bg_pressed_gradient_finish = 0x7f060087;
        public static int button_bg_pressed_gradient_start = 0x7f060088;
        public static int button_bp_main_end_color = 0x7f060089;
        public static int button_bp_main_start_color = 0x7f06008a;
        public static int button_bp_main_text_color = 0x7f06008b;
        public static int button_default_text_color = 0x7f06008c;
        public static int button_new_password_estilo = 0x7f06008f;
        public static int button_new_password_pf = 0x7f060090;
        public static int button_new_password_private = 0x7f060091;
        public static int button_text_pressed = 0x7f060095;
        public static int cell_bg = 0x7f06009d;
        public static int cell_border_color = 0x7f06009e;
        public static int cell_line_separator_bg = 0x7f06009f;
        public static int cell_pressed_bg = 0x7f0600a0;
        public static int cell_pressed_text_color = 0x7f0600a2;
        public static int cell_search_bg = 0x7f0600a3;
        public static int cell_white_text_color = 0x7f0600a4;
        public static int colorPatagonia = 0x7f0600b2;
        public static int colorSecundary = 0x7f0600b5;
        public static int colorSeparatorMenu = 0x7f0600b6;
        public static int color_filete_bp = 0x7f0600b8;
        public static int custom_action_bar_gradient_bottom_start_color = 0x7f0600ca;
        public static int dark_gray_color = 0x7f0600ce;
        public static int desarrollo = 0x7f0600dc;
        public static int estilo_actionbar_color = 0x7f060109;
        public static int gray_color = 0x7f06011a;
        public static int homologacion = 0x7f060125;
        public static int input_bp_border_color = 0x7f060128;
        public static int local = 0x7f06012f;
        public static int mce_plugin_inbox_background_selected = 0x7f060368;
        public static int menu_background_color = 0x7f060392;
        public static int notification_bar_black_color = 0x7f0603da;
        public static int notification_bar_blue_color = 0x7f0603db;
        public static int notification_bar_yellow_color = 0x7f0603dc;
        public static int orange = 0x7f0603df;
        public static int pivot = 0x7f0603ec;
        public static int purple_200 = 0x7f0603fc;
        public static int purple_500 = 0x7f0603fd;
        public static int purple_700 = 0x7f0603fe;
        public static int red = 0x7f060401;
        public static int search_bg = 0x7f060409;
        public static int search_text = 0x7f06040a;
        public static int session_header_bg = 0x7f060413;
        public static int session_header_text = 0x7f060414;
        public static int teal_200 = 0x7f060421;
        public static int teal_700 = 0x7f060422;
        public static int testing = 0x7f060423;
        public static int transaction_line_separator = 0x7f060434;
        public static int white = 0x7f060446;

        private color() {}
    }

    public static final class dimen {
        public static int MENU_TEXT_ITEM_MARGIN_LEFT_SEPARATOR = 0x7f070000;
        public static int activity_horizontal_margin = 0x7f070353;
        public static int activity_vertical_margin = 0x7f070357;
        public static int atm_instrucciones_text_size = 0x7f07035c;
        public static int bbdialogfragment_textview_padding_left = 0x7f07035d;
        public static int bottomLineHeight = 0x7f070396;
        public static int container_apps_text_size = 0x7f0703c3;
        public static int default_button_padding = 0x7f0703d2;
        public static int default_circle_indicator_radius = 0x7f0703d3;
        public static int default_circle_indicator_stroke_width = 0x7f0703d4;
        public static int default_et_height = 0x7f0703d5;
        public static int default_indicator_margin_horizontal = 0x7f0703d6;
        public static int default_indicator_margin_vertical = 0x7f0703d7;
        public static int icon_size_38dp = 0x7f070436;
        public static int it_heigth = 0x7f07043f;
        public static int login_icon_footer = 0x7f070458;
        public static int login_icon_height = 0x7f070459;
        public static int login_icon_padding_lr = 0x7f07045a;
        public static int logo_menu_bottom = 0x7f07045b;
        public static int logo_menu_left = 0x7f07045c;
        public static int logo_menu_right = 0x7f07045d;
        public static int logo_menu_top = 0x7f07045e;
        public static int menu_indicator_height = 0x7f070632;
        public static int menu_square = 0x7f070633;
        public static int oneDpHeight = 0x7f07070e;
        public static int pad_tb = 0x7f070712;
        public static int padding_10dp = 0x7f070715;
        public static int padding_15dp = 0x7f070716;
        public static int padding_1dp = 0x7f070717;
        public static int padding_20dp = 0x7f070718;
        public static int padding_25dp = 0x7f070719;
        public static int padding_30dp = 0x7f07071a;
        public static int padding_31dp = 0x7f07071b;
        public static int padding_3dp = 0x7f07071c;
        public static int padding_40dp = 0x7f07071d;
        public static int padding_50dp = 0x7f07071e;
        public static int padding_5dp = 0x7f07071f;
        public static int padding_8dp = 0x7f070720;
        public static int separatorHeight = 0x7f070786;
        public static int size_11px = 0x7f070790;
        public static int size_11sp = 0x7f070791;
        public static int size_12sp = 0x7f070792;
        public static int size_14px = 0x7f070793;
        public static int size_14sp = 0x7f070794;
        public static int size_16sp = 0x7f070796;
        public static int size_18sp = 0x7f070797;
        public static int size_21sp = 0x7f070798;
        public static int size_24sp = 0x7f070799;
        public static int text_size_14sp = 0x7f0707a9;
        public static int text_size_15sp = 0x7f0707aa;
        public static int text_size_18sp = 0x7f0707ac;
        public static int twoDpHeight = 0x7f0707d4;

        private dimen() {}
    }

    public static final class drawable {
        public static int ic_arrow_back_white = 0x7f080220;
        public static int ic_baseline_close_24 = 0x7f08022c;
        public static int ic_clear_black_24dp = 0x7f080260;
        public static int ic_event_note_black_24dp = 0x7f080288;
        public static int ic_local_grocery_store_black_24dp = 0x7f0802b2;
        public static int ic_local_offer_black_24dp = 0x7f0802b3;
        public static int ic_mode_comment_black_24dp = 0x7f0802cd;
        public static int ic_notifications_black_24dp = 0x7f0802ed;

        private drawable() {}
    }

    public static final class id {
        public static int action_settings = 0x7f0b00c5;
        public static int belowvideo = 0x7f0b0141;
        public static int close = 0x7f0b0238;
        public static int con = 0x7f0b024e;
        public static int fragment_container = 0x7f0b0625;
        public static int fragment_container_main_inapp = 0x7f0b0628;
        public static int icon = 0x7f0b06df;
        public static int image_layout = 0x7f0b0736;
        public static int img = 0x7f0b0747;
        public static int label = 0x7f0b07b8;
        public static int leftvideo = 0x7f0b07e1;
        public static int message = 0x7f0b0c63;
        public static int mini_layout = 0x7f0b0c69;
        public static int rightvideo = 0x7f0b0d8c;
        public static int separator = 0x7f0b0dfe;
        public static int subject = 0x7f0b0e4a;
        public static int text_layout = 0x7f0b0ea8;
        public static int top = 0x7f0b0f15;
        public static int video = 0x7f0b1141;
        public static int video_layout = 0x7f0b1142;

        private id() {}
    }

    public static final class layout {
        public static int fragment_container = 0x7f0e0121;
        public static int fragment_main_in_app = 0x7f0e0137;
        public static int image_fragment = 0x7f0e0169;
        public static int inapp_activity_main = 0x7f0e016b;
        public static int mini_fragment = 0x7f0e01c9;
        public static int video_fragment = 0x7f0e0251;

        private layout() {}
    }

    public static final class menu {
        public static int inapp_menu_main = 0x7f100004;

        private menu() {}
    }

    public static final class string {
        public static int hello_blank_fragment = 0x7f15041d;

        private string() {}
    }

    public static final class style {
        public static int mce_plugin_inapp_AppTheme = 0x7f1604c4;

        private style() {}
    }
}
