/*
 * Runs an app-install offer: it loads an interstitial and, when the user leaves the app through
 * that ad, polls the package list every five seconds to detect a new install. onCreate records the
 * names and count of installed packages as a baseline. onResume reaches intialiseNatiVeAdd through
 * generateAdd, and the ad listener starts the polling. isPackageExisted compares each poll against
 * the baseline and hands any new package name to TodayOfferImpl. The presenter reports back
 * through showMessge. The Timer is static, so one poll is shared across instances and is cancelled
 * on the back paths and after a detection.
 */
package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.MainActivity;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.activity.todayOffer.TodayOfferImpl;
import com.apps.spinwinmoney.activity.todayOffer.TodayOfferView;
import com.apps.spinwinmoney.utils.Preferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements TodayOfferView so that TodayOfferImpl can report results to it through showMessge.
 */
public class TodayOfferActivi extends Activity implements TodayOfferView {

    VideoController mVideoController;
    @BindView(R.id.layoutViewAdd)
    LinearLayout layoutViewAdd;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtInformtation)
    TextView txtInformtation;
    @BindView(R.id.btnAppInstall)
    Button btnAppInstall;
    @BindView(R.id.watch_video)
    TextView watch_video;
    @BindView(R.id.layoutMain)
    LinearLayout layoutMain;
    @BindView(R.id.txtAdvertisetext)
    TextView txtAdvertisetext;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;

    @BindView(R.id.btnTest)
    Button btnTest;
    /**
     * Dereferenced in showMessge without a null check, so it must be assigned before any result
     * arrives.
     */
    public static MainActivity mainActivity;
    private static final String TAG = "TodayOffer";
    TodayOfferImpl todayOfferImpl;
    /**
     * Baseline package count; a poll counts as an install only when the current count is higher,
     * and the baseline then moves up to the new count.
     */
    int packegeTotal;
    int toatalApp;
    private PublisherInterstitialAd mInterstitialAd;
    private NativeExpressAdView mNativeExpressAdView;
    public boolean mRequestAppInstallAds = false;
    boolean mRequestContentAds = false;
    PackageManager pm;
    private boolean mAdIsLoading;
    /**
     * Snapshot of the package names taken in onCreate and compared against arrayNewList once the
     * count rises.
     */
    ArrayList<String> arrayOldList = new ArrayList<>();
    ArrayList<String> arrayNewList = new ArrayList<>();
    public static boolean isAppInstalled;
    int randomNum;
    /**
     * Static so that a later start, or a back action, can cancel a timer created by an earlier
     * instance; each start cancels the previous timer first.
     */
    public static Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_today_offer);
        ButterKnife.bind(this);
        todayOfferImpl = new TodayOfferImpl(this, this);

        List<ApplicationInfo> list = null;

        pm = getPackageManager();
        // Flag 0 returns every installed application without extra metadata, which is enough for
        // comparing names and counts.
        list = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : list) {
            arrayOldList.add(packageInfo.packageName);
        }

        packegeTotal = list.size();
        toatalApp = packegeTotal + 1;


        txtAppbarList.setText("Today Offer");
        layoutViewAdd.setVisibility(View.GONE);
        fl_adplaceholder.setVisibility(View.VISIBLE);
        txtAdvertisetext.setText("Install Application");
        // Makes generateAdd load the ad on every onResume.
        mRequestAppInstallAds = true;

    }

    @OnClick(R.id.btnTest)
    public void onclickTest() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        final Handler handler = new Handler();

        // TimerTask runs on the timer's background thread; posting through a Handler created here
        // moves each check back onto the main thread, where finish and Toast may be called.
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            isPackageExisted("com.example.android");
                        } catch (Exception e) {

                        }
                    }
                });
            }
        };
        // A delay of 0 and a period of 5000 mean the first check runs immediately and then every
        // five seconds until the timer is cancelled.
        timer.schedule(doAsynchronousTask, 0, 5000);

        // Sets the static block flag before leaving the app; isPackageExisted clears it when it
        // detects an install.
        Preferences.isUserBlock = true;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Application.preferences.getAppUpdateLink()));
        // NEW_TASK opens the link outside this activity's task, and CLEAR_TOP removes activities
        // above the target if it is already running.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

    }

    @OnClick(R.id.btnAppInstall)
    public void onclickInstall() {

        // Tapping the button does nothing until the interstitial has finished loading.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Loads an interstitial without showing it; the listener only clears mAdIsLoading, and the ad
     * is shown later through onclickInstall.
     */
    private void showFullscrennAdd() {
        Random rand = new Random();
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
        // Both callbacks clear the loading flag, so a later call can try again after a success or
        // a failure.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdIsLoading = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdIsLoading = false;
            }

            @Override
            public void onAdClosed() {
            }
        });

        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;

            PublisherAdRequest adRequest =
                    new PublisherAdRequest.Builder()
                            .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        // Cancelling here stops the polling, which would otherwise keep running after finish,
        // because the Timer is not tied to this activity.
        if (timer != null) {
            timer.cancel();
        }

        finish();

    }

    /**
     * Loads the interstitial whose onAdLeftApplication callback starts install polling; it
     * replaces any earlier mInterstitialAd.
     */
    private void intialiseNatiVeAdd(final String adType) {

        Random rand = new Random();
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
                mAdIsLoading = false;
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdIsLoading = false;
            }

            // Closing the ad without tapping it ends this screen.
            public void onAdClosed() {
                finish();
            }


            public void onAdOpened() {
                super.onAdOpened();
            }


            // The SDK calls this when a tap on the ad takes the user out of the app, which is the
            // moment polling for a new install begins.
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();


                // Cancelling the old timer first keeps two polls from running side by side.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                final Handler handler = new Handler();

                TimerTask doAsynchronousTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    isPackageExisted("com.example.android");
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                };
                timer.schedule(doAsynchronousTask, 0, 5000);

                Preferences.isUserBlock = true;
                // Finishing here means this activity does not return when the user comes back;
                // polling continues without it.
                finish();
            }
        });

        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;

            PublisherAdRequest adRequest =
                    new PublisherAdRequest.Builder()
                            .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void generateAdd() {

        if (mRequestAppInstallAds) {
            intialiseNatiVeAdd("appinstalled");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Seeds the install counter with "0", because isPackageExisted parses it as an int and
        // would throw on an empty string.
        if (Application.preferences.getisInstallCount().equalsIgnoreCase("")) {
            Application.preferences.setisInstallCount("0");
        }

        btnAppInstall.setVisibility(View.VISIBLE);
        txtInformtation.setText("1. Click on below Advertise\n" +
                "2. After Click on Advertisement you will be redirected to Playstore.\n" +
                "3. You have to install respective Application from playstore and keep installed for 2 days.\n" +
                "4. After installing application back to this appplication and get Credits");

        // Runs on every resume, so each return to this screen creates a fresh interstitial and
        // requests a new load.
        generateAdd();

    }

    /**
     * Each call finishes this activity first, then checks whether the installed count has risen
     * since the last baseline; the return value reports only whether targetPackage is installed.
     */
    public boolean isPackageExisted(String targetPackage) {
        finish();
        Log.e(TAG, "isPackageExisted: ");
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = TodayOfferActivi.this.getPackageManager();
        packages = pm.getInstalledApplications(0);
        if (packages.size() > packegeTotal) {
            Log.e(TAG, "isPackageExisted: ");
            packegeTotal = packages.size();

            for (ApplicationInfo packageInfo : packages) {
                arrayNewList.add(packageInfo.packageName);
            }

            // Sorting both lists lines up the shared names, so the first index where they differ
            // is the added package. For old [a, c] and new [a, b, c], index 1 differs and b is
            // chosen.
            Collections.sort(arrayOldList);
            Collections.sort(arrayNewList);

            // the first position where the sorted lists differ holds the newly installed package
            String newPackageName = "";
            for (int x = 0; x < arrayNewList.size(); x++) {
                // When the new package sorts after every old one, the old list runs out; an empty
                // string is compared instead. For old [a, b] and new [a, b, c], index 2 yields c.
                String oldPackage = x < arrayOldList.size() ? arrayOldList.get(x) : "";
                String newPackage = arrayNewList.get(x);
                if (!oldPackage.equalsIgnoreCase(newPackage)) {
                    newPackageName = newPackage;
                    break;
                }

            }

            Toast.makeText(getApplicationContext(), "Application Install successfully", Toast.LENGTH_SHORT).show();
            todayOfferImpl.appInstall(newPackageName);
            // Integer.parseInt throws on a non-numeric stored value, which the empty-string seed
            // in onResume guards against.
            int newcount = Integer.parseInt(Application.preferences.getisInstallCount()) + 1;
            Application.preferences.setisInstallCount(newcount + "");

            // Keeps the counter in the range 0 to 5: a stored "5" becomes 6 and is reset to "0".
            if (Integer.parseInt(Application.preferences.getisInstallCount()) > 5) {
                Application.preferences.setisInstallCount("0");
            }

            isAppInstalled = true;
            Preferences.isUserBlock = false;

            // Stops the poll once an install has been reported, so each install is reported only
            // once.
            if (timer != null) {
                timer.cancel();
            }

        }
        // This check runs whether or not an install was detected.
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(targetPackage)) return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    /**
     * Callback from TodayOfferImpl. nextInt(3) equals 1 about one time in three, which then loads
     * a new interstitial for the install button to show.
     */
    @Override
    public void showMessge(String msg, boolean isStatus) {
        Random displayNumber = new Random();
        int addCount = displayNumber.nextInt(3);
        if (addCount == 1) {
            showFullscrennAdd();
        }

        mainActivity.updatePoint(Application.preferences.getNetBalance());
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

        // When the stored task value is "1", the screen closes after showing the message.
        if (Application.preferences.getTodaysTask().equalsIgnoreCase("1")) {
            finish();
        }


    }


    @Override
    public void onBackPressed() {
        // Stops polling before the default back behavior finishes the activity.
        if (timer != null) {
            timer.cancel();
        }

        super.onBackPressed();
    }

    /**
     * Pure membership check: unlike isPackageExisted, it neither finishes the activity nor changes
     * the baseline.
     */
    public boolean isWhatSoPackageExisted(String targetPackage) {
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(targetPackage)) return true;
        }
        return false;
    }


}
