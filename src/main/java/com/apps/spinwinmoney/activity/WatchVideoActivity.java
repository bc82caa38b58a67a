/*
 * Plays a rewarded video ad and reports the earned reward to the server. On create it builds a
 * TodayOfferImpl with itself as the view, registers itself as the ad listener, shows a blocking
 * progress dialog and starts loading an ad from one of five stored ad unit ids picked at random.
 * The ad is normally shown from the loaded callback. The progress dialog is hidden when playback
 * starts or loading fails. A reward triggers TodayOfferImpl.videoShowed, and closing the ad or a
 * load failure finishes the activity. Pause, resume and destroy are passed on to the ad instance.
 */
package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.activity.todayOffer.TodayOfferImpl;
import com.apps.spinwinmoney.activity.todayOffer.TodayOfferView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Random;

public class WatchVideoActivity extends Activity implements RewardedVideoAdListener,TodayOfferView{
    private static final String TAG = WatchVideoActivity.class.getSimpleName();
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Null whenever no dialog is up: showProgressDialog assigns it and hideProgressDialog clears
     * it.
     */
    ProgressDialog pd;
    TodayOfferImpl todayOfferImpl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_video);
        // Created before the ad listener is registered, because onRewarded dereferences it.
        todayOfferImpl=new TodayOfferImpl(this,this);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        showProgressDialog();
        loadRewardedVideoAd();
        // Shows the ad only if isLoaded is already true; otherwise does nothing, and display comes
        // from onRewardedVideoAdLoaded.
        showRewardedVideo();
    }
    public void showProgressDialog() {
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        // Back and outside touches cannot close the dialog, so only the ad callbacks or
        // onBackPressed remove it.
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * Can be called more than once: the finally block nulls pd, so later calls skip the dismiss;
     * any exception from dismiss is swallowed.
     */
    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing())
                pd.dismiss();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (Exception e){

        } finally {
            pd = null;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        mRewardedVideoAd.pause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mRewardedVideoAd.resume(this);
    }

    @Override
    public void onDestroy() {
        // The ad instance is destroyed before the superclass teardown runs.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Loads only when no ad is loaded. nextInt(5) yields 0 to 4, each equally likely: 0 through 3
     * pick ids 1 through 4, and 4 falls into the else branch and picks id 5.
     */
    private void loadRewardedVideoAd() {
        if(!mRewardedVideoAd.isLoaded()) {
            Random r = new Random();
            int n = r.nextInt(5);
            if(n==0){
                mRewardedVideoAd.loadAd(Application.preferences.getAddMobVideoId1(),
                        new AdRequest.Builder().build());
            }else if(n==1){
                mRewardedVideoAd.loadAd(Application.preferences.getAddMobVideoId2(),
                        new AdRequest.Builder().build());
            }else if(n==2){
                mRewardedVideoAd.loadAd(Application.preferences.getAddMobVideoId3(),
                        new AdRequest.Builder().build());
            }else if(n==3){
                mRewardedVideoAd.loadAd(Application.preferences.getAddMobVideoId4(),
                        new AdRequest.Builder().build());
            }else {
                mRewardedVideoAd.loadAd(Application.preferences.getAddMobVideoId5(),
                        new AdRequest.Builder().build());
            }
            // Shows anything only if isLoaded is already true at this point.
            showRewardedVideo();
        }
    }

    private void showRewardedVideo(){
        if (mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.show();
        }
    }


    @Override
    public void onRewardedVideoAdClosed() {
        // Finishes whether or not onRewarded ran before the close.
        finish();
    }
    @Override
    public void onRewardedVideoCompleted() {

    }



    @Override
    public void onRewarded(RewardItem rewardItem) {

        // The server call and its result message run through TodayOfferImpl, which reports back
        // through showMessge.
        todayOfferImpl.videoShowed();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        hideProgressDialog();
        // The error code is not inspected; every load failure gets the same toast and ends the
        // activity.
        Toast.makeText(this,"Video Failed To Load",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // This is the usual point where the ad actually appears after loadAd.
        showRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {
        // Keeps the dialog up until the video is on screen.
        hideProgressDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The superclass call finishes the activity; the dialog is then dismissed so it does not
        // outlive it.
        hideProgressDialog();
    }

    @Override
    public void showMessge(String strMessage, boolean isSuccess) {
        // Uses the application context, so the toast does not depend on this activity still being
        // alive after finish.
        Toast.makeText(getApplicationContext(),strMessage,Toast.LENGTH_SHORT).show();
    }
}
