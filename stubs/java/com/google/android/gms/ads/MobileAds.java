// Stand-in for the Google Mobile Ads SDK: entry point that hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {

    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new StandInRewardedVideoAd();
    }

    private static final class StandInRewardedVideoAd implements RewardedVideoAd {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private RewardedVideoAdListener listener;
        private boolean loaded;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        /**
         * Any non-empty unit id loads on the next main-looper turn with no network fetch, unlike
         * the SDK.
         */
        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            final boolean valid = adUnitId != null && !adUnitId.isEmpty();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (valid) {
                        loaded = true;
                    }
                    RewardedVideoAdListener current = listener;
                    if (current == null) {
                        return;
                    }
                    if (valid) {
                        current.onRewardedVideoAdLoaded();
                    } else {
                        current.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                }
            });
        }

        /**
         * Fires opened, started, completed, rewarded and closed in one posted task, with a fixed
         * reward of 1 "credits". The SDK shows a video and reports these events as the user
         * watches it.
         */
        @Override
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    RewardedVideoAdListener current = listener;
                    if (current == null) {
                        return;
                    }
                    current.onRewardedVideoAdOpened();
                    current.onRewardedVideoStarted();
                    current.onRewardedVideoCompleted();
                    current.onRewarded(new RewardItem() {
                        @Override
                        public String getType() {
                            return "credits";
                        }

                        @Override
                        public int getAmount() {
                            return 1;
                        }
                    });
                    current.onRewardedVideoAdClosed();
                }
            });
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void resume(Context context) {
        }

        @Override
        public void destroy(Context context) {
            listener = null;
            loaded = false;
        }
    }
}
