/*
 * Fetches a list of people from the server and passes each one's first name and email to a view.
 * getFriendList posts the stored token and uniqueId as JSON through the Retrofit ApiService when a
 * network is available. Otherwise it shows a dismissible no-connection dialog and sends nothing.
 * The callback hides the progress indicator in both outcomes. A non-null body is parsed by
 * parseResponse into FriendList objects, which are delivered through showFriendList.
 */
package com.apps.spinwinmoney.fragment.friend_list;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.models.FriendList;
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

public class FriendListImpl implements FriendListPresontor {
    private static final String TAG = "FriendListImpl";
    FriendListView friendListView;
    Context context;
    ArrayList<FriendList> arrayListFriendList;

    public FriendListImpl(Context context, FriendListView friendListView) {
        this.context = context;
        this.friendListView = friendListView;
    }

    @Override
    public void getFriendList() {
        if (NetworkConnection.isNetworkAvailable(context)) {
            // Shown before the request is built; onResponse and onFailure both hide it.
            friendListView.showProgressDialog();
            ApiService apiService = RetroClient.getApiService();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", Application.preferences.getToken());
                jsonObject.put("uniqueId", Application.preferences.getUniqueId());
                Call<String> call = apiService.getFriendList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        friendListView.hideProgressDialog();
                        // Only a non-null body reaches the parser. With a null body, such as for a
                        // non-2xx status, the view only sees the indicator disappear.
                        if (response.body() != null) {
                            parseResponse(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        friendListView.hideProgressDialog();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline path: a full-screen translucent dialog reuses layout_dialog with the
            // check_connection message, and its OK button simply dismisses it.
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
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // The list is replaced only after "data" is found. A reply without that array leaves
            // the previous list in the field, and the view is not called.
            arrayListFriendList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Only mailId and firstName are read; absent keys become empty strings through
                // optString.
                String email = object.optString("mailId");
                String fName = object.optString("firstName");
                FriendList friendList = new FriendList();
                friendList.setStrName(fName);
                friendList.setStrEmailId(email);
                arrayListFriendList.add(friendList);
            }
            friendListView.showFriendList(arrayListFriendList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
