// Stand-in for the OfferToro SDK's survey wall screen: a plain screen showing the wall's link, or the last error.
package com.offertoro.sdk.ui.activity.surveys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class SurveyWallActivity extends Activity {
    private static SurveyWallActivity current;
    private TextView text;

    public static void a(Activity activity, String surveyWall) {
        activity.startActivity(new Intent(activity, SurveyWallActivity.class).putExtra("surveyWall", surveyWall));
    }

    public static SurveyWallActivity g() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        text = new TextView(this);
        text.setText(getIntent().getStringExtra("surveyWall"));
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        if (current == this)
            current = null;
        super.onDestroy();
    }

    public void a(String error) {
        text.setText(error);
    }

    // Told that a survey link is opening outside the wall; the plain screen stays as it is.
    public void b(boolean leaving) {
    }
}
