/*
 * Shows a loading state while AdscendApi.createUserProfile runs and moves to the next step on
 * success. On failure it shows an icon, a message and one button whose label decides whether a
 * click retries or goes back. requestPending is true from each sendRequest until a callback clears
 * it, and onStop finishes the host activity while it is still true. The first request is sent from
 * onCreateView after the views it toggles have been looked up.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.ResourceIds.LayoutIds;
import unnamed.ResourceIds.StringIds;
import unnamed.ResourceIds.ViewIds;

public class ProcessAnswersFragment extends SurveyQuestionFragment {

    private ProgressBar loadingBar;
    private ImageView failureIcon;
    private Button retryButton;
    private TextView failureText;
    /**
     * Set by sendRequest and reset by onSuccess or onFailure.
     */
    private boolean requestPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping while a request is still pending finishes the host activity; after a result,
        // stopping only logs.
        if (requestPending) {
            getActivity().finish();
        }
        Log.d(logTag, "ProcessAnswersFragment onStop");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.adscend_fragment_process_answers, container, false);
        loadingBar = (ProgressBar) rootView.findViewById(ViewIds.adscend_fragment_process_answers_progressbar);
        loadingBar.setVisibility(View.VISIBLE);
        failureIcon = (ImageView) rootView.findViewById(ViewIds.adscend_fragment_process_answers_whoops);
        failureText = (TextView) rootView.findViewById(ViewIds.adscend_fragment_process_answers_failed);
        retryButton = (Button) rootView.findViewById(ViewIds.adscend_fragment_process_answers_retrybtn);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goBack = getResources().getString(StringIds.go_back);
                // The button's own label holds the state: when onFailure has set it to the go_back
                // text, a click returns to the previous step; otherwise the request is sent again.
                if (retryButton.getText().toString().equals(goBack)) {
                    if (listener != null)
                        listener.goToPreviousQuestion(index);
                } else {
                    sendRequest();
                }
            }
        });
        sendRequest();
        return rootView;
    }

    private void sendRequest() {
        // The failure views are hidden on every call, so a retry looks like the first attempt
        // until its callback arrives.
        requestPending = true;
        loadingBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        failureText.setVisibility(View.INVISIBLE);
        failureIcon.setVisibility(View.INVISIBLE);
        AdscendApi.getInstance().createUserProfile(getContext(), AdscendApi.clientId, AdscendApi.apiToken, AdscendApi.userId, new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                requestPending = false;
                // onSuccess does not check isAdded; it needs only a listener to move on.
                if (listener != null)
                    listener.goToNextQuestion(index);
            }

            @Override
            public void onFailure(int statusCode, Object error) {
                // A failure that arrives after the fragment is detached changes no views, since
                // getResources needs an attached fragment.
                if (!isAdded()) return;
                // A 409, or a 400 whose error text contains invalid_email, turns the button into
                // go back and shows a matching message. Any other failure offers retry, including
                // a 400 without that text.
                if (statusCode == 409) {
                    retryButton.setText(getResources().getString(StringIds.go_back));
                    failureText.setText(getResources().getString(StringIds.email_exists));
                } else if (statusCode == 400 && error.toString().contains("invalid_email")) {
                    retryButton.setText(getResources().getString(StringIds.go_back));
                    failureText.setText(getResources().getString(StringIds.invalid_email));
                } else {
                    retryButton.setText(getResources().getString(StringIds.retry));
                    failureText.setText(getResources().getString(StringIds.request_failed));
                }

                requestPending = false;
                loadingBar.setVisibility(View.INVISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                failureText.setVisibility(View.VISIBLE);
                failureIcon.setVisibility(View.VISIBLE);
            }
        });
    }
}
