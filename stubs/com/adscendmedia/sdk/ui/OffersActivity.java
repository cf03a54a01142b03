// Stand-in for Adscend's offer wall activity: a plain host that takes the app's ids and shows the first commit's Adscend screens (history with its support form, FAQ, profile survey).
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import unnamed.AdscendApi;
import unnamed.ChildrenFragment;
import unnamed.EthnicBackgroundFragment;
import unnamed.FaqFragment;
import unnamed.GetStartedFragment;
import unnamed.HighestEducationFragment;
import unnamed.HispanicDescentFragment;
import unnamed.MailingAddressFragment;
import unnamed.OccupationFragment;
import unnamed.OfferHistoryFragment;
import unnamed.PretaxIncomeFragment;
import unnamed.ProcessAnswersFragment;
import unnamed.R;
import unnamed.SurveyQuestionFragment;

public class OffersActivity extends AppCompatActivity implements SurveyQuestionFragment.Listener {

    /** The survey's pages; page i (from 1) gets index i. */
    private static final Class<?>[] PAGES = {GetStartedFragment.class, HighestEducationFragment.class,
            PretaxIncomeFragment.class, OccupationFragment.class, HispanicDescentFragment.class, ChildrenFragment.class,
            EthnicBackgroundFragment.class, MailingAddressFragment.class, ProcessAnswersFragment.class};

    public static Intent a(Context context, String appId, String rwAppId, String userId, Hashtable<String, String> options) {
        return new Intent(context, OffersActivity.class).putExtra("app_id", appId).putExtra("rw_app_id", rwAppId)
                .putExtra("user_id", userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdscendApi.clientId = getIntent().getStringExtra("app_id");
        AdscendApi.sessionId = getIntent().getStringExtra("rw_app_id");
        AdscendApi.userId = getIntent().getStringExtra("user_id");
        // The profile id that the history request sends, and the profile kind that resendEmail gives.
        AdscendApi.apiToken = AdscendApi.sessionId;
        AdscendApi.profileKind = "4";
        setContentView(R.layout.adscend_activity_offers);
        findViewById(R.id.adscend_history_btn).setOnClickListener(v -> show(OfferHistoryFragment.newInstance()));
        findViewById(R.id.adscend_faq_btn).setOnClickListener(v -> show(FaqFragment.newInstance()));
        findViewById(R.id.adscend_profile_btn).setOnClickListener(v -> showPage(1));
        show(OfferHistoryFragment.newInstance());
    }

    @Override
    public void goToNextQuestion(int index) {
        showPage(index + 1);
    }

    @Override
    public void goToPreviousQuestion(int index) {
        showPage(index - 1);
    }

    private void showPage(int index) {
        if (index < 1) return;
        if (index > PAGES.length) {
            AdscendApi.clearProfile();
            show(OfferHistoryFragment.newInstance());
            return;
        }
        try {
            Fragment page = (Fragment) PAGES[index - 1].newInstance();
            Bundle args = new Bundle();
            args.putInt("index", index);
            args.putStringArrayList("questions_list",
                    new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.adscend_profile_questions))));
            page.setArguments(args);
            show(page);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.adscend_content, fragment, null).commit();
    }
}
