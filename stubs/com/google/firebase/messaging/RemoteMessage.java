// Stand-in for Firebase Cloud Messaging's RemoteMessage, read from a message's extras as FCM delivers them:
// "from", the notification's "gcm.notification.body", and the rest as data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String BODY = "gcm.notification.body";
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            // Drops only these two; FCM also drops every gcm. and google. key.
            if (!key.equals("from") && !key.equals(BODY)) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
        return data;
    }

    public Notification getNotification() {
        return extras.containsKey(BODY) ? new Notification(extras.getString(BODY)) : null;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
