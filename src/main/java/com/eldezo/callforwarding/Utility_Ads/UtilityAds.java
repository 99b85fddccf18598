/*
 * Holds the ad placement and ad unit identifiers, a connectivity check and two helpers that each
 * request one full-screen ad from one network. Each helper builds a new interstitial, gives it a
 * listener that calls show() from onAdLoaded, and only then starts the load, so the ad appears as
 * soon as it arrives and nothing is kept for later reuse.
 */
package com.eldezo.callforwarding.Utility_Ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The ad placements and the full-screen ads of both networks, each shown as soon as it loads.
 */
public class UtilityAds {
    public static final String Native_FB = "YOUR_PLACEMENT_ID";
    private static final String Interstitial_FB = "YOUR_PLACEMENT_ID";
    private static final String Interstitial_Ggl = "YOUR_AD_UNIT_ID";

    /**
     * Gives false both when there is no active network at all, where getActiveNetworkInfo returns
     * null, and when one exists but is not connected.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    //Google full-screen ad
    public static void fullScreenAdGgl(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Interstitial_Ggl);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    //Facebook full-screen ad
    public static void FbFullAd(Context context) {
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, Interstitial_FB);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // A failed load is ignored: nothing is shown and no retry is made.
            public void onError(Ad ad, AdError error) {
            }

            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
