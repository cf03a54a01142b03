/*
 * Receives system broadcasts and first forwards each intent's extras to the OneAudienceReceiver
 * service. For package added or removed actions it only logs the data string. For every other
 * action it logs each extra with its type and hands the extras to AppService, which parses the
 * referrer.
 */
package com.velnelin.freecash.dollars.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.oneaudience.sdk.OneAudienceReceiver;

import unnamed.Logger;

public class InstallBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // This forwarding happens before the action is checked, so it runs for every broadcast
        // this receiver gets.
        context.startService(new Intent(context, OneAudienceReceiver.class).putExtras(intent));
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        if (action.equals("android.intent.action.PACKAGE_ADDED")
                || action.equals("android.intent.action.PACKAGE_REMOVED")) {
            Logger.log(getClass(), "package added/removed:" + intent.getDataString());
        } else {
            // Each extra is logged as "key value (class name)", for example "referrer utm_term=abc
            // (java.lang.String)".
            for (String key : bundle.keySet()) {
                Object val = bundle.get(key);
                Logger.log(getClass(), String.format("%s %s (%s)", key,
                        val.toString(), val.getClass().getName()));
            }
            Logger.log(getClass(), "Referrer is: " + bundle.getString("referrer"));
            AppService.launch(context, intent.getExtras());
        }
    }
}
