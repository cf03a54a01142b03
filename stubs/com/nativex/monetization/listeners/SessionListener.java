// Stand-in for NativeX's session callback.
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean isCBAd, String description);
}
