/* Stand-in for Google Mobile Ads, which is not rebuilt: a load reports "loaded" to its listener
 * afterwards on the main thread; nothing is shown. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final class Builder {
        public Builder addTestDevice(String deviceId) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }

    /** Posts the load's end; the listener is read then, since callers set it after loadAd. */
    static void post(Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(loaded);
    }
}
