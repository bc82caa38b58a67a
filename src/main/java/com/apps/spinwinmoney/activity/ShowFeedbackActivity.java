/*
 * Sends support tickets and shows their history on the same screen. sendTicket checks both fields
 * and the connection, then posts a JSON body with the stored token, unique id and email plus the
 * ticket text. parseSupport always toasts the server's message and, on success, clears the form
 * and calls showHistory again. showHistory puts a new FeddBackHistoryFragment into the
 * feedbackHistory container in place of any earlier one, so the list is built afresh after each
 * accepted ticket.
 */
package com.apps.spinwinmoney.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.fragment.FeddBackHistoryFragment;
import com.apps.spinwinmoney.retrofit.RetroClient;
import com.apps.spinwinmoney.utils.NetworkConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Support: sends a ticket (subject and description) and lists the user's tickets below.
 */
public class ShowFeedbackActivity extends AppCompatActivity {

    ProgressDialog pd;
    EditText edtSubject, edtDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_feedback);
        ((TextView) findViewById(R.id.txtAppbarList)).setText("Support");
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        edtSubject = findViewById(R.id.edtSubject);
        edtDescription = findViewById(R.id.edtDescription);
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendTicket();
            }
        });
        // The history appears on open, before any ticket is sent.
        showHistory();
    }

    private void showHistory() {
        // replace drops the fragment already in the container, so calling this again swaps in a
        // new instance rather than stacking a second list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.feedbackHistory, new FeddBackHistoryFragment())
                .commit();
    }

    private void sendTicket() {
        String subject = edtSubject.getText().toString().trim();
        String description = edtDescription.getText().toString().trim();
        // Both fields are trimmed first, so text of only spaces counts as empty and nothing is
        // sent.
        if (subject.length() == 0 || description.length() == 0) {
            Toast.makeText(this, "Please enter a subject and a description", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked after the form check, so the user sees the form message first when both fail.
        if (!NetworkConnection.isNetworkAvailable(this)) {
            NetworkConnection.showDialog(this, getString(R.string.check_connection));
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("token", Application.preferences.getToken());
            data.put("uniqueId", Application.preferences.getUniqueId());
            data.put("email", Application.preferences.getEmail());
            data.put("subject", subject);
            data.put("description", description);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
            // The dialog is hidden in both callbacks. A failed call or a null body leaves the
            // typed ticket in place with no message.
            showProgressDialog();
            RetroClient.getApiService().getSupport(body).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideProgressDialog();
                    if (response.body() != null) {
                        parseSupport(response.body());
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

    private void parseSupport(String responce) {
        try {
            JSONObject jsonObject = new JSONObject(responce);
            // Shown for success and refusal alike; an absent "message" gives an empty toast.
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            // The fields are cleared only when "response" is true, so a refused ticket can be
            // edited and sent again.
            if (jsonObject.optBoolean("response")) {
                edtSubject.setText("");
                edtDescription.setText("");
                showHistory();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
     * Errors from dismiss are only printed, and the finally always clears pd.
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
