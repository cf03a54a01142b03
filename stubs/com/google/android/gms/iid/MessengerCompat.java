// Stand-in for Play services' MessengerCompat: holds the messenger binder it was made from, and travels in a parcel as
// that binder (MessengerCompatCreator brings it back).
package com.google.android.gms.iid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MessengerCompatCreator;

public class MessengerCompat implements Parcelable {
    public static final Parcelable.Creator<MessengerCompat> CREATOR = new MessengerCompatCreator();

    final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }
}
