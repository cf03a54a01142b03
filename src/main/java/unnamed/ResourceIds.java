/*
 * Groups integer resource ids under short nested class names. Most constants copy the field of R
 * that has the same name, so they change whenever that field does. A few hold literal integers
 * written directly in the code.
 */
package unnamed;

public final class ResourceIds {


    /**
     * Layout ids: one literal value, then aliases of R.layout entries under identical names.
     */
    public static final class LayoutIds {
        /**
         * A literal value that is not read from R.
         */
        public static final int lucky_wheel_layout = 2131427483;
        /**
         * Each fragment and list-item constant from here on equals the R.layout field of the same
         * name, so renaming that field breaks compilation here.
         */
        public static final int adscend_fragment_ethnic_background = R.layout.adscend_fragment_ethnic_background;
        public static final int adscend_fragment_faq = R.layout.adscend_fragment_faq;
        public static final int adscend_fragment_getstarted_profile = R.layout.adscend_fragment_getstarted_profile;
        public static final int adscend_fragment_highest_education = R.layout.adscend_fragment_highest_education;
        public static final int adscend_fragment_hispanic_descent = R.layout.adscend_fragment_hispanic_descent;
        public static final int adscend_fragment_how_children = R.layout.adscend_fragment_how_children;
        public static final int adscend_fragment_mailing_address = R.layout.adscend_fragment_mailing_address;
        public static final int adscend_fragment_offer_history = R.layout.adscend_fragment_offer_history;
        public static final int adscend_fragment_pretax_income = R.layout.adscend_fragment_pretax_income;
        public static final int adscend_fragment_primary_occupation = R.layout.adscend_fragment_primary_occupation;
        public static final int adscend_fragment_process_answers = R.layout.adscend_fragment_process_answers;
        public static final int adscend_list_item_faq = R.layout.adscend_list_item_faq;
        public static final int adscend_list_item_open_offer = R.layout.adscend_list_item_open_offer;
        public static final int adscend_list_item_transaction = R.layout.adscend_list_item_transaction;
    }

    /**
     * Attribute arrays and the indexes into them; each constant named Prefix_attr is a position in
     * the array named Prefix.
     */
    public static final class StyleableIds {
        /**
         * One entry, so its only valid index is 0, which MyTextView_font holds.
         */
        public static final int[] MyTextView = new int[]{2130968793};
        /**
         * Four entries, so valid indexes run from 0 to 3; the four index constants below cover
         * them, with 0 for lkwBackgroundColor up to 3 for lkwTextColor.
         */
        public static final int[] LuckyWheelView = new int[]{2130968897, 2130968898, 2130968899, 2130968900};
        public static final int LuckyWheelView_lkwTextColor = 3;
        public static final int LuckyWheelView_lkwCursor = 2;
        public static final int LuckyWheelView_lkwCenterImage = 1;
        public static final int LuckyWheelView_lkwBackgroundColor = 0;
        public static final int MyTextView_font = 0;
    }

