package ru.sydezo.cashless;

public final class R {
    private R() {}

    public static final class color {
        public static final int colorAccent = 0x7f05002d;
        public static final int colorPrimary = 0x7f05002e;
        public static final int colorPrimaryDark = 0x7f05002f;
        public static final int colorTextTitle = 0x7f050030;
        public static final int navigation_bar_color = 0x7f0502de;
        public static final int navigation_bar_color_selected = 0x7f0502df;
        public static final int negative_button_color = 0x7f0502e0;
        public static final int negative_button_color_pressed = 0x7f0502e1;
        public static final int orange_dark = 0x7f0502e5;
        public static final int orange_light = 0x7f0502e6;
        public static final int positive_button_color = 0x7f0502e7;
        public static final int positive_button_color_pressed = 0x7f0502e8;
        public static final int products_item_color = 0x7f0502f1;
        public static final int white = 0x7f050302;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060051;
        public static final int activity_vertical_margin = 0x7f060052;
        public static final int fab_margin = 0x7f060092;
        public static final int nav_header_height = 0x7f060307;
        public static final int nav_header_vertical_spacing = 0x7f060308;
        public static final int tab_code_wd = 0x7f06031d;
        public static final int tab_data_wd = 0x7f06031e;
        public static final int tab_status_wd = 0x7f06031f;
        public static final int tab_sum_wd = 0x7f060320;

        private dimen() {}
    }

    public static final class drawable {
        public static final int barcode_scan = 0x7f07007a;
        public static final int cash_less_logo = 0x7f070083;
        public static final int certificate = 0x7f070084;
        public static final int edit_text_style = 0x7f07008a;
        public static final int ic_add_black_24dp = 0x7f07008b;
        public static final int ic_android_black_24dp = 0x7f07008c;
        public static final int ic_barcode_scan = 0x7f07008e;
        public static final int ic_delete_forever_black_24dp = 0x7f070091;
        public static final int ic_done_all_black_24dp = 0x7f070092;
        public static final int ic_error_black_24dp = 0x7f070093;
        public static final int ic_keyboard_arrow_right_black_24dp = 0x7f070094;
        public static final int ic_launcher = 0x7f070096;
        public static final int ic_launcher_background = 0x7f070097;
        public static final int ic_launcher_foreground = 0x7f070098;
        public static final int ic_person_outline_black_24dp = 0x7f0700a0;
        public static final int ic_playlist_add_check_black_24dp = 0x7f0700a1;
        public static final int ic_refresh_black_24dp = 0x7f0700a2;
        public static final int ic_remove_black_24dp = 0x7f0700a3;
        public static final int ic_settings_white_24dp = 0x7f0700a5;
        public static final int ic_signal_cellular_connected_no_internet_1_bar_black_24dp = 0x7f0700a6;
        public static final int ic_view_list_black_24dp = 0x7f0700a7;
        public static final int navigation_bar_item_bg = 0x7f0700e2;
        public static final int rounded_button = 0x7f0700f0;
        public static final int separator = 0x7f0700f1;
        public static final int separator_basket_underline = 0x7f0700f2;
        public static final int separator_underline = 0x7f0700f3;

        private drawable() {}
    }

