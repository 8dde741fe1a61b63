package br.com.bb.android;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int respuestas_preguntas_seguridad = 2130903059;
        public static int service_companies_mock_list = 2130903060;
        public static int tipos_documento = 2130903061;
        public static int tipos_documento_no_usuario = 2130903062;
        public static int tipos_documento_sin_usuario = 2130903063;
        public static int tipos_documento_sin_usuario_y_pasaporte = 2130903064;
    }

    public static final class attr {
        private attr() {
        }

        public static int bottomEdgeSwipeOffset = 2130968726;
        public static int button_bp_main_gradient_angle = 2130968763;
        public static int clickToClose = 2130968843;
        public static int drag_edge = 2130969048;
        public static int fabColor = 2130969122;
        public static int fabDrawable = 2130969127;
        public static int fabShadowColor = 2130969128;
        public static int fabShadowDx = 2130969129;
        public static int fabShadowDy = 2130969130;
        public static int fabShadowRadius = 2130969131;
        public static int fletPadding = 2130969146;
        public static int fletPaddingBottom = 2130969147;
        public static int fletPaddingLeft = 2130969148;
        public static int fletPaddingRight = 2130969149;
        public static int fletPaddingTop = 2130969150;
        public static int fletTextAppearance = 2130969151;
        public static int leftEdgeSwipeOffset = 2130969398;
        public static int rightEdgeSwipeOffset = 2130969690;
        public static int sectionListView_listItemBackground = 2130969711;
        public static int sectionListView_listItemPadding = 2130969712;
        public static int sectionListView_listTextViewPadding = 2130969713;
        public static int sectionListView_listTextViewTextColor = 2130969714;
        public static int sectionListView_listTextViewTextSize = 2130969715;
        public static int sectionListView_sectionItemBackground = 2130969716;
        public static int sectionListView_sectionItemPadding = 2130969717;
        public static int sectionListView_sectionTextViewPadding = 2130969718;
        public static int sectionListView_sectionTextViewTextColor = 2130969719;
        public static int sectionListView_sectionTextViewTextSize = 2130969720;
        public static int show_mode = 2130969752;
        public static int topEdgeSwipeOffset = 2130969998;
    }

    public static final class bool {
        private bool() {
        }

        public static int isTablet = 2131034119;
    }

    public static final class color {
        private color() {
        }

        public static int action_bar_bp_color = 2131099677;
        public static int azul_bbcode = 2131099684;
        public static int background = 2131099687;
        public static int background_footer = 2131099690;
        public static int bb_colorPrimary = 2131099697;
        public static int bb_default_color = 2131099698;
        public static int bb_material_blue_500 = 2131099700;
        public static int bb_material_blue_600 = 2131099701;
        public static int bb_material_blue_700 = 2131099702;
        public static int bb_material_blue_800 = 2131099703;
        public static int bb_material_blue_900 = 2131099704;
        public static int bb_material_gray_600 = 2131099705;
        public static int bb_material_yellow_500 = 2131099706;
        public static int bb_material_yellow_600 = 2131099707;
        public static int bb_material_yellow_700 = 2131099708;
        public static int bb_material_yellow_800 = 2131099709;
        public static int bb_material_yellow_900 = 2131099710;
        public static int black = 2131099734;
        public static int black_hint_autocomplete_text = 2131099736;
        public static int blue = 2131099737;
        public static int blue_bp = 2131099738;
        public static int button_bg = 2131099781;
        public static int button_bg_pressed = 2131099782;
        public static int button_bg_pressed_gradient_finish = 2131099783;
        public static int button_bg_pressed_gradient_start = 2131099784;
        public static int button_bp_main_end_color = 2131099785;
        public static int button_bp_main_start_color = 2131099786;
        public static int button_bp_main_text_color = 2131099787;
        public static int button_default_text_color = 2131099788;
        public static int button_new_password_estilo = 2131099791;
        public static int button_new_password_pf = 2131099792;
        public static int button_new_password_private = 2131099793;
        public static int button_password_text_colors = 2131099794;
        public static int button_secondary_text_colors = 2131099796;
        public static int button_text_pressed = 2131099797;
        public static int cell_bg = 2131099805;
        public static int cell_border_color = 2131099806;
        public static int cell_line_separator_bg = 2131099807;
        public static int cell_pressed_bg = 2131099808;
        public static int cell_pressed_text_color = 2131099810;
        public static int cell_search_bg = 2131099811;
        public static int cell_white_text_color = 2131099812;
        public static int cell_white_text_colors = 2131099813;
        public static int colorPatagonia = 2131099826;
        public static int colorSecundary = 2131099829;
        public static int colorSeparatorMenu = 2131099830;
        public static int color_filete_bp = 2131099832;
        public static int custom_action_bar_gradient_bottom_start_color = 2131099850;
        public static int desarrollo = 2131099868;
        public static int gray_color = 2131099930;
        public static int homologacion = 2131099941;
        public static int ic_launcher_background = 2131099942;
        public static int input_bp_border_color = 2131099944;
        public static int local = 2131099951;
        public static int menu_background_color = 2131100562;
        public static int notification_bar_black_color = 2131100634;
        public static int notification_bar_blue_color = 2131100635;
        public static int notification_bar_yellow_color = 2131100636;
        public static int orange = 2131100639;
        public static int pivot = 2131100652;
        public static int search_bg = 2131100681;
        public static int search_text = 2131100682;
        public static int session_header_bg = 2131100691;
        public static int session_header_text = 2131100692;
        public static int testing = 2131100707;
        public static int transaction_line_separator = 2131100724;
        public static int white = 2131100742;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int action_icon_dimension = 2131166034;
        public static int activity_horizontal_margin = 2131166035;
        public static int activity_vertical_margin = 2131166039;
        public static int botao_fonte_grande = 2131166094;
        public static int botao_fonte_muito_grande = 2131166095;
        public static int botao_fonte_muito_pequeno = 2131166096;
        public static int botao_fonte_normal = 2131166097;
        public static int botao_fonte_pequeno = 2131166098;
        public static int botao_icone_altura_padrao = 2131166099;
        public static int botao_icone_altura_pequeno = 2131166100;
        public static int botao_padding_horizontal = 2131166101;
        public static int bp_image_size_large = 2131166103;
        public static int bp_image_size_normal = 2131166104;
        public static int bp_image_size_shareicon = 2131166105;
        public static int bp_image_size_small = 2131166106;
        public static int bp_image_size_very_large = 2131166107;
        public static int bp_image_size_very_small = 2131166108;
        public static int button_corner_radius = 2131166114;
        public static int button_margin = 2131166115;
        public static int candidate_font_height = 2131166121;
        public static int candidate_vertical_padding = 2131166122;
        public static int card_cell_border_radius = 2131166123;
        public static int card_padding_buttons_row = 2131166124;
        public static int card_padding_horizontal = 2131166125;
        public static int card_padding_vertical = 2131166126;
        public static int card_photo_height = 2131166127;
        public static int card_separetion = 2131166129;
        public static int cell_padding_left_right = 2131166133;
        public static int cell_padding_top_bottom = 2131166134;
        public static int edit_text_default_padding = 2131166229;
        public static int fonte_grande = 2131166236;
        public static int fonte_muito_grande = 2131166237;
        public static int fonte_muito_pequeno = 2131166238;
        public static int fonte_normal = 2131166239;
        public static int fonte_pequeno = 2131166240;
        public static int icon_dimension = 2131166261;
        public static int icon_vertical_padding = 2131166263;
        public static int key_height = 2131166280;
        public static int padding_line_separator = 2131167010;
        public static int searchable_header_padding = 2131167108;
        public static int separator_menu_height = 2131167111;
        public static int separator_menu_width = 2131167112;
        public static int session_header_margin_bottom = 2131167113;
        public static int session_header_margin_left = 2131167114;
        public static int session_header_margin_top = 2131167115;
        public static int session_header_margin_top_first = 2131167116;
        public static int session_margin_large = 2131167117;
        public static int session_margin_normal = 2131167118;
        public static int session_margin_small = 2131167119;
        public static int tabs_set_indicator_height = 2131167143;
        public static int text_line_spacing_big = 2131167144;
        public static int text_size_18sp = 2131167148;
        public static int underline_login_height = 2131167189;
        public static int view_gradient_actionbar_height = 2131167190;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int abc_spinner_dark_alpha = 2131230870;
        public static int admc = 2131230895;
        public static int agip = 2131230896;
        public static int agua = 2131230897;
        public static int amex = 2131230900;
        public static int anbs = 2131230901;
        public static int angm = 2131230902;
        public static int angs = 2131230903;
        public static int arba = 2131230904;
        public static int aysa = 2131230915;
        public static int back_arrow = 2131230917;
        public static int bg_bb_edittext_multiline = 2131230947;
        public static int border_preview = 2131231015;
        public static int borders = 2131231018;
        public static int bp_checkbox = 2131231021;
        public static int bpct = 2131231028;
        public static int button_background = 2131231038;
        public static int button_background_modo_mas = 2131231039;
        public static int button_background_modo_qr = 2131231040;
        public static int button_background_password_pressed = 2131231041;
        public static int button_background_pressed = 2131231042;
        public static int button_background_pressed_flat = 2131231043;
        public static int button_background_white = 2131231044;
        public static int button_background_whitout_borders = 2131231045;
        public static int button_fingerprint = 2131231046;
        public static int button_fingerprint_dynamic_bg = 2131231047;
        public static int button_fingerprint_pressed_flat = 2131231048;
        public static int button_fingerprint_secundary = 2131231049;
        public static int button_fingerprint_secundary_dynamic_bg = 2131231050;
        public static int button_fingerprint_secundary_pressed_flat = 2131231051;
        public static int button_main_dynamic_bg = 2131231052;
        public static int button_password_background = 2131231053;
        public static int button_password_dynamic_bg = 2131231054;
        public static int button_secondary_dynamic_bg = 2131231058;
        public static int calendar = 2131231071;
        public static int card_button_background = 2131231072;
        public static int card_button_background_left = 2131231073;
        public static int card_button_background_left_pressed = 2131231074;
        public static int card_button_background_pressed = 2131231075;
        public static int card_button_background_right = 2131231076;
        public static int card_button_background_right_pressed = 2131231077;
        public static int card_cell = 2131231078;
        public static int card_cell_pressed = 2131231079;
        public static int cbas = 2131231082;
        public static int ccpp = 2131231083;
        public static int cell_white_1st_background = 2131231085;
        public static int cell_white_1st_dynamic_bg = 2131231086;
        public static int cell_white_background = 2131231087;
        public static int cell_white_background_pressed_flat = 2131231088;
        public static int cell_white_dynamic_bg = 2131231089;
        public static int cine = 2131231091;
        public static int client_avatar = 2131231100;
        public static int client_avatar_square = 2131231101;
        public static int close_search_component = 2131231105;
        public static int color_cursor = 2131231106;
        public static int comp = 2131231126;
        public static int compartir_header_session = 2131231127;
        public static int coop = 2131231133;
        public static int cti = 2131231134;
        public static int custom_action_bar_gradient_bottom = 2131231135;
        public static int custom_progressbar = 2131231136;
        public static int custom_tab_indicator = 2131231137;
        public static int custom_tab_indicator_divider = 2131231138;
        public static int custom_tab_indicator_focused = 2131231139;
        public static int custom_tab_indicator_selected = 2131231140;
        public static int custom_tab_indicator_selected_focused = 2131231141;
        public static int custom_tab_indicator_selected_pressed = 2131231142;
        public static int custom_tab_indicator_unselected = 2131231143;
        public static int custom_tab_indicator_unselected_focused = 2131231144;
        public static int custom_tab_indicator_unselected_pressed = 2131231145;
        public static int deim = 2131231146;
        public static int dess = 2131231152;
        public static int dgi = 2131231153;
        public static int djbs = 2131231157;
        public static int djgm = 2131231158;
        public static int djgs = 2131231159;
        public static int djiv = 2131231160;
        public static int dncs = 2131231161;
        public static int doac = 2131231164;
        public static int doju = 2131231167;
        public static int dome = 2131231168;
        public static int drtv = 2131231172;
        public static int edicto = 2131231173;
        public static int edit_text_background = 2131231174;
        public static int edittext_bg = 2131231175;
        public static int elec = 2131231176;
        public static int emmd = 2131231177;
        public static int enor = 2131231178;
        public static int esur = 2131231181;
        public static int events_background = 2131231182;
        public static int famc = 2131231184;
        public static int fpam = 2131231187;
        public static int gas = 2131231189;
        public static int generate_token_progress = 2131231192;
        public static int generatetokenprogress = 2131231193;
        public static int gsnt = 2131231208;
        public static int guide_camera = 2131231209;
        public static int ic_abc_btn_check_to_on_mtrl_015 = 2131231213;
        public static int ic_action_cell_identifier = 2131231216;
        public static int ic_action_cell_identifier_smart = 2131231217;
        public static int ic_add_to_google_wallet_large = 2131231256;
        public static int ic_arrow = 2131231260;
        public static int ic_arrow_down_spinner = 2131231266;
        public static int ic_arrow_left = 2131231268;
        public static int ic_bp_menu_back = 2131231291;
        public static int ic_camera = 2131231295;
        public static int ic_clear_black_24dp = 2131231328;
        public static int ic_default_image = 2131231345;
        public static int ic_event_note_black_24dp = 2131231368;
        public static int ic_fingerprint_black_24dp = 2131231371;
        public static int ic_folder = 2131231373;
        public static int ic_gallery = 2131231375;
        public static int ic_info_token = 2131231401;
        public static int ic_keyboard_arrow_down_black_24dp = 2131231403;
        public static int ic_launcher = 2131231405;
        public static int ic_local_grocery_store_black_24dp = 2131231410;
        public static int ic_local_offer_black_24dp = 2131231411;
        public static int ic_lock_outline_black_24dp = 2131231412;
        public static int ic_menu_camera = 2131231422;
        public static int ic_menu_close_clear_cancel = 2131231425;
        public static int ic_menu_search_bp = 2131231428;
        public static int ic_minus_2 = 2131231434;
        public static int ic_mode_comment_black_24dp = 2131231437;
        public static int ic_name = 2131231459;
        public static int ic_new_camera = 2131231461;
        public static int ic_notifications_black_24dp = 2131231469;
        public static int ic_play_circle_filled_black_24dp = 2131231496;
        public static int ic_plus_2 = 2131231499;
        public static int ic_prepare_to_google_wallet_large = 2131231503;
        public static int ic_search_afip = 2131231534;
        public static int ic_see_to_google_wallet_large = 2131231537;
        public static int ic_serv_nodebt = 2131231544;
        public static int ic_show_invoice = 2131231551;
        public static int ic_take_picture = 2131231561;
        public static int icon_background = 2131231604;
        public static int icon_minus = 2131231614;
        public static int icon_plus = 2131231615;
        public static int iedu = 2131231632;
        public static int initial_dialog_background = 2131231640;
        public static int input_error = 2131231641;
        public static int isp = 2131231642;
        public static int iv_take_picture = 2131231644;
        public static int login_footer_background = 2131231656;
        public static int login_ingreso_background = 2131231657;
        public static int logo_modo = 2131231660;
        public static int logo_modo_nuevo = 2131231661;
        public static int logo_modo_vector = 2131231662;
        public static int logo_modo_vector1 = 2131231663;
        public static int logo_patagonia_header = 2131231664;
        public static int main_button_background = 2131231678;
        public static int main_button_gradient_background = 2131231679;
        public static int mcps = 2131231692;
        public static int mdpg = 2131231693;
        public static int mnba = 2131231704;
        public static int moau = 2131231705;
        public static int modo_mas_opciones = 2131231745;
        public static int modo_pagar_con_qr2 = 2131231747;
        public static int monu = 2131231762;
        public static int mopf = 2131231763;
        public static int mtcr = 2131231764;
        public static int mtga = 2131231765;
        public static int mvsr = 2131231803;
        public static int normal = 2131231807;
        public static int notification_icon = 2131231815;
        public static int nuevo_logo_bp = 2131231821;
        public static int operacao_credito = 2131231822;
        public static int operacao_debito = 2131231823;
        public static int plao = 2131231831;
        public static int pressed = 2131231835;
        public static int prtm = 2131231837;
        public static int psea = 2131231838;
        public static int ptns = 2131231839;
        public static int rcel = 2131231843;
        public static int recl = 2131231845;
        public static int regn = 2131231847;
        public static int repe = 2131231848;
        public static int rnts = 2131231849;
        public static int rounded_button = 2131231850;
        public static int rounded_button_pressed = 2131231851;
        public static int rounded_button_selector = 2131231852;
        public static int sea = 2131231857;
        public static int session_background = 2131231866;
        public static int sgdd = 2131231867;
        public static int sgrs = 2131231868;
        public static int sgrt = 2131231869;
        public static int sgvd = 2131231870;
        public static int shadow_background = 2131231871;
        public static int simplecell_white_background = 2131231875;
        public static int simplecell_white_background_pressed_flat = 2131231876;
        public static int simplecell_white_dynamic_bg = 2131231877;
        public static int spinner_background = 2131231878;
        public static int spinner_dropdown = 2131231879;
        public static int square_black_border_background = 2131231883;
        public static int sube = 2131231890;
        public static int suss = 2131231891;
        public static int svar = 2131231892;
        public static int tcin = 2131231952;
        public static int tlct = 2131231958;
        public static int tlfn = 2131231959;
        public static int token_background = 2131231960;
        public static int token_dialog = 2131231961;
        public static int token_generate = 2131231962;
        public static int token_inset_dialog = 2131231964;
        public static int token_inset_dialog_refactor = 2131231965;
        public static int tvcb = 2131231987;
        public static int unev = 2131231993;
        public static int vipe = 2131231995;
        public static int vtur = 2131232007;
        public static int wsp = 2131232009;
    }

    public static final class id {
        private id() {
        }

        public static int bpAutoCompleteLabel = 2131427669;
        public static int bpAutoCompleteNotMatchesTextView = 2131427670;
        public static int bpAutoCompleteTextView = 2131427671;
        public static int bp_item_text1 = 2131427672;
        public static int bp_password_edit_text_bt1 = 2131427673;
        public static int bp_password_edit_text_et1 = 2131427674;
        public static int bp_password_edit_text_et2 = 2131427675;
        public static int bp_password_text_input_layout = 2131427676;
        public static int btContinuar = 2131427686;
        public static int btn_foto_cam = 2131427763;
        public static int btn_foto_gal = 2131427764;
        public static int buttonDiscard = 2131427780;
        public static int buttonOk = 2131427781;
        public static int button_background_item0 = 2131427789;
        public static int button_background_item1 = 2131427790;
        public static int button_background_item2 = 2131427791;
        public static int button_mas_modo_item1 = 2131427805;
        public static int button_mas_modo_item2 = 2131427806;
        public static int containerBotao = 2131427960;
        public static int containerCamera = 2131427961;
        public static int containerGrid = 2131427969;
        public static int container_bbimage_selector = 2131427978;
        public static int fci_datepicker = 2131428846;
        public static int fci_datepicker_editar_button = 2131428847;
        public static int fci_datepicker_label = 2131428848;
        public static int fci_datepicker_texto = 2131428849;
        public static int fragmentLinearLayout = 2131428894;
        public static int fragment_container_gpay = 2131428902;
        public static int guideline2 = 2131428974;
        public static int imageView2 = 2131429164;
        public static int imageView4 = 2131429166;
        public static int imageView5 = 2131429167;
        public static int imb_new_photo = 2131429190;
        public static int imv_circle_preview = 2131429211;
        public static int imv_preview = 2131429212;
        public static int ivGuide = 2131429273;
        public static int ivTakePicture = 2131429277;
        public static int iv_carrusel = 2131429280;
        public static int iv_photo = 2131429292;
        public static int label_cifrao_left = 2131429313;
        public static int label_cifrao_right = 2131429314;
        public static int lay_down = 2131429320;
        public static int leftArrow = 2131429341;
        public static int line_actividad = 2131429356;
        public static int linearLayoutHeader = 2131429363;
        public static int linearLayoutRowBody = 2131429365;
        public static int list = 2131429373;
        public static int listTextView = 2131429380;
        public static int llSeekbar = 2131429397;
        public static int llValor_1 = 2131429399;
        public static int llValor_2 = 2131429400;
        public static int lybeneficios = 2131429478;
        public static int lyepdinero = 2131429480;
        public static int lypagoqr = 2131429484;
        public static int lypromociones = 2131429485;
        public static int optionsContainer = 2131430617;
        public static int progress_overlay = 2131430728;
        public static int pull_out = 2131430735;
        public static int renderer_tab_page_indicator = 2131430766;
        public static int renderer_view_pager_component = 2131430767;
        public static int rightArrow = 2131430787;
        public static int spinner_dialog_text_view = 2131430956;
        public static int surfaceView = 2131430997;
        public static int text = 2131431035;
        public static int textView = 2131431050;
        public static int textView2 = 2131431054;
        public static int textView3 = 2131431056;
        public static int textView4 = 2131431058;
        public static int textView5 = 2131431059;
        public static int textView6 = 2131431060;
        public static int text_option = 2131431081;
        public static int toast_layout_root = 2131431169;
        public static int token_progress = 2131431180;
        public static int tvAhoraNo = 2131431215;
        public static int txv_information_text = 2131431369;
        public static int txv_message_required = 2131431370;
        public static int valor_1_subtitulo = 2131431733;
        public static int valor_2_subtitulo = 2131431734;
        public static int valor_titulo = 2131431735;
        public static int value_bar = 2131431736;
        public static int view_pager_generated_id = 2131431758;
    }

    public static final class integer {
        private integer() {
        }

        public static int bp_password_max_length = 2131492868;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_bb_image_viewer = 2131624000;
        public static int activity_check_camera = 2131624008;
        public static int bb_spinner_layout = 2131624117;
        public static int bb_spinner_text_arrow_layout = 2131624118;
        public static int bb_spinner_text_layout = 2131624119;
        public static int bb_toast = 2131624120;
        public static int bbfragment_google_pay = 2131624134;
        public static int bbimage_selector = 2131624135;
        public static int bg_list_renderer = 2131624137;
        public static int bp_autocomplete = 2131624141;
        public static int bp_password_edit_text = 2131624142;
        public static int bp_password_edit_text2 = 2131624143;
        public static int bp_password_edit_text3 = 2131624144;
        public static int bp_select_dialog_item = 2131624145;
        public static int circle_image_view = 2131624151;
        public static int dialog_onboarding_masivo = 2131624195;
        public static int fci_datepicker = 2131624207;
        public static int fragment_camera_cheque = 2131624221;
        public static int image_carrusel_card = 2131624296;
        public static int image_selection = 2131624298;
        public static int loading_view = 2131624350;
        public static int loading_view_token = 2131624351;
        public static int progressbar_fullscreen = 2131624472;
        public static int renderer_view_pager = 2131624478;
        public static int row_list_renderer = 2131624483;
        public static int section_view = 2131624492;
        public static int simple_spinner_dropdown_item = 2131624504;
        public static int spinner_dialog_list_view = 2131624508;
        public static int tabs_set_fragment = 2131624516;
        public static int transf_valores_componente = 2131624526;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131820544;
        public static int ic_launcher_foreground = 2131820545;
        public static int ic_launcher_round = 2131820546;
    }

    public static final class raw {
        private raw() {
        }

        public static int dummy_requests = 2132017161;
    }

    public static final class string {
        private string() {
        }

        public static int action_settings = 2132082776;
        public static int api_alert = 2132082888;
        public static int api_bbspinner_dialog_all_category = 2132082889;
        public static int api_bbspinner_dialog_empty_list = 2132082890;
        public static int api_bbspinner_dialog_filter = 2132082891;
        public static int api_camera = 2132082892;
        public static int api_component_name = 2132082893;
        public static int api_conection_problem = 2132082894;
        public static int api_dado_invalido = 2132082895;
        public static int api_development = 2132082896;
        public static int api_dns_error = 2132082897;
        public static int api_error = 2132082898;
        public static int api_errorinserverresponse = 2132082899;
        public static int api_gallery = 2132082900;
        public static int api_hint_digite_aqui = 2132082901;
        public static int api_hint_selecione_data = 2132082902;
        public static int api_homologacao = 2132082903;
        public static int api_image_parse = 2132082904;
        public static int api_impossible_render = 2132082905;
        public static int api_json_mapping_error = 2132082906;
        public static int api_lbl_btn_no = 2132082907;
        public static int api_lbl_btn_yes = 2132082908;
        public static int api_local = 2132082909;
        public static int api_message_processing = 2132082910;
        public static int api_network_type_not_connected = 2132082911;
        public static int api_ok = 2132082912;
        public static int api_pivot = 2132082913;
        public static int api_renderer_incorrect_format = 2132082914;
        public static int api_serverresponsewitherror = 2132082915;
        public static int api_testing = 2132082916;
        public static int api_unknow_network_type = 2132082917;
        public static int api_userAgent_android_name = 2132082918;
        public static int api_userAgent_app_name_code = 2132082919;
        public static int api_userAgent_definition_app = 2132082920;
        public static int api_userAgent_definition_brand = 2132082921;
        public static int api_userAgent_definition_build = 2132082922;
        public static int api_userAgent_definition_locale = 2132082923;
        public static int api_userAgent_definition_model = 2132082924;
        public static int api_userAgent_definition_os = 2132082925;
        public static int api_userAgent_definition_osversion = 2132082926;
        public static int api_userAgent_definition_version = 2132082927;
        public static int app_deposito_select_image = 2132083047;
        public static int app_deposito_upload_image = 2132083048;
        public static int app_rotate_image_error = 2132083193;
        public static int bp_autocomplete_hint = 2132083354;
        public static int dialog_onboarding_masivo_Continuar = 2132083545;
        public static int dialog_onboarding_masivo_ahorano = 2132083546;
        public static int dialog_onboarding_masivo_beneficios = 2132083547;
        public static int dialog_onboarding_masivo_description = 2132083548;
        public static int dialog_onboarding_masivo_enviarPedirDinero = 2132083549;
        public static int dialog_onboarding_masivo_pagarQR = 2132083550;
        public static int dialog_onboarding_masivo_promociones = 2132083551;
        public static int dialog_onboarding_masivo_title = 2132083552;
        public static int left_arrow = 2132083842;
        public static int notif_channel_description = 2132084079;
        public static int notif_channel_id = 2132084080;
        public static int notif_channel_name = 2132084081;
        public static int protocols_loading = 2132084201;
        public static int protocols_wait = 2132084209;
        public static int protocols_wait_from_deeplink = 2132084210;
        public static int right_arrow = 2132084251;
    }

    public static final class style {
        private style() {
        }

        public static int ApiBaseTheme = 2132148235;
        public static int ApiBaseThemeDialog = 2132148236;
        public static int ApiBaseThemeNoActionBar = 2132148237;
        public static int ApiBaseThemeNoTitleBarFullscreen = 2132148238;
        public static int AppBaseTheme = 2132148239;
        public static int AppTheme = 2132148243;
        public static int AutoCompleteTextHint = 2132148253;
        public static int AutoCompleteTextView = 2132148254;
        public static int BBActionBar = 2132148255;
        public static int CustomCirclePageIndicator = 2132148552;
        public static int CustomLinePageIndicator = 2132148553;
        public static int CustomTabPageIndicator = 2132148554;
        public static int CustomTitlePageIndicator = 2132148555;
        public static int CustomUnderlinePageIndicator = 2132148556;
        public static int DatePickerTheme = 2132148558;
        public static int ListItemStyle = 2132148574;
        public static int ListTextViewStyle = 2132148575;
        public static int MainButton = 2132148577;
        public static int PasswordShowButton = 2132148608;
        public static int SectionItemStyle = 2132148643;
        public static int SectionTextViewStyle = 2132148644;
        public static int TextAppearance_App_TextInputLayout = 2132148707;
        public static int Widget_APF_Spinner = 2132149063;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int BBFloatingActionButton_fabColor = 0;
        public static int BBFloatingActionButton_fabDrawable = 1;
        public static int BBFloatingActionButton_fabShadowColor = 2;
        public static int BBFloatingActionButton_fabShadowDx = 3;
        public static int BBFloatingActionButton_fabShadowDy = 4;
        public static int BBFloatingActionButton_fabShadowRadius = 5;
        public static int BBSwipeLayout_bottomEdgeSwipeOffset = 0;
        public static int BBSwipeLayout_clickToClose = 1;
        public static int BBSwipeLayout_drag_edge = 2;
        public static int BBSwipeLayout_leftEdgeSwipeOffset = 3;
        public static int BBSwipeLayout_rightEdgeSwipeOffset = 4;
        public static int BBSwipeLayout_show_mode = 5;
        public static int BBSwipeLayout_topEdgeSwipeOffset = 6;
        public static int[] BBFloatingActionButton = {
                2130969122
                , 2130969127
                , 2130969128
                , 2130969129
                , 2130969130
                , 2130969131
        };
        public static int[] BBSwipeLayout = {
                2130968726
                , 2130968843
                , 2130969048
                , 2130969398
                , 2130969690
                , 2130969752
                , 2130969998
        };
        public static int FloatLabeledEditText_fletPadding = 0;
        public static int FloatLabeledEditText_fletPaddingBottom = 1;
        public static int FloatLabeledEditText_fletPaddingLeft = 2;
        public static int FloatLabeledEditText_fletPaddingRight = 3;
        public static int FloatLabeledEditText_fletPaddingTop = 4;
        public static int FloatLabeledEditText_fletTextAppearance = 5;
        public static int[] FloatLabeledEditText = {
                2130969146
                , 2130969147
                , 2130969148
                , 2130969149
                , 2130969150
                , 2130969151
        };
    }

    public static final class xml {
        private xml() {
        }

        public static int global_tracker = 2132279299;
    }
}
