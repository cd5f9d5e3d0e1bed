/* Stand-in for Google Mobile Ads, which is not rebuilt: a load reports "loaded" to its listener
 * afterwards on the main thread; nothing is shown. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdOpened() {}
}
