/*
 * Builds the full-screen support menu and randomly picks the ad units that run on it. onCreate
 * binds the views through ButterKnife, requests a banner every time, and in about half of the
 * launches also requests an interstitial through showFullscrennAdd. That interstitial shows itself
 * as soon as it loads. Each menu row starts another activity, and the back arrow closes this one.
 */
package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.Random;

/**
 * Ad unit ids come from Application.preferences, so this screen needs that object set up before it
 * is created.
 */
public class SupportUsActivity extends Activity {
    private static final String TAG = "SupportUsActivity";
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.layoutfaq)
    RelativeLayout layoutfaq;
    @BindView(R.id.layoutprivacy)
    RelativeLayout layoutprivacy;
    @BindView(R.id.layoutaboutus)
    RelativeLayout layoutaboutus;
    @BindView(R.id.layoutfeedback)
    RelativeLayout layoutfeedback;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;


    /**
     * Created again on each call to showFullscrennAdd, so it holds only the latest interstitial.
     */
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set when a load starts so a second request does not overlap it; this class never clears it.
     */
    private boolean mAdIsLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and fullscreen flags must be set before setContentView, because window
        // features cannot be requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting);

        // Must run after setContentView, because binding looks the annotated ids up in the
        // inflated layout.
        ButterKnife.bind(this);
        Random displayNumber = new Random();
        // nextInt(2) returns 0 or 1, so the interstitial is requested in about half of the
        // launches.
        int addCount = displayNumber.nextInt(2);
        if (addCount == 1) {
            showFullscrennAdd();
        }
        Random rand = new Random();
        // The value picks which stored banner unit id this launch uses, so impressions are spread
        // across several units.
        int randVariation = rand.nextInt(4);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout layoutViewAdd = findViewById(R.id.layoutViewAdd);
        if (randVariation == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (randVariation == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (randVariation == 2) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (randVariation == 3) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }
        // The banner is added before loadAd so that it has a parent to render into once the
        // response arrives.
        layoutViewAdd.addView(mAdView);// banner add
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("923C1F7C6097AB8C96724D049C2A431E").build();
        mAdView.loadAd(adRequest);

        txtAppbarList.setText("Support");
    }

    /**
     * Picks one of five interstitial unit ids and starts a load; the listener shows the ad as soon
     * as it is ready rather than waiting for a user action.
     */
    private void showFullscrennAdd() {

        Random rand = new Random();
        // nextInt(5) returns 0 to 4, and each value maps to exactly one stored unit id; for
        // example, 4 falls to the final else and uses the fifth.
        int randVariation = rand.nextInt(5);
        mInterstitialAd = new PublisherInterstitialAd(this);
        if (randVariation == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randVariation == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else if (randVariation == 2) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        } else if (randVariation == 3) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }


        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Rechecks isLoaded before show, because show has no effect on an interstitial
                // that is not ready.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {


            }

            @Override
            public void onAdClosed() {
            }
        });

        // The instance is new, so isLoaded is false here, and the mAdIsLoading flag is the only
        // thing that can skip the request.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;

            PublisherAdRequest adRequest =
                    new PublisherAdRequest.Builder()
                            .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @OnClick(R.id.layoutfaq)
    public void loginOnClick() {
        // Opens the FAQ screen; this activity stays on the back stack.
        startActivity(new Intent(this, FaqActivity.class));
    }

    @OnClick(R.id.layoutprivacy)
    public void aboutUsClick() {
        // The privacy row and the about-us row open the same activity; only the value of the
        // "privacy" extra tells them apart.
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("privacy", "privacy");
        startActivity(intent);
    }

    @OnClick(R.id.layoutaboutus)
    public void contactUsClick() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("privacy", "aboutUs");
        startActivity(intent);
    }

    @OnClick(R.id.layoutfeedback)
    public void franchisingClick() {
        startActivity(new Intent(this, ShowFeedbackActivity.class));
    }

    @OnClick(R.id.imgBackList)
    public void backClick() {
        // Closes this screen and returns to whatever launched it.
        finish();
    }
}
