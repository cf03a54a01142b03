// Stand-in for AdMob's banner view: once a request fills, it shows a plain placeholder banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // This stub requests no real ad, unlike AdMob's AdView; when the device is online it only
        // shows placeholder text.
        request.load(getContext(), () -> listener, () -> {
            setText("Test ad");
            setGravity(Gravity.CENTER);
            setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
            setBackgroundColor(0xFFFFE082);
            setTextColor(0xFF212121);
        });
    }
}