    public static final class id {
        public static final int FirstFragment = 0x7f080005;
        public static final int HScrollLayout = 0x7f080006;
        public static final int SecondFragment = 0x7f08000e;
        public static final int TxDateTime = 0x7f080011;
        public static final int action_FirstFragment_to_SecondFragment = 0x7f080038;
        public static final int action_SecondFragment_to_FirstFragment = 0x7f080039;
        public static final int action_logout = 0x7f080045;
        public static final int action_refresh_price = 0x7f08004b;
        public static final int action_settings = 0x7f08004c;
        public static final int action_settings_nspk = 0x7f08004d;
        public static final int amountText = 0x7f080057;
        public static final int appBarLayout = 0x7f08005e;
        public static final int applyButton = 0x7f08005f;
        public static final int basketList = 0x7f080069;
        public static final int cancelButton = 0x7f080076;
        public static final int cancelTransaction = 0x7f080077;
        public static final int card = 0x7f08007a;
        public static final int card_view = 0x7f08007b;
        public static final int categoriesList = 0x7f08007d;
        public static final int categoryItem = 0x7f08007e;
        public static final int code = 0x7f080090;
        public static final int content = 0x7f080098;
        public static final int count = 0x7f08009e;
        public static final int dateCreated = 0x7f0800a5;
        public static final int dateTransaction = 0x7f0800a6;
        public static final int decBasketItem = 0x7f0800a8;
        public static final int downloadPrice = 0x7f0800bc;
        public static final int ec_button = 0x7f0800ca;
        public static final int editTextText = 0x7f0800cc;
        public static final int empty = 0x7f0800d0;
        public static final int emptyText = 0x7f0800d1;
        public static final int errorReason = 0x7f0800d7;
        public static final int fab = 0x7f0800db;
        public static final int fio = 0x7f0800e1;
        public static final int headerLayout = 0x7f0800f6;
        public static final int imageButton = 0x7f080104;
        public static final int imageView = 0x7f080105;
        public static final int imageView2 = 0x7f080106;
        public static final int imageView3 = 0x7f080107;
        public static final int incrementBasketItem = 0x7f08010a;
        public static final int infoButton = 0x7f08010d;
        public static final int invitation = 0x7f080110;
        public static final int linearLayout = 0x7f08011f;
        public static final int linearLayout2 = 0x7f080120;
        public static final int linearLayout3 = 0x7f080121;
        public static final int linearLayout4 = 0x7f080122;
        public static final int linearLayout6 = 0x7f080123;
        public static final int loadMore = 0x7f080126;
        public static final int loginButton = 0x7f080128;
        public static final int manualCodeField = 0x7f08012b;
        public static final int name = 0x7f080168;
        public static final int nameText = 0x7f080169;
        public static final int nav_graph = 0x7f08016b;
        public static final int nav_graph2 = 0x7f08016c;
        public static final int nav_host_fragment_content_card_pay = 0x7f08016e;
        public static final int navigation = 0x7f08016f;
        public static final int navigation_dashboard = 0x7f080176;
        public static final int navigation_home = 0x7f080178;
        public static final int navigation_operations = 0x7f080179;
        public static final int nspkCacheBoxNumberLayout = 0x7f080185;
        public static final int nspkFesApiKeyLayout = 0x7f080186;
        public static final int nspkFesBasePathLayout = 0x7f080187;
        public static final int nspkFesConnectionTimeoutLayout = 0x7f080188;
        public static final int nspkFesMacLayout = 0x7f080189;
        public static final int nspkFesReadTimeoutLayout = 0x7f08018a;
        public static final int nspkFesResponseTimeoutLayout = 0x7f08018b;
        public static final int nspkFesWriteTimeoutLayout = 0x7f08018c;
        public static final int nspk_cash_box_number = 0x7f08018d;
        public static final int nspk_fes_api_key = 0x7f08018e;
        public static final int nspk_fes_base_path = 0x7f08018f;
        public static final int nspk_fes_connection_timeout = 0x7f080190;
        public static final int nspk_fes_mac = 0x7f080191;
        public static final int nspk_fes_read_timeout = 0x7f080192;
        public static final int nspk_fes_response_timeout = 0x7f080193;
        public static final int nspk_fes_write_timeout = 0x7f080194;
        public static final int operationType = 0x7f0801a6;
        public static final int panView = 0x7f0801ab;
        public static final int payButton = 0x7f0801b4;
        public static final int payLoading = 0x7f0801b5;
        public static final int personPhoto = 0x7f0801b8;
        public static final int personalFunds = 0x7f0801b9;
        public static final int personalFundsLayout = 0x7f0801ba;
        public static final int productsLayout = 0x7f0801c0;
        public static final int productsList = 0x7f0801c1;
        public static final int productsTotalAmount = 0x7f0801c2;
        public static final int progressBar = 0x7f0801c3;
        public static final int progress_bar = 0x7f0801c4;
        public static final int qrCodeButton = 0x7f0801c7;
        public static final int quantity = 0x7f0801c8;
        public static final int removeBasketItem = 0x7f0801cc;
        public static final int retry = 0x7f0801ce;
        public static final int saveNspkSettingsBtn = 0x7f0801d7;
        public static final int saveSettings = 0x7f0801d8;
        public static final int scanType = 0x7f0801dd;
        public static final int scan_button = 0x7f0801de;
        public static final int scrollView3 = 0x7f0801e4;
        public static final int sendToPrinter = 0x7f0801f3;
        public static final int sentToEmail = 0x7f0801f4;
        public static final int snils = 0x7f080205;
        public static final int sum = 0x7f08021e;
        public static final int textView = 0x7f080235;
        public static final int textView10 = 0x7f080236;
        public static final int textView11 = 0x7f080237;
        public static final int textView12 = 0x7f080238;
        public static final int textView14 = 0x7f080239;
        public static final int textView15 = 0x7f08023a;
        public static final int textView16 = 0x7f08023b;
        public static final int textView3 = 0x7f08023c;
        public static final int textView4 = 0x7f08023d;
        public static final int textView5 = 0x7f08023e;
        public static final int textView6 = 0x7f08023f;
        public static final int textView7 = 0x7f080240;
        public static final int textView8 = 0x7f080241;
        public static final int textView9 = 0x7f080242;
        public static final int toBasket = 0x7f080250;
        public static final int toolbar = 0x7f080252;
        public static final int toolbarCheckList = 0x7f080253;
        public static final int toolbarSettings = 0x7f080254;
        public static final int totalAmount = 0x7f080257;
        public static final int totalLayout = 0x7f080258;
        public static final int totalSum = 0x7f080259;
        public static final int transactionBottomButtons = 0x7f08025b;
        public static final int transactionCardView = 0x7f08025c;
        public static final int transactionCode = 0x7f08025d;
        public static final int transactionLayout = 0x7f08025e;
        public static final int transactionType = 0x7f08025f;
        public static final int transactionsList = 0x7f080260;
        public static final int tryAgain = 0x7f080269;
        public static final int tv_message = 0x7f08026a;
        public static final int txRef = 0x7f08026b;
        public static final int userLogin = 0x7f080271;
        public static final int userPassword = 0x7f080272;
        public static final int webView = 0x7f08027c;

