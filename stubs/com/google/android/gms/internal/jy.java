// Stand-in for Firebase Auth's status-to-exception mapping (jy).
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

public final class jy {
    public static Exception a(Status status) {
        return new Exception(status.getStatusMessage());
    }
}
