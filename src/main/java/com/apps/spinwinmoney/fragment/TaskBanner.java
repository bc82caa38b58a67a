/*
 * Shows the earn-credits buttons with the stored balance and sends each button to its task. Daily
 * check-in credits tag "1" at once, the quiz, video and today-offer buttons open their own
 * screens, and invite swaps in InviteEarnFragmnet. The friend-code dialog posts the code with the
 * stored token and uniqueId and, when the answer reports success, stores the returned balance
 * data. The friend-code answer, and TodayOfferImpl through the TodayOfferView it is handed as
 * this, both end in showMessge, which toasts and then refreshes the balance. The host must be a
 * MainActivity that also implements PointUpdate, because several handlers cast getActivity() to
 * those types.
 */
package com.apps.spinwinmoney.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.MainActivity;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.activity.ColorQuizActivity;
import com.apps.spinwinmoney.activity.GmailLoginActivity;
import com.apps.spinwinmoney.activity.TodayOfferActivi;
import com.apps.spinwinmoney.activity.WatchVideoActivity;
import com.apps.spinwinmoney.activity.todayOffer.TodayOfferImpl;
import com.apps.spinwinmoney.activity.todayOffer.TodayOfferView;
import com.apps.spinwinmoney.retrofit.RetroClient;
import com.apps.spinwinmoney.utils.NetworkConnection;
import com.apps.spinwinmoney.utils.PointUpdate;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MainActivity's first tab: every way to earn credits. Rate Us, the two shares and YouTube are
 * started for a result, with the task's tag id as request code; MainActivity hands the result
 * back here and the task is credited.
 */
public class TaskBanner extends Fragment implements TodayOfferView {

    /**
     * The share text; the app link follows it.
     */
    public static String SendMessageFriedn = "Earn credits every day and redeem them for Paytm and PayPal gift cards. Download Spin Win Money: ";

    /**
     * These request codes are also the tag ids sent to linkOpend, so onActivityResult's check for
     * 2 to 5 relies on them staying contiguous.
     */
    private static final int RATE_US = 2;
    private static final int FB_SHARE = 3;
    private static final int WHATSAPP_SHARE = 4;
    private static final int YOUTUBE = 5;