        private id() {}
    }

    public static final class layout {
        public static final int activity_card_pay = 0x7f0b001c;
        public static final int activity_check_list_cert = 0x7f0b001d;
        public static final int activity_main = 0x7f0b001e;
        public static final int activity_nfc_a = 0x7f0b001f;
        public static final int activity_nfc_all = 0x7f0b0020;
        public static final int activity_person_number = 0x7f0b0021;
        public static final int basket_fragment = 0x7f0b0022;
        public static final int basket_item = 0x7f0b0023;
        public static final int category_item = 0x7f0b0024;
        public static final int catigories_fragment = 0x7f0b0025;
        public static final int confirm_dialog = 0x7f0b0026;
        public static final int content_card_pay = 0x7f0b0027;
        public static final int dialog_loading = 0x7f0b0038;
        public static final int login_fragment = 0x7f0b0039;
        public static final int new_login_fragment = 0x7f0b006d;
        public static final int nfc_activity = 0x7f0b006e;
        public static final int nspk_settings_layout = 0x7f0b007e;
        public static final int product_fragment = 0x7f0b007f;
        public static final int product_item = 0x7f0b0080;
        public static final int settings_layout = 0x7f0b0084;
        public static final int start_activity = 0x7f0b0085;
        public static final int transaction_footer = 0x7f0b0087;
        public static final int transaction_fragment = 0x7f0b0088;
        public static final int transactions_fragment = 0x7f0b0089;
        public static final int transactions_item = 0x7f0b008a;
        public static final int transactions_product_item = 0x7f0b008b;

