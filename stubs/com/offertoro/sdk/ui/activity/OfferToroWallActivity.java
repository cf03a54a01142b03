// Stand-in for the OfferToro SDK's offer wall screen: a plain screen naming the wall and its ad type.
package com.offertoro.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.AdType;

public class OfferToroWallActivity extends Activity {
    public static void a(Activity activity, AdType adType) {
        activity.startActivity(new Intent(activity, OfferToroWallActivity.class).putExtra("adType", adType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("OfferToro " + getIntent().getSerializableExtra("adType"));
        setContentView(text);
    }
}