    /**
     * View ids: two literals, then aliases of R.id grouped by the prefix of each fragment.
     */
    public static final class ViewIds {
        /**
         * cursorView and pieView are literal values and are not read from R.
         */
        public static final int cursorView = 2131296558;
        public static final int pieView = 2131296784;
        /**
         * The ethnic background group: answer, continue and previous buttons, the question and the
         * question number.
         */
        public static final int adscend_fragment_ethnic_background_answerbtn = R.id.adscend_fragment_ethnic_background_answerbtn;
        public static final int adscend_fragment_ethnic_background_continuebtn = R.id.adscend_fragment_ethnic_background_continuebtn;
        public static final int adscend_fragment_ethnic_background_previousbtn = R.id.adscend_fragment_ethnic_background_previousbtn;
        public static final int adscend_fragment_ethnic_background_question = R.id.adscend_fragment_ethnic_background_question;
        public static final int adscend_fragment_ethnic_background_questionno = R.id.adscend_fragment_ethnic_background_questionno;
        /**
         * The get-started group has a single next button.
         */
        public static final int adscend_fragment_getstarted_nextbtn = R.id.adscend_fragment_getstarted_nextbtn;
        /**
         * The highest education group follows the same five-id pattern as the ethnic background
         * group.
         */
        public static final int adscend_fragment_highest_education_answerbtn = R.id.adscend_fragment_highest_education_answerbtn;
        public static final int adscend_fragment_highest_education_continuebtn = R.id.adscend_fragment_highest_education_continuebtn;
        public static final int adscend_fragment_highest_education_previousbtn = R.id.adscend_fragment_highest_education_previousbtn;
        public static final int adscend_fragment_highest_education_question = R.id.adscend_fragment_highest_education_question;
        public static final int adscend_fragment_highest_education_questionno = R.id.adscend_fragment_highest_education_questionno;
        /**
         * The hispanic descent group has a radio group in place of an answer button.
         */
        public static final int adscend_fragment_hispanic_descent_continuebtn = R.id.adscend_fragment_hispanic_descent_continuebtn;
        public static final int adscend_fragment_hispanic_descent_previousbtn = R.id.adscend_fragment_hispanic_descent_previousbtn;
        public static final int adscend_fragment_hispanic_descent_question = R.id.adscend_fragment_hispanic_descent_question;
        public static final int adscend_fragment_hispanic_descent_questionno = R.id.adscend_fragment_hispanic_descent_questionno;
        public static final int adscend_fragment_hispanic_descent_radiogroup = R.id.adscend_fragment_hispanic_descent_radiogroup;
        /**
         * The children group adds a dob field, its button and its underline to the usual buttons
         * and question views.
         */
        public static final int adscend_fragment_how_children_answerbtn = R.id.adscend_fragment_how_children_answerbtn;
        public static final int adscend_fragment_how_children_continuebtn = R.id.adscend_fragment_how_children_continuebtn;
        public static final int adscend_fragment_how_children_dob = R.id.adscend_fragment_how_children_dob;
        public static final int adscend_fragment_how_children_dob_btn = R.id.adscend_fragment_how_children_dob_btn;
        public static final int adscend_fragment_how_children_dob_underline = R.id.adscend_fragment_how_children_dob_underline;
        public static final int adscend_fragment_how_children_previousbtn = R.id.adscend_fragment_how_children_previousbtn;
        public static final int adscend_fragment_how_children_question = R.id.adscend_fragment_how_children_question;
        public static final int adscend_fragment_how_children_questionno = R.id.adscend_fragment_how_children_questionno;
        /**
         * The mailing address group: city, state, two inputs and the buttons;
         * adscend_fragment_mailing_zip_state sits with this group under its own name.
         */
        public static final int adscend_fragment_mailing_address_city = R.id.adscend_fragment_mailing_address_city;
        public static final int adscend_fragment_mailing_address_continuebtn = R.id.adscend_fragment_mailing_address_continuebtn;
        public static final int adscend_fragment_mailing_address_input_1 = R.id.adscend_fragment_mailing_address_input_1;
        public static final int adscend_fragment_mailing_address_input_2 = R.id.adscend_fragment_mailing_address_input_2;
        public static final int adscend_fragment_mailing_address_previousbtn = R.id.adscend_fragment_mailing_address_previousbtn;
        public static final int adscend_fragment_mailing_address_questionno = R.id.adscend_fragment_mailing_address_questionno;
        public static final int adscend_fragment_mailing_address_state = R.id.adscend_fragment_mailing_address_state;
        public static final int adscend_fragment_mailing_zip_state = R.id.adscend_fragment_mailing_zip_state;
        /**
         * The pretax income and primary occupation groups repeat the five-id pattern.
         */
        public static final int adscend_fragment_pretax_income_answerbtn = R.id.adscend_fragment_pretax_income_answerbtn;
        public static final int adscend_fragment_pretax_income_continuebtn = R.id.adscend_fragment_pretax_income_continuebtn;
        public static final int adscend_fragment_pretax_income_previousbtn = R.id.adscend_fragment_pretax_income_previousbtn;
        public static final int adscend_fragment_pretax_income_question = R.id.adscend_fragment_pretax_income_question;
        public static final int adscend_fragment_pretax_income_questionno = R.id.adscend_fragment_pretax_income_questionno;
        public static final int adscend_fragment_primary_occupation_answerbtn = R.id.adscend_fragment_primary_occupation_answerbtn;
        public static final int adscend_fragment_primary_occupation_continuebtn = R.id.adscend_fragment_primary_occupation_continuebtn;
        public static final int adscend_fragment_primary_occupation_previousbtn = R.id.adscend_fragment_primary_occupation_previousbtn;
        public static final int adscend_fragment_primary_occupation_question = R.id.adscend_fragment_primary_occupation_question;
        public static final int adscend_fragment_primary_occupation_questionno = R.id.adscend_fragment_primary_occupation_questionno;
        /**
         * The process answers group: failed, whoops, progress bar and retry button.
         */
        public static final int adscend_fragment_process_answers_failed = R.id.adscend_fragment_process_answers_failed;
        public static final int adscend_fragment_process_answers_progressbar = R.id.adscend_fragment_process_answers_progressbar;
        public static final int adscend_fragment_process_answers_retrybtn = R.id.adscend_fragment_process_answers_retrybtn;
        public static final int adscend_fragment_process_answers_whoops = R.id.adscend_fragment_process_answers_whoops;
        /**
         * Ids without the fragment prefix, for the FAQ list, offer history, support form and
         * incomplete offer rows, each copied from R.id under the same name.
         */
        public static final int fragment_faq_list = R.id.fragment_faq_list;
        public static final int fragment_offer_history_list = R.id.fragment_offer_history_list;
        public static final int fragment_offer_history_progressbar = R.id.fragment_offer_history_progressbar;
        public static final int fragment_support_email_layout = R.id.fragment_support_email_layout;
        public static final int fragment_support_message_layout = R.id.fragment_support_message_layout;
        public static final int fragment_support_name_layout = R.id.fragment_support_name_layout;
        public static final int incomplete_offer_description = R.id.incomplete_offer_description;
        public static final int incomplete_offer_name = R.id.incomplete_offer_name;
        public static final int incomplete_offer_transaction_payout = R.id.incomplete_offer_transaction_payout;
        public static final int offer_history_container = R.id.offer_history_container;
        public static final int open_offer_incomplete_transaction_date = R.id.open_offer_incomplete_transaction_date;
        public static final int support_container = R.id.support_container;
        public static final int support_email_input = R.id.support_email_input;
        public static final int support_message_input = R.id.support_message_input;
        public static final int support_name_input = R.id.support_name_input;
        public static final int support_send_btn = R.id.support_send_btn;
    }

