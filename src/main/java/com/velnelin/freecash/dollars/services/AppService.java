/*
 * Runs on a background worker thread and turns an install-referrer string into a key/value map. It
 * acts only on intents that carry its own action string, which `launch` sets. When the map holds
 * both "utm_medium" and "utm_term", it saves the term in preferences under the `refer_key` string.
 * If the medium is also "referral", it first broadcasts the term locally.
 */
package com.velnelin.freecash.dollars.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velnelin.freecash.dollars.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.BroadcastManager;
import unnamed.Logger;
import unnamed.PrefUtils;

public class AppService extends IntentService {

    /**
     * Copies every extra in `data` into the service intent, so the "referrer" string reaches
     * `handleReferrer` unchanged.
     */
    public static void launch(Context context, Bundle data) {
        Intent intent = new Intent(context, AppService.class);
        intent.setAction("com.piapps.freewallet.services.action.FOO");
        intent.putExtras(data);
        context.startService(intent);
    }

    public AppService() {
        super("AppService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Intents with any other action, or with none, are ignored.
            if ("com.piapps.freewallet.services.action.FOO".equals(action)) {
                Bundle data = intent.getExtras();
                handleReferrer(data);
            }
        }
    }

    private void handleReferrer(Bundle data) {
        String referrer = data.getString("referrer");
        Logger.log(getClass(), "Referrer is: " + referrer);
        String decoded = null;
        try {
            // A null referrer makes `URLDecoder.decode` throw a NullPointerException, which the
            // second catch handles by returning before any map is built.
            Logger.log(getClass(), " received data: " + URLDecoder.decode(referrer, "UTF-8"));
            decoded = URLDecoder.decode(referrer, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NullPointerException np) {
            np.printStackTrace();
            return;
        }
        Map<String, String> referrerMap = new HashMap<>();
        if (referrer != null && decoded != null) {
            try {
                // The string is split into pairs on "&" and then on "="; each key and value is
                // URL-decoded once more. For example, "utm_medium=referral&utm_term=abc" gives
                // {utm_medium=referral, utm_term=abc}. A pair with no "=" gets an empty value.
                String[] splits = decoded.split("&");
                for (String split : splits) {
                    // Only the text between the first and second "=" is kept, so "a=b=c" stores
                    // "b". An exception stops the loop, but the pairs already added stay in the
                    // map.
                    String[] params = split.split("=");
                    referrerMap.put(URLDecoder.decode(params[0], "UTF-8"), params.length > 1 ? URLDecoder.decode(params[1], "UTF-8") : "");
                }
            } catch (Exception ignored) {
            }
        }
        // Both keys must be present. The broadcast needs the medium to be exactly "referral", but
        // the term is saved to preferences for any medium.
        if (referrerMap.containsKey("utm_medium") && referrerMap.containsKey("utm_term")) {
            if (referrerMap.get("utm_medium").equals("referral")) {
                BroadcastManager.get(this).send(new Intent("com.mobile.free.app.INSTALL_REFER_ACTION").putExtra("user", referrerMap.get("utm_term")));
            }
            Logger.log(getClass(), " refrred by: " + referrerMap.get("utm_term"));
            PrefUtils.putString(this, getString(R.string.refer_key), referrerMap.get("utm_term"));
        }
    }
}
