// Stand-in for protobuf nano's MessageNano: a message that clones itself.
package com.google.android.gms.internal;

public class adg implements Cloneable {
    @Override
    public adg clone() throws CloneNotSupportedException {
        return (adg) super.clone();
    }
}
