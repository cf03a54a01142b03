/*
 * Groups Android resource ids into three nested holders: view ids in Id, layout ids in Layout, and
 * one integer resource id in Integers. Callers can then write AppResources.Id.x instead of reading
 * R directly. Most fields are fixed int literals. A few copy R's fields when their holder class is
 * initialised.
 */
package unnamed;

/**
 * Resource ids kept as int literals. Only webViewPlaceholder, activity_rewards_center and the Orange
 * offer rows' ids, layouts and cache size read R, so only they follow the generated values.
 */
public final class AppResources {
    /**
     * View ids, referenced statically, so no AppResources instance is ever needed. A field set
     * from an int literal is a compile-time constant, and javac copies its value into every class
     * that reads it. Editing such a value therefore only takes effect in callers that are
     * recompiled. These literals also stay the same when resources are added, removed or renamed,
     * so each must match the id the built resource table actually assigns.
     */
    public static final class Id {
        public static final int action0 = 2131296266;
        public static final int action_bar = 2131296267;
        public static final int action_bar_activity_content = 2131296268;
        public static final int action_bar_container = 2131296269;
        public static final int action_bar_root = 2131296270;
        public static final int action_bar_spinner = 2131296271;
        public static final int action_bar_subtitle = 2131296272;
        public static final int action_bar_title = 2131296273;
        public static final int action_container = 2131296274;
        public static final int action_context_bar = 2131296275;
        public static final int action_divider = 2131296276;
        public static final int action_image = 2131296277;
        public static final int action_menu_divider = 2131296278;
        public static final int action_menu_presenter = 2131296279;
        public static final int action_mode_bar = 2131296280;
        public static final int action_mode_bar_stub = 2131296281;
        public static final int action_mode_close_button = 2131296282;

        public static final int action_text = 2131296286;
        public static final int actions = 2131296287;
        public static final int activity_chooser_view_content = 2131296288;

        public static final int add = 2131296301;

        public static final int alertTitle = 2131296431;

        public static final int always = 2131296433;

        public static final int beginning = 2131296447;

        public static final int bottom = 2131296449;

        public static final int buttonPanel = 2131296460;

        public static final int cancel_action = 2131296464;

        public static final int checkbox = 2131296471;

        public static final int chronometer = 2131296485;

        public static final int collapseActionView = 2131296491;

        public static final int contentPanel = 2131296546;

        public static final int custom = 2131296559;
        public static final int customPanel = 2131296560;
        public static final int decor_content_parent = 2131296562;
        public static final int default_activity_button = 2131296563;
        public static final int disableHome = 2131296572;

        public static final int edit_query = 2131296576;
        public static final int end = 2131296585;
        public static final int end_padder = 2131296586;
        public static final int expand_activities_button = 2131296598;
        public static final int expanded_menu = 2131296599;
        public static final int home = 2131296648;
        public static final int homeAsUp = 2131296649;
        public static final int icon = 2131296650;
        public static final int icon_group = 2131296651;

        public static final int ifRoom = 2131296654;
        public static final int image = 2131296655;

        public static final int info = 2131296664;

        public static final int line1 = 2131296684;
        public static final int line3 = 2131296685;

        public static final int listMode = 2131296688;
        public static final int list_item = 2131296689;

        public static final int media_actions = 2131296717;

        public static final int middle = 2131296721;
        public static final int multiply = 2131296725;
        public static final int never = 2131296736;
        public static final int none = 2131296740;
        public static final int normal = 2131296741;
        public static final int notification_background = 2131296742;
        public static final int notification_main_column = 2131296743;
        public static final int notification_main_column_container = 2131296744;
        public static final int parentPanel = 2131296776;
        public static final int pl_ProgressBar = 2131296786;
        public static final int pl_ProgressView = 2131296787;
        public static final int pl_btnAccept = 2131296788;
        public static final int pl_btnBack = 2131296789;
        public static final int pl_btnCancel = 2131296790;

        public static final int pl_btnForward = 2131296791;
        public static final int pl_title = 2131296792;
        public static final int progress_circular = 2131296799;
        public static final int progress_horizontal = 2131296800;
        public static final int radio = 2131296804;
        public static final int right_icon = 2131296818;
        public static final int right_side = 2131296819;

        public static final int rlHeader = 2131296821;

        public static final int screen = 2131296826;
        public static final int scrollIndicatorDown = 2131296828;
        public static final int scrollIndicatorUp = 2131296829;
        public static final int scrollView = 2131296830;
        public static final int search_badge = 2131296833;
        public static final int search_bar = 2131296834;
        public static final int search_button = 2131296835;
        public static final int search_close_btn = 2131296836;
        public static final int search_edit_frame = 2131296837;
        public static final int search_go_btn = 2131296838;
        public static final int search_mag_icon = 2131296839;
        public static final int search_plate = 2131296840;
        public static final int search_src_text = 2131296841;
        public static final int search_voice_btn = 2131296842;
        public static final int select_dialog_listview = 2131296843;

        public static final int shortcut = 2131296847;
        public static final int showCustom = 2131296848;
        public static final int showHome = 2131296849;
        public static final int showTitle = 2131296850;

        public static final int spacer = 2131296857;
        public static final int split_action_bar = 2131296859;
        public static final int src_atop = 2131296862;
        public static final int src_in = 2131296863;
        public static final int src_over = 2131296864;
        public static final int status_bar_latest_event_content = 2131296869;
        public static final int submenuarrow = 2131296871;
        public static final int submit_area = 2131296873;

