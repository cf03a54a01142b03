// Stand-in for protobuf nano's output buffer (CodedOutputByteBufferNano): writes varints and raw bytes into a byte array.
package com.google.android.gms.internal;

import java.io.IOException;

public final class acy {
    private final byte[] buffer;
    private int position;

    private acy(byte[] buffer) {
        this.buffer = buffer;
    }

    public static acy a(byte[] buffer) {
        return new acy(buffer);
    }

    public static int d(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public void c(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write(value);
    }

    public void c(byte[] bytes) throws IOException {
        for (byte b : bytes) {
            write(b);
        }
    }

    private void write(int b) throws IOException {
        if (position == buffer.length) {
            // Plain IOException here; protobuf nano throws its OutOfSpaceException subclass.
            throw new IOException("out of space");
        }
        buffer[position++] = (byte) b;
    }
}
