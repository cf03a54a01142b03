// Stand-in for Firebase Auth's provider sign-in request (li), made from a credential by ll.
package com.google.android.gms.internal;

public final class li {
}
