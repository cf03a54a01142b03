// Stand-in for Firebase Instance ID's service: the INSTANCE_ID_EVENT intent calls onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    public void b(Intent intent) {
        if (FirebaseInstanceId.TOKEN_EVENT.equals(intent.getAction())) {
            onTokenRefresh();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        b(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
