package br.com.bb.android.menutransacional;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static int background = 0x7f060027;
        public static int segment_default = 0x7f06040f;
        public static int segment_estilo = 0x7f060410;
        public static int segment_private = 0x7f060411;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int border_checked_view = 0x7f080125;
        public static int border_radius_button = 0x7f080128;
        public static int border_unchecked_view = 0x7f080129;
        public static int ic_delete = 0x7f080272;
        public static int ic_delete_smart = 0x7f080273;
    }

    public static final class string {

        private string() {
        }

        public static int menut_component_name = 0x7f1504ff;
        public static int menut_done = 0x7f150500;
        public static int menut_edit = 0x7f150501;
        public static int menut_image_decode_error = 0x7f150502;
        public static int menut_loading = 0x7f150503;
        public static int menut_message_error_delete_icon_json = 0x7f150504;
        public static int menut_message_error_download_json = 0x7f150505;
        public static int menut_message_error_on_process = 0x7f150506;
        public static int menut_message_list_items_is_empty = 0x7f150507;
        public static int menut_message_service_unavailable = 0x7f150508;
        public static int menut_message_sucess_delete_icon_json = 0x7f150509;
        public static int menut_ok = 0x7f15050a;
    }

    public static final class anim {

        private anim() {
        }

        public static int fadein = 0x7f01001e;
        public static int fadeout = 0x7f01001f;
    }
}
