package br.com.bb.android.mypage;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int back_resume = 0x7f060025;
        public static int back_titles = 0x7f060026;
        public static int background = 0x7f060027;
        public static int border_fields = 0x7f060070;
        public static int font_icon = 0x7f060112;
        public static int negative_icon = 0x7f0603d6;
        public static int orange = 0x7f0603df;
        public static int positive_icon = 0x7f0603ed;
        public static int title_blocks = 0x7f060430;
        public static int title_resume = 0x7f060431;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int background_title = 0x7f0800d6;
        public static int border = 0x7f080123;
        public static int border_financial = 0x7f080126;
        public static int circular_view = 0x7f08017a;
        public static int tab_view = 0x7f0804cf;

    }

    public static final class id {
        private id() {
        }

        public static int container = 0x7f0b0276;
        public static int containerGraph = 0x7f0b0280;
        public static int containerHeader = 0x7f0b0282;
        public static int containerHeaderView = 0x7f0b0283;
        public static int containerTable = 0x7f0b0287;
        public static int containerTitle = 0x7f0b0288;
        public static int contentColumn = 0x7f0b0291;
        public static int detail_graph_view = 0x7f0b02c9;
        public static int detail_period_view = 0x7f0b02ca;
        public static int detail_table_view = 0x7f0b02cb;
        public static int financial_item_image = 0x7f0b05fe;
        public static int financial_item_title = 0x7f0b05ff;
        public static int financial_item_value = 0x7f0b0600;
        public static int financial_prefix_value = 0x7f0b0601;
        public static int financial_summary_view = 0x7f0b0602;
        public static int fragmentDetail = 0x7f0b061d;
        public static int graphic_period_view = 0x7f0b0664;
        public static int headerApplication = 0x7f0b0697;
        public static int headerValue = 0x7f0b069c;
        public static int headerViewContent = 0x7f0b069d;
        public static int iconOperation = 0x7f0b06e2;
        public static int imageArrow = 0x7f0b0721;
        public static int imageItemCellView = 0x7f0b0726;
        public static int imageLink = 0x7f0b0727;
        public static int labelApplication = 0x7f0b07b9;
        public static int labelValue = 0x7f0b07c0;
        public static int legend = 0x7f0b07e3;
        public static int legendColorView = 0x7f0b07e4;
        public static int legendDescription = 0x7f0b07e5;
        public static int linearLayoutTableContent = 0x7f0b07f6;
        public static int pieChart = 0x7f0b0d17;
        public static int rowContentVertical = 0x7f0b0da4;
        public static int rowContentView = 0x7f0b0da5;
        public static int scrollViewTable = 0x7f0b0dd4;
        public static int tab = 0x7f0b0e5a;
        public static int tableContent = 0x7f0b0e64;
        public static int textColumnHeader = 0x7f0b0e7d;
        public static int textViewColumn = 0x7f0b0e96;
        public static int title = 0x7f0b0ee3;
        public static int titleTextView = 0x7f0b0eed;
        public static int viewBorderBottom = 0x7f0b1144;
    }

    public static final class layout {
        private layout() {
        }

        public static int bank_statement_column = 0x7f0e00af;
        public static int bank_statement_container = 0x7f0e00b0;
        public static int bank_statement_header = 0x7f0e00b1;
        public static int bank_statement_header_text = 0x7f0e00b2;
        public static int bank_statement_row = 0x7f0e00b3;
        public static int detail_period_view = 0x7f0e00fc;
        public static int financial_item_view = 0x7f0e0110;
        public static int financial_summary_view = 0x7f0e0111;
        public static int graphic_period_view = 0x7f0e0165;
        public static int investments_controller = 0x7f0e016d;
        public static int investments_table_item = 0x7f0e016e;
        public static int legend = 0x7f0e019b;

    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f1501c2;
        public static int application = 0x7f150258;
        public static int credit = 0x7f150342;
        public static int debit = 0x7f150350;
        public static int dias = 0x7f150361;
        public static int header_application = 0x7f150415;
        public static int header_value = 0x7f15041c;
        public static int money_prefix = 0x7f150515;
    }
}
