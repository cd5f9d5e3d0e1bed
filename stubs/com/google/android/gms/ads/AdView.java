/* Stand-in for Google Mobile Ads, which is not rebuilt: a load reports "loaded" to its listener
 * afterwards on the main thread; nothing is shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) { super(context); }
    public void setAdSize(AdSize adSize) {}
    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener adListener) { listener = adListener; }
    public void destroy() { listener = null; }

    /** A smart banner: the full width, 50 dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest request) {
        AdRequest.post(new Runnable() {
            public void run() { if (listener != null) listener.onAdLoaded(); }
        });
    }
}