        private layout() {}
    }

    public static final class menu {
        public static final int main = 0x7f0d0000;
        public static final int navigation = 0x7f0d0001;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f0f0000;
        public static final int nav_graph2 = 0x7f0f0001;

        private navigation() {}
    }

    public static final class string {
        public static final int app_name = 0x7f120020;
        public static final int basket_cancelButton = 0x7f120022;
        public static final int basket_list_countColumnName = 0x7f120023;
        public static final int basket_list_nameColumnName = 0x7f120024;
        public static final int basket_list_priceColumnName = 0x7f120025;
        public static final int basket_list_total = 0x7f120026;
        public static final int basket_onActivityResultNotOk = 0x7f120027;
        public static final int basket_payButton = 0x7f120028;
        public static final int basket_title = 0x7f120029;
        public static final int cancel = 0x7f120030;
        public static final int cardRead = 0x7f120031;
        public static final int card_NO = 0x7f120032;
        public static final int card_atr = 0x7f120033;
        public static final int card_ats = 0x7f120034;
        public static final int card_expire_date = 0x7f120035;
        public static final int card_uuid = 0x7f120036;
        public static final int cardholder_name = 0x7f120037;
        public static final int cash_box_id_label = 0x7f120038;
        public static final int categories_downloadPriceButton = 0x7f120039;
        public static final int categories_emptyMessage = 0x7f12003a;
        public static final int categories_title = 0x7f12003b;
        public static final int com_crashlytics_android_build_id = 0x7f120043;
        public static final int connection_error = 0x7f120044;
        public static final int dialog_email_closeButton = 0x7f120049;
        public static final int dialog_email_sendError = 0x7f12004a;
        public static final int dialog_email_sendSuccess = 0x7f12004b;
        public static final int dialog_email_title = 0x7f12004c;
        public static final int dialog_pay_confirm_fio = 0x7f12004d;
        public static final int dialog_pay_confirm_inn = 0x7f12004e;
        public static final int dialog_pay_confirm_negativeButton = 0x7f12004f;
        public static final int dialog_pay_confirm_positiveButton = 0x7f120050;
        public static final int dialog_pay_confirm_title = 0x7f120051;
        public static final int dialog_pay_error_negativeButton = 0x7f120052;
        public static final int dialog_pay_error_title = 0x7f120053;
        public static final int dialog_pay_mixed_negativeButton = 0x7f120054;
        public static final int dialog_pay_mixed_positiveButton = 0x7f120055;
        public static final int dialog_pay_mixed_title = 0x7f120056;
        public static final int dialog_pay_success_message = 0x7f120057;
        public static final int dialog_pay_success_positiveButton = 0x7f120058;
        public static final int dialog_pay_success_title = 0x7f120059;
        public static final int empty_amount = 0x7f12005b;
        public static final int first_fragment_label = 0x7f120086;
        public static final int hello_first_fragment = 0x7f120087;
        public static final int hello_second_fragment = 0x7f120088;
        public static final int invitationText = 0x7f12008f;
        public static final int loading = 0x7f120097;
        public static final int login_auth_button_text = 0x7f120098;
        public static final int login_login_button = 0x7f120099;
        public static final int login_login_hint = 0x7f12009a;
        public static final int login_password_hint = 0x7f12009b;
        public static final int logout_confirm_message = 0x7f12009c;
        public static final int lorem_ipsum = 0x7f12009d;
        public static final int mainActivity_productAdded = 0x7f1200ae;
        public static final int mainActivity_productNotExist = 0x7f1200af;
        public static final int manual_activity_apply = 0x7f1200b0;
        public static final int manual_activity_cancel = 0x7f1200b1;
        public static final int manual_activity_header = 0x7f1200b2;
        public static final int manual_activity_notDataFromQrCode = 0x7f1200b3;
        public static final int manual_activity_person_reg_number = 0x7f1200b4;
        public static final int manual_activity_qr_cod_image_description = 0x7f1200b5;
        public static final int manual_activity_title = 0x7f1200b6;
        public static final int menu_main_ec = 0x7f1200cd;
        public static final int menu_main_logout = 0x7f1200ce;
        public static final int menu_main_refresh_price = 0x7f1200cf;
        public static final int menu_main_scan = 0x7f1200d0;
        public static final int menu_main_settings = 0x7f1200d1;
        public static final int menu_main_settings_nspk = 0x7f1200d2;
        public static final int menu_navigation_operations = 0x7f1200d3;
        public static final int menu_navigation_products = 0x7f1200d4;
        public static final int menu_navigation_receipt = 0x7f1200d5;
        public static final int next = 0x7f120117;
        public static final int nfc_activity_all_error = 0x7f12011d;
        public static final int nfc_activity_all_pan = 0x7f12011e;
        public static final int nfc_activity_all_reading = 0x7f12011f;
        public static final int nfc_activity_all_text = 0x7f120120;
        public static final int nfc_activity_card_reading_error_message = 0x7f120118;
        public static final int nfc_activity_help_message = 0x7f120119;
        public static final int nfc_activity_nfc_disabled = 0x7f12011a;
        public static final int nfc_activity_nfc_not_supported_message = 0x7f12011b;
        public static final int nfc_activity_title = 0x7f12011c;
        public static final int nfc_open_settings_cancel = 0x7f120121;
        public static final int nfc_open_settings_message = 0x7f120122;
        public static final int nfc_open_settings_yes = 0x7f120123;
        public static final int no = 0x7f120124;
        public static final int no_auth_token = 0x7f120125;
        public static final int nspk_fes_api = 0x7f120127;
        public static final int nspk_fes_api_key = 0x7f120128;
        public static final int nspk_fes_api_key_label = 0x7f120129;
        public static final int nspk_fes_base_path = 0x7f12012a;
        public static final int nspk_fes_base_path_label = 0x7f12012b;
        public static final int nspk_fes_cash_box_id = 0x7f12012c;
        public static final int nspk_fes_connection_timeout = 0x7f12012d;
        public static final int nspk_fes_connection_timeout_label = 0x7f12012e;
        public static final int nspk_fes_mac = 0x7f12012f;
        public static final int nspk_fes_mac_label = 0x7f120130;
        public static final int nspk_fes_read_timeout = 0x7f120131;
        public static final int nspk_fes_read_timeout_label = 0x7f120132;
        public static final int nspk_fes_response_timeout_label = 0x7f120133;
        public static final int nspk_fes_write_timeout = 0x7f120134;
        public static final int nspk_fes_write_timeout_label = 0x7f120135;
        public static final int previous = 0x7f12014a;
        public static final int price_update_confirm_message = 0x7f12014b;
        public static final int product_byButton = 0x7f12014d;
        public static final int products_productAdded = 0x7f12014e;
        public static final int products_productNotAdded = 0x7f12014f;
        public static final int products_title = 0x7f120150;
        public static final int second_fragment_label = 0x7f120167;
        public static final int settings_POI = 0x7f120181;
        public static final int settings_cancelDelay = 0x7f120182;
        public static final int settings_delay = 0x7f120183;
        public static final int settings_errorSaveMessage = 0x7f120184;
        public static final int settings_host = 0x7f120185;
        public static final int settings_initiatorId = 0x7f120186;
        public static final int settings_loadedMessage = 0x7f120187;
        public static final int settings_macKey = 0x7f120188;
        public static final int settings_merchant = 0x7f120189;
        public static final int settings_saveButton = 0x7f12018a;
        public static final int settings_saveMessage = 0x7f12018b;
        public static final int settings_scanType = 0x7f12018c;
        public static final int settings_updatePriceButton = 0x7f12018d;
        public static final int spk_fes_response_timeout = 0x7f1202d6;
        public static final int timeout_exception = 0x7f1202db;
        public static final int titleApp = 0x7f1202dc;
        public static final int title_activity_card_pay = 0x7f1202dd;
        public static final int title_activity_mircard = 0x7f1202de;
        public static final int title_activity_nspksettings = 0x7f1202df;
        public static final int transaction_cancelTransactionButton = 0x7f1202e0;
        public static final int transaction_card_field = 0x7f1202e1;
        public static final int transaction_date_by_terminal_field = 0x7f1202e2;
        public static final int transaction_date_field = 0x7f1202e3;
        public static final int transaction_footer_loadMoreButton = 0x7f1202e4;
        public static final int transaction_footer_retryButton = 0x7f1202e5;
        public static final int transaction_footer_serverNotAllowable = 0x7f1202e6;
        public static final int transaction_fragment_confirmDialog_cancel = 0x7f1202e7;
        public static final int transaction_fragment_confirmDialog_message = 0x7f1202e8;
        public static final int transaction_fragment_confirmDialog_yes = 0x7f1202e9;
        public static final int transaction_fragment_emailDialog_cancel = 0x7f1202ea;
        public static final int transaction_fragment_emailDialog_email = 0x7f1202eb;
        public static final int transaction_fragment_emailDialog_send = 0x7f1202ec;
        public static final int transaction_fragment_title = 0x7f1202ed;
        public static final int transaction_personal_funds_field = 0x7f1202ee;
        public static final int transaction_printButton = 0x7f1202ef;
        public static final int transaction_products_list_code_column_name = 0x7f1202f0;
        public static final int transaction_products_list_count_column_name = 0x7f1202f1;
        public static final int transaction_products_list_name_column_name = 0x7f1202f2;
        public static final int transaction_products_list_price_column_name = 0x7f1202f3;
        public static final int transaction_products_list_title = 0x7f1202f5;
        public static final int transaction_products_list_total_sum = 0x7f1202f4;
        public static final int transaction_sendToEmailButton = 0x7f1202f6;
        public static final int transaction_sum_field = 0x7f1202f7;
        public static final int transaction_terminal_id_field = 0x7f1202f8;
        public static final int transaction_type_field = 0x7f1202f9;
        public static final int transactions_card_column_name = 0x7f1202fa;
        public static final int transactions_code_column_name = 0x7f1202fb;
        public static final int transactions_date_column_name = 0x7f1202fc;
        public static final int transactions_empty = 0x7f1202fd;
        public static final int transactions_fragment_title = 0x7f1202fe;
        public static final int transactions_sum_column_name = 0x7f1202ff;
        public static final int transactions_try_again = 0x7f120300;
        public static final int transactions_type_column_name = 0x7f120301;
        public static final int wrong_auth_token = 0x7f120303;
        public static final int yes = 0x7f120304;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 0x7f13000b;
        public static final int AppTheme_AppBarOverlay = 0x7f13000c;
        public static final int AppTheme_NoActionBar = 0x7f13000d;
        public static final int AppTheme_PopupOverlay = 0x7f13000e;
        public static final int Base_Theme_CashLess = 0x7f13005d;
        public static final int BottomNavigation = 0x7f130124;
        public static final int DefaultLoadingDialogStyle = 0x7f130128;
        public static final int NegativeButton = 0x7f130140;
        public static final int NegativeDialogTheme = 0x7f130141;
        public static final int PositiveButton = 0x7f130150;
        public static final int PositiveDialogTheme = 0x7f130151;
        public static final int ProductsCardViewStyle = 0x7f130152;
        public static final int Theme_CashLess = 0x7f130235;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;

        private xml() {}
    }
}
