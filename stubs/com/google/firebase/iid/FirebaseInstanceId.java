// Stand-in for Firebase Instance ID: one token per install, kept in the app's preferences. A new token is
// announced to the app's FirebaseInstanceIdService with the INSTANCE_ID_EVENT intent.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    static final String TOKEN_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public synchronized String getToken() {
        Application app = ActivityThread.currentApplication();
        SharedPreferences preferences = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            // Made at once, where Firebase returns null until its token is fetched.
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
            app.startService(new Intent(TOKEN_EVENT).setPackage(app.getPackageName()));
        }
        return token;
    }
}
