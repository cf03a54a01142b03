/*
 * Parcelable creator that rebuilds a MessengerCompat from a strong binder read out of the parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.iid.MessengerCompat;

public final class MessengerCompatCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        IBinder binder = source.readStrongBinder();
        // A null binder in the parcel yields null rather than a wrapper.
        return binder != null ? new MessengerCompat(binder) : null;
    }

    @Override
    public final Object[] newArray(int length) {
        // The array is typed, so callers can cast it to MessengerCompat[].
        return new MessengerCompat[length];
    }
}
