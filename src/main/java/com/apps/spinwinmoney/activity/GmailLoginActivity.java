/*
 * Decides between the stored session and a fresh sign-in. onCreate opens MainActivity straight
 * away when the saved login flag is "login". Otherwise the button starts Google Sign-In,
 * onActivityResult stores the account's names, email and photo, and registration posts them to the
 * server. parseRegistration writes the token, unique id, invitation code, balance, flags and
 * setting block to preferences, and sets the login flag only as its last step, so a partly read
 * answer leaves the user signed out. The progress dialog lives in pd; it is shown before the
 * request and cleared in both callbacks.
 */
package com.apps.spinwinmoney.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.MainActivity;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.retrofit.RetroClient;
import com.apps.spinwinmoney.utils.NetworkConnection;
import com.apps.spinwinmoney.utils.Preferences;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A stored login opens MainActivity at once; otherwise Google sign-in gives the
 * account, and registration on the server gives the session, balance, flags and settings.
 */
public class GmailLoginActivity extends AppCompatActivity {
    /**
     * Request code that ties the sign-in result back to this activity in onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    GoogleSignInClient mGoogleSignInClient;
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView skips the layout and the sign-in client entirely for
        // users who are already logged in.
        if (Application.preferences.getIsLogin().equalsIgnoreCase("login")) {
            openMain();
            return;
        }
        setContentView(R.layout.activity_gmail_login);
        // requestEmail makes the account's email available to onActivityResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        findViewById(R.id.btnGoogleSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which lands in
            // the catch with its status code. On success the fields below must be saved before
            // registration, because registration reads them back from preferences.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            Application.preferences.setFirstName(account.getGivenName());
            Application.preferences.setF_UserName(account.getGivenName());
            Application.preferences.setLastName(account.getFamilyName());
            Application.preferences.setEmail(account.getEmail());
            // getPhotoUrl is null for an account without a photo, and that value is passed on as
            // given.
            Application.preferences.setPhotoUrl(account.getPhotoUrl());
            registration();
        } catch (ApiException e) {
            NetworkConnection.showDialog(this, "Sign in failed (" + e.getStatusCode() + "), please try again");
        }
    }

    private void registration() {
        // Without a connection only a dialog is shown. The account stays stored, and pressing the
        // button again repeats sign-in and this step.
        if (!NetworkConnection.isNetworkAvailable(this)) {
            NetworkConnection.showDialog(this, getString(R.string.check_connection));
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("firstName", Application.preferences.getFirstName());
            data.put("lastName", Application.preferences.getLastName());
            data.put("mailId", Application.preferences.getMailId());
            // A JSON body with the names and mail id, sent as application/json in UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
            // The dialog is shown before enqueue and hidden in both callbacks. A response with a
            // null body, which Retrofit gives for a non-2xx status, hides the dialog and does
            // nothing else.
            showProgressDialog();
            RetroClient.getApiService().registration(body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgressDialog();
                    if (response.body() != null) {
                        parseRegistration(response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseRegistration(String responce) {
        try {
            JSONObject jsonObject = new JSONObject(responce);
            // optBoolean gives false for a missing key, so an answer without "response" is treated
            // as a refusal and only its message is shown.
            if (!jsonObject.optBoolean("response")) {
                NetworkConnection.showDialog(this, jsonObject.optString("message"));
                return;
            }
            // getJSONObject throws if "data", "balance", "flag" or "setting" is missing. Values
            // written before that point stay stored, but setIsLogin is never reached.
            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
            Preferences preferences = Application.preferences;
            preferences.setToken(jsonObjectData.optString("token"));
            preferences.setUniqueId(jsonObjectData.optString("uniqueId"));
            preferences.setUserInvitationCode(jsonObjectData.optString("userInvitationCode"));
            saveBalanceAndFlags(jsonObjectData);

            // optString stores "" for any setting key the server leaves out, so each preference is
            // overwritten even when its key is absent.
            JSONObject setting = jsonObjectData.getJSONObject("setting");
            preferences.setAppUpdateLink(setting.optString("appUpdateLink"));
            preferences.setYouTubeLink(setting.optString("youTubeLink"));
            preferences.setParentCodePointValue(setting.optString("parentCodePointValue"));
            preferences.setinstallApplicationlimit(setting.optString("install_application_limit"));
            preferences.setInstallDuration(setting.optString("install_duration"));
            preferences.setTodayRedeemTask(setting.optString("todayRedeemTask"));
            preferences.setAdMobBanner1(setting.optString("adMobBanner1"));
            preferences.setAdMobBanner2(setting.optString("adMobBanner2"));
            preferences.setAdMobBanner3(setting.optString("adMobBanner3"));
            preferences.setAdMobBanner4(setting.optString("adMobBanner4"));
            preferences.setAdMobBanner5(setting.optString("adMobBanner5"));
            preferences.setAdMobFulScreen1(setting.optString("adMobFulScreen1"));
            preferences.setAdMobFulScreen2(setting.optString("adMobFulScreen2"));
            preferences.setAdMobFulScreen3(setting.optString("adMobFulScreen3"));
            preferences.setAdMobFulScreen4(setting.optString("adMobFulScreen4"));
            preferences.setAdMobFulScreen5(setting.optString("adMobFulScreen5"));
            preferences.setAddMobVideoId1(setting.optString("addMobVideoId1"));
            preferences.setAddMobVideoId2(setting.optString("addMobVideoId2"));
            preferences.setAddMobVideoId3(setting.optString("addMobVideoId3"));
            preferences.setAddMobVideoId4(setting.optString("addMobVideoId4"));
            preferences.setAddMobVideoId5(setting.optString("addMobVideoId5"));

            // Set last so that only a fully parsed answer makes the next launch skip sign-in.
            preferences.setIsLogin("login");
            openMain();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the balance and flag blocks of a server answer's data, under the keys that
     * TodayOfferImpl stores them.
     */
    public static void saveBalanceAndFlags(JSONObject jsonObjectData) throws JSONException {
        // Static, needing only the data object and Application.preferences. It throws
        // JSONException when "balance" or "flag" is missing and stores "" for a missing key inside
        // them.
        JSONObject jsonObjectBalance = jsonObjectData.getJSONObject("balance");
        Application.preferences.setNetBalance(jsonObjectBalance.optString("net_balance"));
        Application.preferences.setTotalBalance(jsonObjectBalance.optString("totalbalance"));
        Application.preferences.setReedemBalance(jsonObjectBalance.optString("redeem_balance"));

        JSONObject jsonObjectflag = jsonObjectData.getJSONObject("flag");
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

    private void openMain() {
        // finish removes this screen from the back stack, so Back from MainActivity does not
        // return to the sign-in screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void showProgressDialog() {
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * pd is nulled in finally, so a second hide, or a hide after the window is gone, is a no-op.
     */
    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pd = null;
        }
    }
}
