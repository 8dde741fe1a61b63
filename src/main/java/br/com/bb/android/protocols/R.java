package br.com.bb.android.protocols;

public final class R {
    private R() {}

    public static final class array {
        public static int duplicate_receipt_drawable_values = 0x7f03000a;
        public static int duplicate_receipt_text_values = 0x7f03000c;
        public static int receipt_drawable_values = 0x7f030011;
        public static int receipt_text_values = 0x7f030012;

        private array() {}
    }

    public static final class drawable {
        public static int ic_action_import_export = 0x7f0801f9;
        public static int ic_action_printer = 0x7f080205;
        public static int ic_action_save = 0x7f080208;
        public static int ic_action_save_img = 0x7f080209;
        public static int ic_action_save_pdf = 0x7f08020a;
        public static int ic_action_share_dark = 0x7f080210;

        private drawable() {}
    }

    public static final class id {
        public static int label = 0x7f0b07b8;
        public static int option_text = 0x7f0b0cd7;
        public static int receipt_list = 0x7f0b0d5b;

        private id() {}
    }

    public static final class layout {
        public static int receipt_share_list = 0x7f0e021d;
        public static int share_receipt_option = 0x7f0e0234;

        private layout() {}
    }

    public static final class raw {
        public static int extrato = 0x7f14000b;
        public static int home = 0x7f14000f;
        public static int transferencia_entre_contas = 0x7f14002a;

        private raw() {}
    }

    public static final class string {
        public static int protocols_cloud_printing = 0x7f1505e8;
        public static int protocols_not_execute_transaction = 0x7f1505ea;
        public static int protocols_save_img = 0x7f1505eb;
        public static int protocols_save_on_disk = 0x7f1505ec;
        public static int protocols_save_pdf = 0x7f1505ed;
        public static int protocols_save_texto = 0x7f1505ee;
        public static int protocols_select = 0x7f1505ef;
        public static int protocols_share = 0x7f1505f0;

        private string() {}
    }
}
