/*
 * Retrieves gift card entries from the server and delivers them to a view as GiftCard objects.
 * When online, getGiftCardsList sends only the stored token as a JSON body through the Retrofit
 * ApiService. When offline, it shows a dismissible no-connection dialog instead. The callback
 * hides the progress indicator and logs the raw body. It then passes any non-null body to
 * parseGiftCardResponse, which reads the "giftcard" array and calls showList.
 */
package com.apps.spinwinmoney.fragment.gift_card;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.models.GiftCard;
import com.apps.spinwinmoney.retrofit.ApiService;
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

public class GiftCardImpl implements GiftCardPresontor {
    private static final String TAG = "GiftCardImpl";
    GiftCardView giftCardView;
    Context context;
    ArrayList<GiftCard> arrayGiftCard;

    public GiftCardImpl(Context context, GiftCardView giftCardView) {
        this.giftCardView = giftCardView;
        this.context = context;
    }

    @Override
    public void getGiftCardsList() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            // The try covers showing the indicator, building the request and enqueueing it, and it
            // catches any Exception, not only JSON errors.
            try {
                giftCardView.showProgressDialog();
                ApiService apiService = RetroClient.getApiService();
                JSONObject jsonObject = new JSONObject();
                // The body carries only the token, with no uniqueId, unlike the other list
                // requests.
                jsonObject.put("token", Application.preferences.getToken());
                Call<String> call = apiService.getGiftCardList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        giftCardView.hideProgressDialog();
                        // Logged at error level before the null check, so a null body is logged as
                        // the text null.
                        Log.e(TAG, "onResponse: " + response.body());
                        if (response.body() != null) {
                            parseGiftCardResponse(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        giftCardView.hideProgressDialog();

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no network no request is made; the shared dialog layout shows the
            // check_connection message until OK dismisses it.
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

    private void parseGiftCardResponse(String body) {
        // Created before parsing, so after a parse failure the field holds an empty list and
        // showList is not called.
        arrayGiftCard = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray jsonArray = jsonObject.getJSONArray("giftcard");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                GiftCard giftCard = new GiftCard();
                // The id comes from the tag_id key and the image URL from image. Missing numbers
                // default to 0 for the id and NaN for point and price.
                giftCard.setId(object.optInt("tag_id"));
                giftCard.setCardType(object.optString("card_type"));
                giftCard.setName(object.optString("name"));
                giftCard.setPoint(object.optDouble("point"));
                giftCard.setPrice(object.optDouble("price"));
                giftCard.setImgUrl(object.optString("image"));
                arrayGiftCard.add(giftCard);
            }
            giftCardView.showList(arrayGiftCard);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
