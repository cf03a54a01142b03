// Stand-in for AdMob's interstitial: a filled request gives a placeholder ad, shown once as a plain screen; closing it reports onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;

import unnamed.SdkScreen;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AdMob, which throws, this loads with no unit id set.
     */
    public void loadAd(AdRequest request) {
        request.load(context, () -> listener, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            SdkScreen.open(context, "Test interstitial ad\n" + adUnitId, () -> {
                if (listener != null) {
                    listener.onAdClosed();
                }
            });
        }
    }
}
