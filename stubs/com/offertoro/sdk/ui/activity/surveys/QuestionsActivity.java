// Stand-in for the OfferToro SDK's survey questions screen: a plain screen listing the questions.
package com.offertoro.sdk.ui.activity.surveys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

public class QuestionsActivity extends Activity {
    public static void a(Activity activity, ArrayList<String> questions, String query) {
        activity.startActivity(new Intent(activity, QuestionsActivity.class)
                .putStringArrayListExtra("questions", questions).putExtra("query", query));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.join("\n", getIntent().getStringArrayListExtra("questions")));
        setContentView(text);
    }
}
