// Stand-in for NativeX's monetization SDK: a session is created at once, a fetched ad is ready for its placement, and a shown ad is a plain screen whose closing reports DISMISSED.
package com.nativex.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;

import java.util.EnumSet;
import java.util.Set;

import unnamed.SdkScreen;

public final class MonetizationManager {
    private static final Set<NativeXAdPlacement> ready = EnumSet.noneOf(NativeXAdPlacement.class);

    public static void createSession(Activity activity, String appId, String userId, SessionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.createSessionCompleted(true, false, null));
    }

    public static void fetchAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        ready.add(placement);
    }

    public static void showReadyAd(Activity activity, NativeXAdPlacement placement, OnAdEventV2 listener) {
        if (ready.remove(placement)) {
            SdkScreen.open(activity, "NativeX ad\n" + placement,
                    () -> listener.onEvent(AdEvent.DISMISSED, null, null));
        }
    }
}
