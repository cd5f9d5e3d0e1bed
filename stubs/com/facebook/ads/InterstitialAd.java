/* Stand-in for Facebook Audience Network, which is not rebuilt: a load reports "loaded" to its
 * listener afterwards on the main thread; nothing is shown. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {}
    public void setAdListener(InterstitialAdListener adListener) { listener = adListener; }
    public void show() {}

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { if (listener != null) listener.onAdLoaded(InterstitialAd.this); }
        });
    }
}
