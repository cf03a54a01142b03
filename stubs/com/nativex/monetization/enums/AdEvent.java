// Stand-in for NativeX's ad events.
package com.nativex.monetization.enums;

public enum AdEvent {
    DISMISSED
}