    @BindView(R.id.btnDailyCheckIn)
    LinearLayout btnDailyCheckIn;
    @BindView(R.id.btnHotOffer)
    LinearLayout btnHotOffer;
    @BindView(R.id.btnQuiz)
    LinearLayout btnQuiz;
    @BindView(R.id.btnTodayOffer)
    LinearLayout btnTodayOffer;
    @BindView(R.id.btnRateUs)
    LinearLayout btnRateUs;
    @BindView(R.id.btnFbShare)
    LinearLayout btnFbShare;
    @BindView(R.id.btnWhatsUpShare)
    LinearLayout btnWhatsUpShare;
    @BindView(R.id.btnYouTube)
    LinearLayout btnYouTube;
    @BindView(R.id.btnInputFriendCode)
    LinearLayout btnInputFriendCode;
    @BindView(R.id.btnInviteEarn)
    LinearLayout btnInviteEarn;
    @BindView(R.id.layoutFbShare)
    RelativeLayout layoutFbShare;
    @BindView(R.id.layoutAllButton)
    LinearLayout layoutAllButton;
    @BindView(R.id.txtMesgaeBalance)
    TextView txtMesgaeBalance;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are not held once the view hierarchy is gone.
     */
    Unbinder unbinder;
    /**
     * Recreated with each new view and given this fragment as its TodayOfferView; both daily
     * check-in and onActivityResult credit tasks through it.
     */
    TodayOfferImpl todayOfferImpl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_banner, container, false);
        // Binding must come before any @BindView field is read, including txtMesgaeBalance in
        // onResume.
        unbinder = ButterKnife.bind(this, view);
        todayOfferImpl = new TodayOfferImpl(getActivity(), this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this tab, so a balance stored while another screen was in front
        // shows up here.
        showBalance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showBalance() {
        // Reads the balance from preferences on each call; a stored net balance of "120" shows as
        // "Your balance: 120 Credits".
        txtMesgaeBalance.setText("Your balance: " + Application.preferences.getNetBalance() + " Credits");
    }

    @OnClick(R.id.btnDailyCheckIn)
    public void onclickbtnDailyCheckIn() {
        // Tag "1" is credited directly, with no screen launched first.
        todayOfferImpl.linkOpend("1");
    }

    @OnClick(R.id.btnHotOffer)
    public void onclickGames() {
        startActivity(new Intent(getActivity(), WatchVideoActivity.class));
    }

    @OnClick(R.id.btnQuiz)
    public void onclickbtnQuiz() {
        startActivity(new Intent(getActivity(), ColorQuizActivity.class));
    }

    @OnClick(R.id.btnTodayOffer)
    public void onclickbtnTodayOffer() {
        // TodayOfferActivi is handed the host through its static field before the start; the cast
        // fails unless the host is a MainActivity.
        TodayOfferActivi.mainActivity = (MainActivity) getActivity();
        startActivity(new Intent(getActivity(), TodayOfferActivi.class));
    }

    @OnClick(R.id.btnRateUs)
    public void onclickbtnRateUs() {
        // The app's update link is the target the user is sent to for rating.
        openLink(Application.preferences.getAppUpdateLink(), RATE_US);
    }

    @OnClick(R.id.btnFbShare)
    public void onclickFbShare() {
        share("com.facebook.katana", FB_SHARE);
    }

    @OnClick(R.id.btnWhatsUpShare)
    public void onclickWhatsUpShare() {
        share("com.whatsapp", WHATSAPP_SHARE);
    }

    @OnClick(R.id.btnYouTube)
    public void onclickYouTube() {
        openLink(Application.preferences.getYouTubeLink(), YOUTUBE);
    }

    @OnClick(R.id.btnInviteEarn)
    public void onclickEarn() {
        ((MainActivity) getActivity()).replaceFragment(new InviteEarnFragmnet(), InviteEarnFragmnet.class.getSimpleName());
    }

    @OnClick(R.id.btnInputFriendCode)
    public void onclickInputFriendCode() {
        // Full-screen translucent dialog with no title bar, built new on each click.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_friend_code);
        final EditText edtFriendCode = dialog.findViewById(R.id.edtFriendCode);
        dialog.findViewById(R.id.txtCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.txtSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is sent; the code is trimmed, so " AB12 "
                // goes out as "AB12", and an empty field is still sent as "".
                dialog.dismiss();
                sendFriendCode(edtFriendCode.getText().toString().trim());
            }
        });
        dialog.show();
    }

    private void sendFriendCode(String parentCode) {
        // With no connection, only the check_connection dialog appears and no request is made.
        if (!NetworkConnection.isNetworkAvailable(getActivity())) {
            NetworkConnection.showDialog(getActivity(), getString(R.string.check_connection));
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("token", Application.preferences.getToken());
            data.put("uniqueId", Application.preferences.getUniqueId());
            data.put("parentCode", parentCode);
            // Sent as JSON such as {"token":…,"uniqueId":…,"parentCode":"AB12"}.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
            RetroClient.getApiService().getParentCodeVeryFy(body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit gives a null body for an unsuccessful HTTP status, in which case no
                    // message is shown.
                    if (response.body() != null) {
                        parseFriendCode(response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseFriendCode(String responce) {
        try {
            JSONObject jsonObject = new JSONObject(responce);
            // optBoolean yields false when "response" is missing or not a boolean, so such an
            // answer counts as a failure.
            boolean isSuccess = jsonObject.optBoolean("response");
            if (isSuccess) {
                // The balance data is stored only on success; a missing "data" object throws here,
                // and the catch then skips the message as well.
                GmailLoginActivity.saveBalanceAndFlags(jsonObject.getJSONObject("data"));
            }
            // The server's message is shown whether or not the code was accepted; a missing
            // "message" gives an empty toast.
            showMessge(jsonObject.optString("message"), isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openLink(String link, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The request is started on the activity, not the fragment, so the activity receives the
        // raw request code 2 to 5 rather than one re-encoded by the fragment.
        getActivity().startActivityForResult(intent, requestCode);
    }

    private void share(String packageName, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setPackage limits the share to that one app; if it is not installed,
        // startActivityForResult throws ActivityNotFoundException and a toast is shown instead.
        intent.setPackage(packageName);
        // The share text followed by the app update link, e.g. "…Download Spin Win Money: " +
        // link.
        intent.putExtra(Intent.EXTRA_TEXT, SendMessageFriedn + Application.preferences.getAppUpdateLink());
        try {
            getActivity().startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "The app to share with is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by MainActivity.onActivityResult: a link or share that came back credits its task.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return with code 2 to 5 credits that tag; code 4, for
        // example, becomes linkOpend("4").
        if (requestCode >= RATE_US && requestCode <= YOUTUBE) {
            todayOfferImpl.linkOpend(String.valueOf(requestCode));
        }
    }

    @Override
    public void showMessge(String message, boolean isSuccess) {
        // The application context lets the toast show even after this fragment has detached.
        Toast.makeText(Application.getInstance(), message, Toast.LENGTH_SHORT).show();
        // A late answer can arrive after the fragment has detached, when getActivity() is null and
        // the bound views are cleared; the balance refresh runs only while the fragment is
        // attached.
        if (isAdded()) {
            showBalance();
            ((PointUpdate) getActivity()).updatePoint(Application.preferences.getNetBalance());
        }
    }
}
