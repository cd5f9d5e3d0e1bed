/* Stand-in for Google Mobile Ads, which is not rebuilt: a load reports "loaded" to its listener
 * afterwards on the main thread; nothing is shown. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
