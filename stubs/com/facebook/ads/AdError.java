// Stand-in for the Audience Network SDK, which is not served here: why an ad failed to load.
package com.facebook.ads;

public class AdError {
}
