// Stand-in for the Audience Network SDK, which is not served here: an interstitial's listener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
