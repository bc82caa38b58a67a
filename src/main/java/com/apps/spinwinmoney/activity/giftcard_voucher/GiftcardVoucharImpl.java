/*
 * Sends a gift card voucher redemption to the server and reports the outcome to a view. With a
 * network available it shows progress, builds a JSON body from the stored token, unique id and
 * names plus the card id and one payment account, and enqueues it through Retrofit. The response
 * callbacks hide progress, then either parse the reply or report a failure. On a successful reply
 * the stored balances are replaced by server values before the view gets the message. Without a
 * network it only shows a local dialog.
 */
package com.apps.spinwinmoney.activity.giftcard_voucher;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.retrofit.RetroClient;
import com.apps.spinwinmoney.utils.NetworkConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftcardVoucharImpl implements GiftCardVoucharPresontor{
    private static final String TAG = GiftcardVoucharImpl.class.getSimpleName();
    Context context;
    GiftCardVoucharView giftCardView;
    /**
     * The context serves the network check, the offline dialog and string lookups; the view
     * receives progress and result calls.
     */
    public GiftcardVoucharImpl(Context context, GiftCardVoucharView giftcardView) {
        this.context=context;
        this.giftCardView=giftcardView;
    }

    @Override
    public void redeemGiftCardVoucher(String strGiftCardId, String strPaymentType, String strId, String strPaytmNumber, String strPaymentAccount) {
        if (NetworkConnection.isNetworkAvailable(context)) {
            // Shown before the body is built; each Retrofit callback hides it again.
            giftCardView.showProgressDialog();
            JSONObject data = new JSONObject();
            try {
                data.put("token",Application.preferences.getToken());
                data.put("uniqueId",Application.preferences.getUniqueId());
                data.put("giftCardId",strGiftCardId);
                data.put("firstName",Application.preferences.getF_UserName());
                data.put("lastName",Application.preferences.getLastName());
               if (strPaymentType.equalsIgnoreCase("0")){
                   data.put("paytm",strPaymentAccount);
                   data.put("paypal","");
               }else {
                  data.put("paytm","");
                  data.put("paypal",strPaymentAccount);
               }
               // Sent as a raw JSON string with a UTF-8 content type.
               RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
                RetroClient.getApiService().doReddeemVoucher(body)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                giftCardView.hideProgressDialog();
                                // Retrofit leaves the body null for non-2xx replies, so the HTTP
                                // status message is shown as a failure instead.
                                if(response.body()!=null){
                                    parseRedeem(response.body());
                                }else {
                                    giftCardView.showMessge(false, response.message());
                                }
                            }
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                giftCardView.hideProgressDialog();
                                // Covers I/O and conversion failures with one generic connection
                                // message.
                                giftCardView.showMessge(false, context.getString(R.string.check_connection));
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline path: no request is made and no progress is shown. A full-screen translucent
            // dialog shows the connection message until its OK text is tapped.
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
     * A missing "response" reads as false and a missing "message" reads as "". On success the
     * "data" object is required; if it is absent, the JSONException is caught and the view
     * receives no message at all.
     */
    private void parseRedeem(String responce) {
        try {
            JSONObject jsonObject=new JSONObject(responce);
            boolean isSuccess=jsonObject.optBoolean("response");
            String message=jsonObject.optString("message");
            if(isSuccess){
                JSONObject jsonObjdata=jsonObject.getJSONObject("data");
                Application.preferences.setNetBalance(jsonObjdata.optString("net_balance"));
                Application.preferences.setTotalBalance(jsonObjdata.optString("totalbalance"));
                // Balances are stored as strings; a key missing from "data" stores "".
                Application.preferences.setReedemBalance(jsonObjdata.optString("redeem_balance"));
            }
            // Reached for both outcomes, so the server message is shown on failure as well.
            giftCardView.showMessge(isSuccess,message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
