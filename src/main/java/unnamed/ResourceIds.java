package unnamed;

public final class ResourceIds {


    public static final class LayoutIds {
        public static final int lucky_wheel_layout = 2131427483;
        public static final int
                adscend_fragment_ethnic_background = R.layout.adscend_fragment_ethnic_background,
                adscend_fragment_faq = R.layout.adscend_fragment_faq,
                adscend_fragment_getstarted_profile = R.layout.adscend_fragment_getstarted_profile,
                adscend_fragment_highest_education = R.layout.adscend_fragment_highest_education,
                adscend_fragment_hispanic_descent = R.layout.adscend_fragment_hispanic_descent,
                adscend_fragment_how_children = R.layout.adscend_fragment_how_children,
                adscend_fragment_mailing_address = R.layout.adscend_fragment_mailing_address,
                adscend_fragment_offer_history = R.layout.adscend_fragment_offer_history,
                adscend_fragment_pretax_income = R.layout.adscend_fragment_pretax_income,
                adscend_fragment_primary_occupation = R.layout.adscend_fragment_primary_occupation,
                adscend_fragment_process_answers = R.layout.adscend_fragment_process_answers,
                adscend_list_item_faq = R.layout.adscend_list_item_faq,
                adscend_list_item_open_offer = R.layout.adscend_list_item_open_offer,
                adscend_list_item_transaction = R.layout.adscend_list_item_transaction;
    }

    public static final class StyleableIds {
        public static final int[] MyTextView = new int[]{2130968793};
        public static final int[] LuckyWheelView = new int[]{2130968897, 2130968898, 2130968899, 2130968900};
        public static final int LuckyWheelView_lkwTextColor = 3;
        public static final int LuckyWheelView_lkwCursor = 2;
        public static final int LuckyWheelView_lkwCenterImage = 1;
        public static final int LuckyWheelView_lkwBackgroundColor = 0;
        public static final int MyTextView_font = 0;
    }

