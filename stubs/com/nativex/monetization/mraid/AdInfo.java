// Stand-in for NativeX's ad details, handed with an ad event.
package com.nativex.monetization.mraid;

public class AdInfo {
}
