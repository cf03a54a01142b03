// Stand-in for the Videolab SDK's video screen: a plain screen naming the app id it was opened with.
package com.offertoro.sdk.videolab;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class VideolabActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Videolab " + getIntent().getStringExtra("APPID"));
        setContentView(text);
    }
}