        public static final int tabMode = 2131296884;
        public static final int text = 2131296886;
        public static final int text2 = 2131296887;

        public static final int textSpacerNoButtons = 2131296891;
        public static final int textSpacerNoTitle = 2131296892;
        public static final int time = 2131296906;
        public static final int title = 2131296908;
        public static final int titleDividerNoCustom = 2131296909;
        public static final int title_template = 2131296911;
        public static final int top = 2131296914;
        public static final int topPanel = 2131296915;

        public static final int up = 2131296944;
        public static final int useLogo = 2131296945;
        /**
         * This is the only field in this block assigned from R. It takes R.id's value when Id is
         * initialised rather than holding a fixed number.
         */
        public static final int webViewPlaceholder = R.id.webViewPlaceholder;
        public static final int withText = 2131296966;
        public static final int wrap_content = 2131296968;

        // Orange offer rows (OfferAdapter), read from R.
        public static final int OfferTitle = R.id.OfferTitle;
        /**
         * Like OfferTitle, each of these offer-row ids is copied from R. They stay correct however
         * the resource table is renumbered, which the literal fields around them do not.
         */
        public static final int OfferDescription = R.id.OfferDescription;
        public static final int imageView = R.id.imageView;
        public static final int offerRating = R.id.offerRating;
        public static final int imageLoadProgress = R.id.imageLoadProgress;
        public static final int installBtn = R.id.installBtn;
        /**
         * The last of the R-backed row ids. A new offer-row view should be added the same way,
         * from R, so that it tracks the generated value.
         */
        public static final int newImageLabel = R.id.newImageLabel;
    }

    /**
     * Layout ids, used the same way as Id. Literal entries and R-backed entries sit side by side,
     * and only the R-backed ones follow the generated values.
     */
    public static final class Layout {
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_bar_view_list_nav_layout = 2131427330;
        public static final int abc_action_menu_item_layout = 2131427331;
        public static final int abc_action_menu_layout = 2131427332;
        public static final int abc_action_mode_bar = 2131427333;
        public static final int abc_action_mode_close_item_material = 2131427334;
        public static final int abc_activity_chooser_view = 2131427335;
        public static final int abc_activity_chooser_view_list_item = 2131427336;
        public static final int abc_alert_dialog_button_bar_material = 2131427337;
        public static final int abc_alert_dialog_material = 2131427338;
        public static final int abc_alert_dialog_title_material = 2131427339;
        public static final int abc_dialog_title_material = 2131427340;
        public static final int abc_expanded_menu_layout = 2131427341;
        public static final int abc_list_menu_item_checkbox = 2131427342;
        public static final int abc_list_menu_item_icon = 2131427343;
        public static final int abc_list_menu_item_layout = 2131427344;
        public static final int abc_list_menu_item_radio = 2131427345;
        public static final int abc_popup_menu_header_item_layout = 2131427346;
        public static final int abc_popup_menu_item_layout = 2131427347;
        public static final int abc_screen_content_include = 2131427348;
        public static final int abc_screen_simple = 2131427349;
        public static final int abc_screen_simple_overlay_action_mode = 2131427350;
        public static final int abc_screen_toolbar = 2131427351;
        public static final int abc_search_dropdown_item_icons_2line = 2131427352;
        public static final int abc_search_view = 2131427353;
        public static final int abc_select_dialog_material = 2131427354;


        /**
         * The only R-backed layout outside the offer rows. Its value comes from R.layout when
         * Layout is initialised.
         */
        public static final int activity_rewards_center = R.layout.activity_rewards_center;

        public static final int notification_action = 2131427490;
        public static final int notification_action_tombstone = 2131427491;
        public static final int notification_media_action = 2131427492;
        public static final int notification_media_cancel_action = 2131427493;
        public static final int notification_template_big_media = 2131427494;
        public static final int notification_template_big_media_custom = 2131427495;
        public static final int notification_template_big_media_narrow = 2131427496;
        public static final int notification_template_big_media_narrow_custom = 2131427497;
        public static final int notification_template_custom_big = 2131427498;
        public static final int notification_template_icon_group = 2131427499;
        public static final int notification_template_lines_media = 2131427500;
        public static final int notification_template_media = 2131427501;
        public static final int notification_template_media_custom = 2131427502;
        public static final int notification_template_part_chronometer = 2131427503;
        public static final int notification_template_part_time = 2131427504;

        public static final int select_dialog_item_material = 2131427535;
        public static final int select_dialog_multichoice_material = 2131427536;
        public static final int select_dialog_singlechoice_material = 2131427537;
        public static final int support_simple_spinner_dropdown_item = 2131427538;

        // Orange offer rows (OfferAdapter), read from R.
        public static final int orange_offeritem_single = R.layout.orange_offeritem_single;
        /**
         * The single-row and double-row offer layouts are both read from R. An adapter switching
         * between them gets the current ids without any edits here.
         */
        public static final int orange_offeritem_double = R.layout.orange_offeritem_double;
    }

    /**
     * Integers holds the resource id of an integer resource, not the number itself.
     */
    public static final class Integers {
        /**
         * A caller must pass CacheSizeMb to Resources.getInteger to get the configured megabyte
         * count; using this field as the size would give the id's value instead.
         */
        public static final int CacheSizeMb = R.integer.orange_cache_size_mb;
    }
}
