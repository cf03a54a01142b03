// Stand-in for the OfferToro SDK's survey notification screen: a plain screen showing the notification.
package com.offertoro.sdk.ui.activity.surveys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

public class NotificationActivity extends Activity {
    public static void a(Activity activity, ArrayList<String> questions, String notification) {
        activity.startActivity(new Intent(activity, NotificationActivity.class)
                .putStringArrayListExtra("questions", questions).putExtra("notification", notification));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("notification"));
        setContentView(text);
    }
}
