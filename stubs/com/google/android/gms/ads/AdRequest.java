// Stand-in for AdMob's ad request: with no ad server, a request fills with a plain placeholder ad while the device is online and fails with a network error when it is not.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** Answers later on the main looper: fills the ad, then tells the listener set by then. */
    void load(Context context, Supplier<AdListener> listener, Runnable fill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            boolean online = network != null && network.isConnected();
            if (online) {
                fill.run();
            }
            AdListener l = listener.get();
            if (l != null) {
                if (online) {
                    l.onAdLoaded();
                } else {
                    l.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public static class Builder {
        /**
         * The device id is ignored here; AdMob's builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