    /**
     * String ids, each copied from the R.string field of the same name.
     */
    public static final class StringIds {
        public static final int comments_should_not_be_greater = R.string.comments_should_not_be_greater;
        public static final int date_completed = R.string.date_completed;
        public static final int email_exists = R.string.email_exists;
        public static final int email_required = R.string.email_required;
        public static final int failure = R.string.failure;
        public static final int go_back = R.string.go_back;
        public static final int incomplete_offer = R.string.incomplete_offer;
        public static final int invalid_email = R.string.invalid_email;
        public static final int msg_sent = R.string.msg_sent;
        public static final int name_required = R.string.name_required;
        public static final int ok = R.string.ok;
        public static final int request_failed = R.string.request_failed;
        public static final int requesting_support_ticket_has_failed = R.string.requesting_support_ticket_has_failed;
        public static final int retry = R.string.retry;
        public static final int return_to_history = R.string.return_to_history;
        public static final int some_offers_take_longer = R.string.some_offers_take_longer;
        public static final int success = R.string.success;
        public static final int valid_email_required = R.string.valid_email_required;
        public static final int your_inquiry = R.string.your_inquiry;
    }

    /**
     * Array ids: two support arrays and six survey answer arrays, taken from R.array.
     */
    public static final class StringArrayIds {
        public static final int support_answers = R.array.support_answers;
        public static final int support_questions = R.array.support_questions;
        public static final int survey_primary_occupation = R.array.survey_primary_occupation;
        public static final int survey_profile_children_answers = R.array.survey_profile_children_answers;
        public static final int survey_profile_ethnic_answers = R.array.survey_profile_ethnic_answers;
        public static final int survey_profile_highest_education = R.array.survey_profile_highest_education;
        public static final int survey_profile_hispanic_answers = R.array.survey_profile_hispanic_answers;
        public static final int survey_profile_pretax_income = R.array.survey_profile_pretax_income;
    }

    /**
     * A single color id taken from R.color.
     */
    public static final class ColorIds {
        public static final int light_text_color = R.color.light_text_color;
    }

    /**
     * A single style id taken from R.style.
     */
    public static final class StyleIds {
        public static final int ADDialogTheme = R.style.ADDialogTheme;
    }
}
