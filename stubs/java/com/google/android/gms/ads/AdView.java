// Stand-in for the Google Mobile Ads SDK: a banner view of the banner's size that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /**
     * The id is ignored here; the real AdView keeps it and needs it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The app sets no listener on its banners, so there is no one to answer.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * The stand-in holds nothing to release.
     */
    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            width = Math.round(adSize.getWidth() * density);
            height = Math.round(adSize.getHeight() * density);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
