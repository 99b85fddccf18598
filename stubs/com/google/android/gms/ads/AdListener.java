// Stand-in for Google Mobile Ads, which is not served here: what an ad tells its app.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
