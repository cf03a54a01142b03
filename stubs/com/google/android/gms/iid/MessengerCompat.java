// Stand-in for Play services' MessengerCompat: holds the messenger binder it was made from.
package com.google.android.gms.iid;

import android.os.IBinder;

public class MessengerCompat {
    final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
