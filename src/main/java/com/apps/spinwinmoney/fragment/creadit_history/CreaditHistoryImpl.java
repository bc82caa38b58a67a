/*
 * Requests the records behind getCreaditeHistory and hands them to a view as CreaditHistory
 * objects. getCreaditHistoryList checks connectivity first. When online, it posts the stored
 * uniqueId and token as a JSON body through the Retrofit ApiService. When offline, it shows a
 * dismissible no-connection dialog and sends nothing. The asynchronous callback hides the progress
 * indicator whether the call succeeds or fails. Only a non-null body goes on to parseResponse,
 * which reads the "data" array and calls showCreaditHistory.
 */
package com.apps.spinwinmoney.fragment.creadit_history;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.models.CreaditHistory;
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

/**
 * Presenter for this screen: the view gets the progress and result callbacks, and the context
 * drives both the connectivity check and the offline dialog.
 */
public class CreaditHistoryImpl implements CreaditHistoryPresontor {
    private static final String TAG = "CreaditHistoryImpl";
    CreaditHistoryView creaditHistoryView;
    Context context;
    /**
     * Replaced by a new list on every parse, so the view receives a fresh instance for each
     * response.
     */
    ArrayList<CreaditHistory> arrayCreaditHistory;


    public CreaditHistoryImpl(Context context, CreaditHistoryView creaditHistoryView) {
        this.context = context;
        this.creaditHistoryView = creaditHistoryView;
    }

    @Override
    public void getCreaditHistoryList() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            // Shown before the request is built; onResponse and onFailure both hide it again.
            creaditHistoryView.showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                jsonObject.put("token", Application.preferences.getToken());
                ApiService apiService = RetroClient.getApiService();
                Call<String> call = apiService.getCreaditeHistory(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        creaditHistoryView.hideProgressDialog();
                        // With a null body, as Retrofit gives for a non-2xx status, the flow ends
                        // with the indicator hidden and no list delivered.
                        if (response.body() != null) {
                            parseResponse(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        creaditHistoryView.hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline path: a full-screen translucent dialog uses layout_dialog with the
            // check_connection message, and its OK button dismisses it.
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

    private void parseResponse(String body) {
        // Created before parsing, so after a malformed body the field holds an empty list.
        arrayCreaditHistory = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            // getJSONArray throws if "data" is missing or not an array; the catch only prints the
            // trace, and showCreaditHistory is never called.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                CreaditHistory creaditHistory = new CreaditHistory();
                // The opt getters fill gaps instead of throwing: a missing id or tagId gives 0, a
                // missing tagCredit gives NaN, and missing strings become empty.
                creaditHistory.setId(object.optInt("id"));
                creaditHistory.setUniqueId(object.optString("uniqueId"));
                creaditHistory.setTagName(object.optString("tagName"));
                creaditHistory.setTagId(object.optInt("tagId"));
                creaditHistory.setTagCredit(object.optDouble("tagCredit"));
                creaditHistory.setDate(object.optString("date"));
                arrayCreaditHistory.add(creaditHistory);
            }
            creaditHistoryView.showCreaditHistory(arrayCreaditHistory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
