/* Stand-in for Google Mobile Ads, which is not rebuilt: a load reports "loaded" to its listener
 * afterwards on the main thread; nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}
    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener adListener) { listener = adListener; }
    public boolean isLoaded() { return loaded; }
    public void show() {}

    public void loadAd(AdRequest request) {
        AdRequest.post(new Runnable() {
            public void run() {
                loaded = true;
                if (listener != null) listener.onAdLoaded();
            }
        });
    }
}