    public static final class ViewIds {
        public static final int cursorView = 2131296558;
        public static final int pieView = 2131296784;
        public static final int
                adscend_fragment_ethnic_background_answerbtn = R.id.adscend_fragment_ethnic_background_answerbtn,
                adscend_fragment_ethnic_background_continuebtn = R.id.adscend_fragment_ethnic_background_continuebtn,
                adscend_fragment_ethnic_background_previousbtn = R.id.adscend_fragment_ethnic_background_previousbtn,
                adscend_fragment_ethnic_background_question = R.id.adscend_fragment_ethnic_background_question,
                adscend_fragment_ethnic_background_questionno = R.id.adscend_fragment_ethnic_background_questionno,
                adscend_fragment_getstarted_nextbtn = R.id.adscend_fragment_getstarted_nextbtn,
                adscend_fragment_highest_education_answerbtn = R.id.adscend_fragment_highest_education_answerbtn,
                adscend_fragment_highest_education_continuebtn = R.id.adscend_fragment_highest_education_continuebtn,
                adscend_fragment_highest_education_previousbtn = R.id.adscend_fragment_highest_education_previousbtn,
                adscend_fragment_highest_education_question = R.id.adscend_fragment_highest_education_question,
                adscend_fragment_highest_education_questionno = R.id.adscend_fragment_highest_education_questionno,
                adscend_fragment_hispanic_descent_continuebtn = R.id.adscend_fragment_hispanic_descent_continuebtn,
                adscend_fragment_hispanic_descent_previousbtn = R.id.adscend_fragment_hispanic_descent_previousbtn,
                adscend_fragment_hispanic_descent_question = R.id.adscend_fragment_hispanic_descent_question,
                adscend_fragment_hispanic_descent_questionno = R.id.adscend_fragment_hispanic_descent_questionno,
                adscend_fragment_hispanic_descent_radiogroup = R.id.adscend_fragment_hispanic_descent_radiogroup,
                adscend_fragment_how_children_answerbtn = R.id.adscend_fragment_how_children_answerbtn,
                adscend_fragment_how_children_continuebtn = R.id.adscend_fragment_how_children_continuebtn,
                adscend_fragment_how_children_dob = R.id.adscend_fragment_how_children_dob,
                adscend_fragment_how_children_dob_btn = R.id.adscend_fragment_how_children_dob_btn,
                adscend_fragment_how_children_dob_underline = R.id.adscend_fragment_how_children_dob_underline,
                adscend_fragment_how_children_previousbtn = R.id.adscend_fragment_how_children_previousbtn,
                adscend_fragment_how_children_question = R.id.adscend_fragment_how_children_question,
                adscend_fragment_how_children_questionno = R.id.adscend_fragment_how_children_questionno,
                adscend_fragment_mailing_address_city = R.id.adscend_fragment_mailing_address_city,
                adscend_fragment_mailing_address_continuebtn = R.id.adscend_fragment_mailing_address_continuebtn,
                adscend_fragment_mailing_address_input_1 = R.id.adscend_fragment_mailing_address_input_1,
                adscend_fragment_mailing_address_input_2 = R.id.adscend_fragment_mailing_address_input_2,
                adscend_fragment_mailing_address_previousbtn = R.id.adscend_fragment_mailing_address_previousbtn,
                adscend_fragment_mailing_address_questionno = R.id.adscend_fragment_mailing_address_questionno,
                adscend_fragment_mailing_address_state = R.id.adscend_fragment_mailing_address_state,
                adscend_fragment_mailing_zip_state = R.id.adscend_fragment_mailing_zip_state,
                adscend_fragment_pretax_income_answerbtn = R.id.adscend_fragment_pretax_income_answerbtn,
                adscend_fragment_pretax_income_continuebtn = R.id.adscend_fragment_pretax_income_continuebtn,
                adscend_fragment_pretax_income_previousbtn = R.id.adscend_fragment_pretax_income_previousbtn,
                adscend_fragment_pretax_income_question = R.id.adscend_fragment_pretax_income_question,
                adscend_fragment_pretax_income_questionno = R.id.adscend_fragment_pretax_income_questionno,
                adscend_fragment_primary_occupation_answerbtn = R.id.adscend_fragment_primary_occupation_answerbtn,
                adscend_fragment_primary_occupation_continuebtn = R.id.adscend_fragment_primary_occupation_continuebtn,
                adscend_fragment_primary_occupation_previousbtn = R.id.adscend_fragment_primary_occupation_previousbtn,
                adscend_fragment_primary_occupation_question = R.id.adscend_fragment_primary_occupation_question,
                adscend_fragment_primary_occupation_questionno = R.id.adscend_fragment_primary_occupation_questionno,
                adscend_fragment_process_answers_failed = R.id.adscend_fragment_process_answers_failed,
                adscend_fragment_process_answers_progressbar = R.id.adscend_fragment_process_answers_progressbar,
                adscend_fragment_process_answers_retrybtn = R.id.adscend_fragment_process_answers_retrybtn,
                adscend_fragment_process_answers_whoops = R.id.adscend_fragment_process_answers_whoops,
                fragment_faq_list = R.id.fragment_faq_list,
                fragment_offer_history_list = R.id.fragment_offer_history_list,
                fragment_offer_history_progressbar = R.id.fragment_offer_history_progressbar,
                fragment_support_email_layout = R.id.fragment_support_email_layout,
                fragment_support_message_layout = R.id.fragment_support_message_layout,
                fragment_support_name_layout = R.id.fragment_support_name_layout,
                incomplete_offer_description = R.id.incomplete_offer_description,
                incomplete_offer_name = R.id.incomplete_offer_name,
                incomplete_offer_transaction_payout = R.id.incomplete_offer_transaction_payout,
                offer_history_container = R.id.offer_history_container,
                open_offer_incomplete_transaction_date = R.id.open_offer_incomplete_transaction_date,
                support_container = R.id.support_container,
                support_email_input = R.id.support_email_input,
                support_message_input = R.id.support_message_input,
                support_name_input = R.id.support_name_input,
                support_send_btn = R.id.support_send_btn;
    }

    public static final class StringIds {
        public static final int
                comments_should_not_be_greater = R.string.comments_should_not_be_greater,
                date_completed = R.string.date_completed,
                email_exists = R.string.email_exists,
                email_required = R.string.email_required,
                failure = R.string.failure,
                go_back = R.string.go_back,
                incomplete_offer = R.string.incomplete_offer,
                invalid_email = R.string.invalid_email,
                msg_sent = R.string.msg_sent,
                name_required = R.string.name_required,
                ok = R.string.ok,
                request_failed = R.string.request_failed,
                requesting_support_ticket_has_failed = R.string.requesting_support_ticket_has_failed,
                retry = R.string.retry,
                return_to_history = R.string.return_to_history,
                some_offers_take_longer = R.string.some_offers_take_longer,
                success = R.string.success,
                valid_email_required = R.string.valid_email_required,
                your_inquiry = R.string.your_inquiry;
    }

    public static final class StringArrayIds {
        public static final int
                support_answers = R.array.support_answers,
                support_questions = R.array.support_questions,
                survey_primary_occupation = R.array.survey_primary_occupation,
                survey_profile_children_answers = R.array.survey_profile_children_answers,
                survey_profile_ethnic_answers = R.array.survey_profile_ethnic_answers,
                survey_profile_highest_education = R.array.survey_profile_highest_education,
                survey_profile_hispanic_answers = R.array.survey_profile_hispanic_answers,
                survey_profile_pretax_income = R.array.survey_profile_pretax_income;
    }

    public static final class ColorIds {
        public static final int
                light_text_color = R.color.light_text_color;
    }

    public static final class StyleIds {
        public static final int
                ADDialogTheme = R.style.ADDialogTheme;
    }
}
