// Stand-in for protobuf nano's Extension: a length-delimited field of a message type M whose value (type T) is bytes.
package com.google.android.gms.internal;

import java.io.IOException;

public class adb<M, T> {
    public final Class<T> a;
    private final int tag;

    public adb(Class<T> type, int tag) {
        this.a = type;
        this.tag = tag;
    }

    /**
     * Any value other than byte[] throws ClassCastException.
     */
    public int a(Object value) {
        int length = ((byte[]) value).length;
        return acy.d(tag) + acy.d(length) + length;
    }

    public void a(Object value, acy output) throws IOException {
        output.c(tag);
        output.c(((byte[]) value).length);
        output.c((byte[]) value);
    }
}
