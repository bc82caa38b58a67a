/*
 * Reports reward actions to the server and refreshes locally stored balances and task flags from
 * each reply. Each of the three entry points builds a JSON body with the stored token and unique
 * id plus a tagId, then enqueues a Retrofit call. App installs go to their own endpoint with a
 * fixed tag and the package id; opened links, with a tag supplied by the caller, and watched
 * videos, with a fixed tag, both go to the add-point endpoint. Replies are parsed into
 * Application.preferences and the server message is passed to the view. Without a network each
 * entry point shows a local dialog instead. A successful install reply also raises the static
 * Preferences.isUserTime flag for a timed window.
 */
package com.apps.spinwinmoney.activity.todayOffer;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.retrofit.RetroClient;
import com.apps.spinwinmoney.utils.NetworkConnection;
import com.apps.spinwinmoney.utils.Preferences;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no state between calls apart from the context and view given at construction.
 */
public class TodayOfferImpl implements TodayOfferPresontor {
    private static final String TAG = TodayOfferImpl.class.getSimpleName();
    Context context;
    TodayOfferView todayOfferView;

    public TodayOfferImpl(Context context, TodayOfferView todayOfferView) {
        this.context=context;
        this.todayOfferView=todayOfferView;
    }

    @Override
    public void appInstall(String packageId) {
        Log.e(TAG, "appInstall strSend: "+packageId );
        if (NetworkConnection.isNetworkAvailable(context)) {

            try {
                JSONObject data = new JSONObject();
                data.put("token", Application.preferences.getToken());
                data.put("uniqueId", Application.preferences.getUniqueId());
                data.put("tagId", "8");
                data.put("PackageId", packageId);
                data.put("AppName", "appname");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                RetroClient.getApiService().getAppInstall(body)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                Log.e(TAG, "onResponse app installa: "+response.body() );
                                // A null body, as with any non-2xx reply, ends here silently; the
                                // view hears nothing.
                                if(response.body()!=null){
                                    parseDailyInstallResponce(response.body());
                                }
                            }
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                // Network or conversion failures report a generic connection
                                // message.
                                todayOfferView.showMessge(context.getString(R.string.check_connection), false);
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline path: no request is made. A full-screen dialog shows the connection message
            // until its OK text is tapped.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView text = dialog.findViewById(R.id.taxtMessage);
            text.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Same parsing as parseDailyCheckInResponce, plus the isUserTime timer on success.
     */
    private void parseDailyInstallResponce(String responce) {
        Log.e(TAG, "parseDailyCheckInResponce--: "+responce );
        try {
            JSONObject jsonObject=new JSONObject(responce);
            boolean isSuccess=jsonObject.optBoolean("response");
            String message=jsonObject.optString("message");
            Log.e(TAG, "parseDailyInstallResponce duration: "+Application.preferences.getInstallDuration() );
            if(isSuccess){
                // Set before "data" is read, so the flag goes up even if later parsing throws.
                Preferences.isUserTime=true;
                // Handler() binds to the calling thread's Looper; Retrofit on Android delivers
                // callbacks on the main thread, so the reset runs there. The delay is the stored
                // duration in minutes times 60000: "3" gives 180000 ms. parseInt needs a numeric
                // string, and a NumberFormatException is not among the caught exceptions. Values
                // above 35791 overflow int. Each success posts its own reset: with "3", successes
                // at 0 and 2 minutes clear the flag at 3 minutes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Preferences.isUserTime=false;
                    }
                }, Integer.parseInt(Application.preferences.getInstallDuration())*60000);
            }
            if(isSuccess){
                // "data" must hold "balance" and "flag" objects. If either is missing, the
                // JSONException skips the rest, including the message, but setters already run
                // stay applied.
                JSONObject jsonObjectData=jsonObject.getJSONObject("data");
                JSONObject jsonObjectBalance=jsonObjectData.getJSONObject("balance");
                Application.preferences.setNetBalance(jsonObjectBalance.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjectBalance.optString("totalbalance"));
                Application.preferences.setReedemBalance(jsonObjectBalance.optString("redeem_balance"));

                // Each flag is stored as a string, and a missing key stores "".
                JSONObject jsonObjectflag=jsonObjectData.getJSONObject("flag");
                Application.preferences.setSpin(jsonObjectflag.optString("spin"));
                Application.preferences.setVideoShow(jsonObjectflag.optString("video_show"));
                Application.preferences.setQuiz(jsonObjectflag.optString("quiz"));
                Application.preferences.setvocuballary(jsonObjectflag.optString("vocuballary"));
                Application.preferences.setClickAd(jsonObjectflag.optString("click_ad"));
                Application.preferences.setDailyCheckIn(jsonObjectflag.optString("daily_check_in"));
                Application.preferences.setRatingDone(jsonObjectflag.optString("rating_done"));
                Application.preferences.setFbShare(jsonObjectflag.optString("fb_share"));
                Application.preferences.setWhatsAppShare(jsonObjectflag.optString("whats_app_share"));
                Application.preferences.setParentCodeVerify(jsonObjectflag.optString("parent_code_verify"));
                Application.preferences.setAppInstallVerify(jsonObjectflag.optString("app_install_verify"));
                Application.preferences.setTodaysTask(jsonObjectflag.optString("todays_task"));
                Application.preferences.setYouTubeSubscriber(jsonObjectflag.optString("you_tube_subscriber"));
            }
            // Runs on failure too, reading whatever todays_task value is stored from an earlier
            // reply. Only "1" resets the stored random number to "0".
            if(Application.preferences.getTodaysTask().equalsIgnoreCase("1")){
               Application.preferences.setaddvertceClickRandomNo("0");
            }
            // The server message goes to the view whether or not the reply reports success.
            todayOfferView.showMessge(message,isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void linkOpend(String strTagId) {
        Log.e(TAG, "linkOpend: " );
        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                JSONObject data = new JSONObject();
                data.put("token", Application.preferences.getToken());
                data.put("uniqueId", Application.preferences.getUniqueId());
                data.put("tagId", strTagId);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                RetroClient.getApiService().doAddPoint(body)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                Log.e(TAG, "onResponse---: "+response.body() );
                                // A null body is ignored without notifying the view.
                                if(response.body()!=null){
                                    parseDailyCheckInResponce(response.body());
                                }
                            }
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                todayOfferView.showMessge(context.getString(R.string.check_connection), false);
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView text = dialog.findViewById(R.id.taxtMessage);
            text.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void videoShowed() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            try {
                JSONObject data = new JSONObject();
                data.put("token", Application.preferences.getToken());
                data.put("uniqueId", Application.preferences.getUniqueId());
                data.put("tagId", "12");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                RetroClient.getApiService().doAddPoint(body)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // A null body is ignored here too, so a non-2xx reply produces no
                                // message.
                                if(response.body()!=null){
                                    parseDailyCheckInResponce(response.body());
                                }
                            }
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                todayOfferView.showMessge(context.getString(R.string.check_connection), false);
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView text = dialog.findViewById(R.id.taxtMessage);
            text.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Shared by linkOpend and videoShowed. It overwrites the stored balances and every task flag
     * from a successful reply. A missing "response" counts as failure, and a missing "message"
     * yields "".
     */
    private void parseDailyCheckInResponce(String responce) {
        Log.e(TAG, "parseDailyCheckInResponce--: "+responce );
        try {
            JSONObject jsonObject=new JSONObject(responce);
            boolean isSuccess=jsonObject.optBoolean("response");
            String message=jsonObject.optString("message");
            if(isSuccess){
                JSONObject jsonObjectData=jsonObject.getJSONObject("data");
                JSONObject jsonObjectBalance=jsonObjectData.getJSONObject("balance");
                Application.preferences.setNetBalance(jsonObjectBalance.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjectBalance.optString("totalbalance"));
                Application.preferences.setReedemBalance(jsonObjectBalance.optString("redeem_balance"));

                JSONObject jsonObjectflag=jsonObjectData.getJSONObject("flag");
                Application.preferences.setSpin(jsonObjectflag.optString("spin"));
                Application.preferences.setVideoShow(jsonObjectflag.optString("video_show"));
                Application.preferences.setQuiz(jsonObjectflag.optString("quiz"));
                Application.preferences.setvocuballary(jsonObjectflag.optString("vocuballary"));
                Application.preferences.setClickAd(jsonObjectflag.optString("click_ad"));
                Application.preferences.setDailyCheckIn(jsonObjectflag.optString("daily_check_in"));
                Application.preferences.setRatingDone(jsonObjectflag.optString("rating_done"));
                Application.preferences.setFbShare(jsonObjectflag.optString("fb_share"));
                Application.preferences.setWhatsAppShare(jsonObjectflag.optString("whats_app_share"));
                Application.preferences.setParentCodeVerify(jsonObjectflag.optString("parent_code_verify"));
                Application.preferences.setAppInstallVerify(jsonObjectflag.optString("app_install_verify"));
                Application.preferences.setTodaysTask(jsonObjectflag.optString("todays_task"));
                Application.preferences.setYouTubeSubscriber(jsonObjectflag.optString("you_tube_subscriber"));
            }
            // Uses the stored value even when this reply failed; "1" resets the random number to
            // "0".
            if(Application.preferences.getTodaysTask().equalsIgnoreCase("1")){
                Application.preferences.setaddvertceClickRandomNo("0");
            }
            // Passes the message and outcome on as given; the view decides how to present them.
            todayOfferView.showMessge(message,isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
