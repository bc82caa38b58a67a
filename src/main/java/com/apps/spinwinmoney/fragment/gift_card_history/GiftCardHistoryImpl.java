/*
 * With no connection, getGiftCardHistory shows only the check_connection dialog and never touches
 * the view. Otherwise the progress shown before the call is hidden in both Retrofit callbacks.
 * parseResponse then maps each element of the answer's data array into a GiftCardHistory and makes
 * a single showGiftCardHistory call with the whole list.
 */
package com.apps.spinwinmoney.fragment.gift_card_history;

import android.content.Context;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.models.GiftCardHistory;
import com.apps.spinwinmoney.retrofit.RetroClient;
import com.apps.spinwinmoney.utils.NetworkConnection;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the redeem history screen. It posts the stored token and uniqueId and hands the
 * parsed requests to the view.
 */
public class GiftCardHistoryImpl {
    /**
     * Receives progress and result callbacks; the same instance is used for the whole life of this
     * presenter.
     */
    GiftCardHistoryView giftCardHistoryView;
    /**
     * Used for the connectivity check and for building the offline dialog and its string.
     */
    Context context;

    public GiftCardHistoryImpl(Context context, GiftCardHistoryView giftCardHistoryView) {
        this.context = context;
        this.giftCardHistoryView = giftCardHistoryView;
    }

    public void getGiftCardHistory() {
        if (!NetworkConnection.isNetworkAvailable(context)) {
            NetworkConnection.showDialog(context, context.getString(R.string.check_connection));
            return;
        }
        // Progress is shown only after the connectivity check, so the offline path never leaves a
        // spinner that nothing hides.
        giftCardHistoryView.showProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", Application.preferences.getToken());
            jsonObject.put("uniqueId", Application.preferences.getUniqueId());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetroClient.getApiService().getgiftCardHistory(body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Progress is hidden before parsing, so a parse error cannot leave it showing.
                    giftCardHistoryView.hideProgressDialog();
                    // A null body, for example on an unsuccessful HTTP status, means the view gets
                    // no list at all.
                    if (response.body() != null) {
                        parseResponse(response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    giftCardHistoryView.hideProgressDialog();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseResponse(String body) {
        ArrayList<GiftCardHistory> arrayGiftCardHistory = new ArrayList<>();
        try {
            // A missing or non-array "data" throws and is caught, so showGiftCardHistory is not
            // called; an empty array shows an empty list.
            JSONArray jsonArray = new JSONObject(body).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // One element that is not an object throws and drops the whole list, not just that
                // entry.
                JSONObject object = jsonArray.getJSONObject(i);
                GiftCardHistory giftCardHistory = new GiftCardHistory();
                // optString yields "" for a missing key, so every field ends up non-null.
                giftCardHistory.setCardType(object.optString("card_type"));
                giftCardHistory.setPrice(object.optString("price"));
                giftCardHistory.setPayPal(object.optString("paypal"));
                giftCardHistory.setPayTM(object.optString("paytm"));
                giftCardHistory.setStatus(object.optString("status"));
                giftCardHistory.setBrandName(object.optString("brand_image"));
                giftCardHistory.setDate(object.optString("date"));
                giftCardHistory.setPoint(object.optString("point"));
                giftCardHistory.setReason(object.optString("reason"));
                arrayGiftCardHistory.add(giftCardHistory);
            }
            giftCardHistoryView.showGiftCardHistory(arrayGiftCardHistory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
