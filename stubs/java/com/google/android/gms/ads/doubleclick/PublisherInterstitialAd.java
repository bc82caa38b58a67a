// Stand-in for the Google Mobile Ads SDK: an interstitial that answers loads and shows on the main looper.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class PublisherInterstitialAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Any non-empty unit id loads on the next main-looper turn without a network fetch, unlike the
     * SDK.
     */
    public void loadAd(PublisherAdRequest request) {
        final boolean valid = adUnitId != null && !adUnitId.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    loaded = true;
                }
                AdListener listener = adListener;
                if (listener == null) {
                    return;
                }
                if (valid) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    /**
     * Fires opened and then closed at once; nothing is displayed.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener == null) {
                    return;
                }
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
