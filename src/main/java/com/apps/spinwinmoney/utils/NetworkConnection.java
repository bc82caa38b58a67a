package com.apps.spinwinmoney.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.apps.spinwinmoney.R;

public class NetworkConnection {

    /**
     * True when the active network is connected. Reading it needs ACCESS_NETWORK_STATE.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // There is no active network when airplane mode is on. A network that is still connecting
        // counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows a message in the app's full-screen layout_dialog, as the presenters show
     * check_connection when offline. OK dismisses it.
     */
    public static Dialog showDialog(Context context, CharSequence message) {
        // A Dialog needs an Activity context; showing one from the application context fails.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog);
        TextView text = dialog.findViewById(R.id.taxtMessage);
        text.setText(message);
        dialog.show();
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog is returned so callers can dismiss it themselves.
        return dialog;
    }
}
