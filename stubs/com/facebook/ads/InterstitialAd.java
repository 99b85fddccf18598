// Stand-in for the Audience Network SDK, which is not served here: an interstitial that loads at
// once, with no network, and whose show() logs one line naming its placement.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public boolean show() {
        Log.i("InterstitialAd", "Facebook interstitial shown: " + placementId);
        return true;
    }
}
