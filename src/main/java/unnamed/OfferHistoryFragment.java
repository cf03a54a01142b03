/*
 * Loads the user's transaction history from AdscendApi into a list, and turns a tap on an open
 * offer into either a wait notice or a missing-credit support form for that offer.
 * TransactionAdapter picks one of two row layouts by whether a transaction has a clickId; on a
 * click, isTakingLong decides between showResultDialog and showIncompleteOffer.
 * showIncompleteOffer fills and resets the form and stores the transaction in
 * incompleteTransaction, which sendSupportMessage reads once validateSupportForm passes. The
 * history and support panes are shown one at a time, and SupportFieldWatcher re-checks a single
 * field as the user types.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adscendmedia.sdk.rest.model.Transaction;
import com.adscendmedia.sdk.ui.OpenOfferView;
import com.adscendmedia.sdk.ui.TransactionView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import unnamed.ResourceIds.LayoutIds;
import unnamed.ResourceIds.StringIds;
import unnamed.ResourceIds.ViewIds;

/**
 * This fragment displays loading UI, the history of offers,
 * listeners for whether an offer the user clicked is incomplete,
 * and the support form.
 */

public class OfferHistoryFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag built from the runtime class name through FormatUtil.formatTag.
     */
    private final String tag = FormatUtil.formatTag(getClass().getSimpleName());
    private ListView historyList;
    private ProgressBar loadingBar;
    /**
     * Two alternating panes: whenever code here makes one VISIBLE, it sets the other GONE.
     */
    private RelativeLayout supportContainer, offerHistoryContainer;

    /**
     * Rebuilt on each showIncompleteOffer call as a US-locale number format for the payout text.
     */
    private DecimalFormat payoutFormat;
    /**
     * The transaction whose support form is open. It is set at the end of showIncompleteOffer and
     * read by sendSupportMessage, so showIncompleteOffer has to run before a message is built.
     */
    private Transaction incompleteTransaction;

    public static OfferHistoryFragment newInstance() {
        return new OfferHistoryFragment();
    }

    /**
     * Same effect as setSupportVisible(false), made public for callers outside the fragment.
     */
    public void showHistory() {
        offerHistoryContainer.setVisibility(View.VISIBLE);
        supportContainer.setVisibility(View.GONE);
    }

    /**
     * Returns the raw View visibility constant of the support pane: VISIBLE while the form is up,
     * GONE after showHistory or setSupportVisible(false).
     */
    public int getSupportVisibility() {
        return supportContainer.getVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.adscend_fragment_offer_history, container, false);

        historyList = (ListView) v.findViewById(ViewIds.fragment_offer_history_list);
        loadingBar = (ProgressBar) v.findViewById(ViewIds.fragment_offer_history_progressbar);
        supportContainer = (RelativeLayout) v.findViewById(ViewIds.support_container);
        offerHistoryContainer = (RelativeLayout) v.findViewById(ViewIds.offer_history_container);

        final Button sendBtn = (Button) v.findViewById(ViewIds.support_send_btn);
        sendBtn.setOnClickListener(this);

        Log.d(tag, "onCreateView");

        // History is requested again each time the view is created, after the views the callback
        // updates have been looked up.
        loadTransactionHistory();
        return v;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.support_send_btn) {
            // The ticket is sent only when every check in validateSupportForm passes; otherwise
            // the first failing field already shows its error.
            if(validateSupportForm()) sendSupportMessage();
        }
    }

    /**
     * The list is left unchanged when the response is empty or null, or comes after the fragment
     * is detached, so an earlier adapter stays on screen and only the progress bar is hidden.
     */
    public void loadTransactionHistory() {
        loadingBar.setVisibility(View.VISIBLE);
        AdscendApi.getInstance().getHistory(AdscendApi.clientId, AdscendApi.sessionId, AdscendApi.userId, new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                // The callback delivers an untyped Object, which is cast to the transaction list.
                List<Transaction> transactions = (List<Transaction>)response;

                if (transactions != null && transactions.size() > 0 && getActivity() != null) {
                    historyList.setAdapter(new TransactionAdapter(getActivity(), 0, transactions));
                }
                loadingBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Object error) {
                Log.d(tag, "loadTransactionHistory onFailure()");
                // A failure keeps any list already shown and only hides the loading bar.
                loadingBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void sendSupportMessage() {
        EditText nameInput = (EditText) getView().findViewById(ViewIds.support_name_input);
        EditText emailInput = (EditText) getView().findViewById(ViewIds.support_email_input);
        EditText commentsInput = (EditText) getView().findViewById(ViewIds.support_message_input);

        TextView offerName = (TextView) getView().findViewById(ViewIds.incomplete_offer_name);
        String comment = commentsInput.getText().toString();
        // An empty message is replaced by two single quotes, so the ticket never carries an empty
        // message.
        if (comment.isEmpty()) comment = "''";

        final SupportTicket supportTicket = new SupportTicket();
        supportTicket.name = nameInput.getText().toString();
        supportTicket.email = emailInput.getText().toString();
        // The subject is fixed, and the offer fields below come from the transaction stored by
        // showIncompleteOffer.
        supportTicket.subject = "missingcredits";
        supportTicket.message = comment;
        supportTicket.offerTitle = incompleteTransaction.offerName;
        supportTicket.offerId = incompleteTransaction.offerId;
        supportTicket.clickId = incompleteTransaction.clickId;
        supportTicket.completedAt = incompleteTransaction.timestamp;


        Log.d(tag, "SENT: " + supportTicket.toString());
        AdscendApi.getInstance().submitTicket(supportTicket, AdscendApi.clientId, AdscendApi.sessionId, AdscendApi.userId, new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                // Only a 201 status shows the success dialog; any other success code gives the
                // user no feedback, and neither does an answer that comes after the fragment is
                // detached.
                if (statusCode == 201 && getActivity() != null) {
                    showResultDialog(getString(StringIds.success));
                }
            }

            @Override
            public void onFailure(int statusCode, Object error) {
                // Any failure status shows the failure dialog, unless the fragment has been
                // detached by then.
                if (getActivity() != null) showResultDialog(getString(StringIds.failure));
                Log.d(tag, "Message sending failed: onFailure()");
            }
        });
    }

    private void showIncompleteOffer(Transaction transaction) {
        TextView description = (TextView) getView().findViewById(ViewIds.incomplete_offer_description);
        TextView payout = (TextView) getView().findViewById(ViewIds.incomplete_offer_transaction_payout);
        TextView date = (TextView) getView().findViewById(ViewIds.open_offer_incomplete_transaction_date);
        TextView nameOffer = (TextView) getView().findViewById(ViewIds.incomplete_offer_name);
        EditText commentsInput = (EditText) getView().findViewById(ViewIds.support_message_input);
        EditText emailInput = (EditText) getView().findViewById(ViewIds.support_email_input);
        EditText nameInput = (EditText) getView().findViewById(ViewIds.support_name_input);

        description.setText(transaction.getDescription());
        nameOffer.setText(transaction.getOfferName());
        commentsInput.setText("");
        emailInput.setText("");
        nameInput.setText("");

        // Focus is cleared after the fields are emptied, which also drops any focus that watchers
        // from an earlier call requested while reacting to the emptied text.
        emailInput.clearFocus();
        commentsInput.clearFocus();
        nameInput.clearFocus();
        nameInput.addTextChangedListener(new SupportFieldWatcher(nameInput));
        emailInput.addTextChangedListener(new SupportFieldWatcher(emailInput));
        commentsInput.addTextChangedListener(new SupportFieldWatcher(commentsInput));
        // Resets only the name and email errors.
        clearErrors();

        payoutFormat = (DecimalFormat)NumberFormat.getInstance(Locale.US);

        DecimalFormatSymbols symbols = payoutFormat.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        payoutFormat.setDecimalFormatSymbols(symbols);

        // currencyAdjustment is parsed as a double and printed with ',' grouping and at most three
        // decimals: "1234.5678" becomes "+1,234.568" and "50" becomes "+50". Text that is not a
        // number makes parseDouble throw.
        String transactionPayout = "+" + payoutFormat.format(Double.parseDouble(transaction.currencyAdjustment));
        payout.setText(transactionPayout);


        // Turns an ISO-style timestamp with a numeric zone, such as 2020-01-31T13:05:00+0000, into
        // 01/31/2020 01:05:00 PM on a 12-hour clock with an AM/PM marker.
        String formattedDate = FormatUtil.reformatDate(transaction.timestamp, "yyyy-MM-dd'T'HH:mm:ssZ", "MM/dd/yyyy hh:mm:ss a");
        date.setText(formattedDate);

        // Stored last, so it changes only once the form has been filled for this transaction.
        incompleteTransaction = transaction;
    }

    private void showResultDialog(String result) {
        // The caller passes the resolved text of one of three string ids, and the branch is chosen
        // by comparing that text with getString of each id. Any other text leaves the builder with
        // no message or buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if(result.contentEquals(getString(StringIds.failure))) {
            builder.setMessage(StringIds.requesting_support_ticket_has_failed)
                    .setTitle(StringIds.failure);
            builder.setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                }
            });

        } else if(result.contentEquals(getString(StringIds.success))) {
            builder.setMessage(StringIds.your_inquiry)
                    .setTitle(StringIds.msg_sent);
            // Only the success dialog's OK switches back to the history pane; the failure dialog's
            // OK leaves the form in place.
            builder.setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                    setSupportVisible(false);
                }
            });

        } else if(result.contentEquals(getString(StringIds.incomplete_offer))) {
            // This wait notice has no title, unlike the other two dialogs.
            builder.setMessage(StringIds.some_offers_take_longer);
            builder.setPositiveButton(StringIds.return_to_history, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                }
            });
        }

        AlertDialog dialog = builder.create();
        // No dialog is shown while the activity is finishing.
        if (!getActivity().isFinishing()) dialog.show();
    }

    private void setSupportVisible(boolean set) {
        if(set) {
            supportContainer.setVisibility(View.VISIBLE);
            offerHistoryContainer.setVisibility(View.GONE);
        } else {
            supportContainer.setVisibility(View.GONE);
            offerHistoryContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The boundary is inclusive: 23 hours gives false and the wait dialog, while 24 gives true and
     * the support form.
     */
    private boolean isTakingLong(int hours) {
        if(hours >= 24) return true;
        else return false;
    }

    /**
     * Backs historyList with two row kinds. transactions is the same list object handed to
     * ArrayAdapter, so getItem and transactions.get agree by position.
     */
    class TransactionAdapter extends ArrayAdapter<Transaction> {

        List<Transaction> transactions;

        public TransactionAdapter(Context context, int resource, List<Transaction> transactions) {
            super(context, resource,transactions);
            this.transactions = transactions;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make the ListView hand back completed rows only for completed
            // positions and open rows only for open positions.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 1 for an open-offer row when clickId is non-empty; a null or empty clickId
            // returns 0 for a completed row.
            return transactions.get(position).clickId != null && !transactions.get(position).clickId.isEmpty() ? 1 : 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            int type = getItemViewType(position);

            try {
                if (type == 0) {
                    // The cast happens before the tag check, so a recycled row of the wrong class
                    // throws here and ends in the catch below.
                    TransactionView v = (TransactionView) convertView;

                    // a recycled row of the other kind is not handed back if building the row fails
                    if (convertView != null && convertView.getTag().equals("open_offer")) {
                        convertView = null;
                    }
                    if (v == null) {
                        v = (TransactionView) LayoutInflater.from(getContext()).inflate(LayoutIds.adscend_list_item_transaction,
                                parent, false);

                    }
                    // Each returned row is tagged with its kind, and the tag checks compare
                    // against that tag when the row comes back for reuse.
                    v.setModel(getItem(position));
                    v.setTag("completed_offer");
                    return v;
                } else if (type == 1) {
                    OpenOfferView v = (OpenOfferView) convertView;
                    // a recycled row of the other kind is not handed back if building the row fails
                    if (convertView != null && convertView.getTag().equals("completed_offer")) {
                        convertView = null;
                    }
                    final Transaction t = getItem(position);

                    if(v == null) {

                        v = (OpenOfferView) LayoutInflater.from(getContext()).inflate(LayoutIds.adscend_list_item_open_offer,
                                parent, false);
                    }
                    v.setModel(t);

                    // The listener is set again on every bind, so a recycled row's click follows
                    // its current position, and the transaction is looked up by position only when
                    // the click happens.
                    v.a.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Transaction t = getItem(position);
                            boolean isTooLong = isTakingLong(t.hours);
                            if (isTooLong) {
                                supportContainer.setVisibility(View.VISIBLE);
                                offerHistoryContainer.setVisibility(View.GONE);

                                // Switches panes first, then fills the form and stores the
                                // transaction for sendSupportMessage.
                                showIncompleteOffer(t);

                            } else {
                                showResultDialog(getString(StringIds.incomplete_offer));
                            }
                        }
                    });

                    v.setTag("open_offer");

                    return v;
                }
            } catch (ClassCastException e) {
                // On a failed cast the fallback below returns convertView, which is null when the
                // recycled row carried the other kind's tag.
                Log.d("HistotyFragment", "Class cast exception" + e);
            }
            return convertView;

        }
    }

    /**
     * One watcher per support field; the field it was built for decides which single-field check
     * runs after each edit.
     */
    class SupportFieldWatcher implements TextWatcher {

        private View view;

        private SupportFieldWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The two earlier callbacks do nothing except log empty strings.
            Log.d("","");
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("","");
        }

        /**
         * Editing the name field only clears its error, while editing the email or message field
         * re-checks that field.
         */
        public void afterTextChanged(Editable s) {

            if (view.getId() == ViewIds.support_name_input) {
                focusNameField();
            } else if (view.getId() == ViewIds.support_message_input) {
                focusMessageField();
            } else if (view.getId() == ViewIds.support_email_input) {
                focusEmailField();
            }
        }
    }

    /**
     * Checks run in this order: name present, email present, email pattern, then a message of at
     * most 200 characters. The first failure sets its error, focuses that field with the keyboard
     * and returns false, and each check that passes clears its field's error. For example, a
     * 201-character message fails and a 200-character one passes. An exception thrown during the
     * checks is logged and the method returns true.
     */
    private boolean validateSupportForm() {

        TextInputLayout nameWrapper = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_name_layout);
        EditText name = (EditText) getView().findViewById(ViewIds.support_name_input);
        EditText email = (EditText) getView().findViewById(ViewIds.support_email_input);
        EditText msg = (EditText) getView().findViewById(ViewIds.support_message_input);

        try {
            if (TextUtils.isEmpty(name.getText().toString())) {
                nameWrapper.setErrorEnabled(true);
                nameWrapper.setError(getResources().getString(StringIds.name_required));
                focusAndShowKeyboard(name);
                return false;
            } else {
                nameWrapper.setErrorEnabled(false);
            }

            TextInputLayout emailWrapper = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_email_layout);
            if (TextUtils.isEmpty(email.getText().toString())) {
                emailWrapper.setErrorEnabled(true);
                emailWrapper.setError(getResources().getString(StringIds.email_required));
                focusAndShowKeyboard(email);
                return false;
            } else {
                emailWrapper.setErrorEnabled(false);
            }

            // matches() requires the whole text to fit Patterns.EMAIL_ADDRESS, not just part of
            // it.
            if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
                emailWrapper.setErrorEnabled(true);
                emailWrapper.setError(getResources().getString(StringIds.valid_email_required));
                focusAndShowKeyboard(email);
                return false;
            } else {
                emailWrapper.setErrorEnabled(false);
            }

            TextInputLayout commentsWrapper = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_message_layout);
            int length = msg.getText().toString().length();
            if (length > 200) {
                commentsWrapper.setErrorEnabled(true);
                commentsWrapper.setError(getResources().getString(StringIds.comments_should_not_be_greater));
                focusAndShowKeyboard(msg);
                return false;
            } else {
                commentsWrapper.setErrorEnabled(false);
            }
        } catch(Exception e) {
            Log.d(tag, "" + e);
        }
        return true;
    }

    /**
     * The message field's error is left as it is.
     */
    private void clearErrors() {
        TextInputLayout emailWrapper = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_email_layout);
        TextInputLayout nameWrapper = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_name_layout);
        emailWrapper.setErrorEnabled(false);
        nameWrapper.setErrorEnabled(false);
    }

    private void focusAndShowKeyboard(EditText view) {

        // Makes the field focusable in touch mode before focus is requested, then asks for the
        // keyboard with SHOW_IMPLICIT.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private void focusNameField() {

        TextInputLayout nameWrapper = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_name_layout);
        EditText name = (EditText) getView().findViewById(ViewIds.support_name_input);

        // No check runs for the name; any edit just hides its error, even one that empties the
        // field.
        nameWrapper.setErrorEnabled(false);
        focusView(name);
    }

    private void focusMessageField() {

        TextInputLayout commentsWrapper = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_message_layout);
        EditText msg = (EditText) getView().findViewById(ViewIds.support_message_input);

        // Checks the message alone, so typing here never moves the focus to another field.
        if (msg.getText().toString().length() <= 200) {
            commentsWrapper.setErrorEnabled(false);
            focusView(msg);
        } else {
            commentsWrapper.setErrorEnabled(true);
            commentsWrapper.setError(getResources().getString(StringIds.comments_should_not_be_greater));
        }
    }

    private void focusEmailField() {

        TextInputLayout emailWrapper = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_email_layout);
        EditText email = (EditText) getView().findViewById(ViewIds.support_email_input);

        // Checks the email alone, so typing here never moves the focus to another field.
        if (Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
            emailWrapper.setErrorEnabled(false);
            focusView(email);
        } else {
            emailWrapper.setErrorEnabled(true);
            // An empty field gets the required-email message; any other non-matching text gets the
            // invalid-email message.
            emailWrapper.setError(getResources().getString(TextUtils.isEmpty(email.getText()) ? StringIds.email_required : StringIds.valid_email_required));
        }
    }

    private void focusView(View view) {

        // The window is set to keep the soft keyboard visible only when the focus request
        // succeeds.
        if(view.requestFocus()) getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
