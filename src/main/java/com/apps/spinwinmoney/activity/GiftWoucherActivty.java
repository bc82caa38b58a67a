/*
 * Shows one gift card from its launching intent and sends a redeem request for it. The extras
 * giftcardId, cardType, point and imgurl are read once in onCreate, and cardType decides the
 * account field's hint, its keyboard and the type code sent. Once a non-empty account is entered,
 * GiftcardVoucharImpl carries the request and reports back through showMessge and the progress
 * methods. Success sets the shared Preferences.isRedeem flag and closes the screen when its dialog
 * is dismissed.
 */
package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.activity.giftcard_voucher.GiftCardVoucharView;
import com.apps.spinwinmoney.activity.giftcard_voucher.GiftcardVoucharImpl;
import com.apps.spinwinmoney.utils.NetworkConnection;
import com.apps.spinwinmoney.utils.Preferences;
import com.squareup.picasso.Picasso;

/**
 * Redeems one gift card: card type "1" is paid to a PayPal email, any other to a Paytm mobile
 * number.
 */
public class GiftWoucherActivty extends Activity implements GiftCardVoucharView {

    ProgressDialog pd;
    EditText edtAccount;
    String giftcardId, cardType, point;
    GiftcardVoucharImpl giftcardVoucharImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_woucher);
        giftcardId = getIntent().getStringExtra("giftcardId");
        cardType = getIntent().getStringExtra("cardType");
        point = getIntent().getStringExtra("point");
        String imgurl = getIntent().getStringExtra("imgurl");
        giftcardVoucharImpl = new GiftcardVoucharImpl(this, this);

        ((TextView) findViewById(R.id.txtAppbarList)).setText("Redeem");
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView imgCard = findViewById(R.id.imgCard);
        // A missing or empty URL shows the bundled loading image instead, so Picasso is not handed
        // an empty path.
        if (imgurl == null || imgurl.length() == 0) {
            Picasso.with(this).load(R.drawable.bt_loading).into(imgCard);
        } else {
            Picasso.with(this).load(imgurl).into(imgCard);
        }
        ((TextView) findViewById(R.id.txtCardPoint)).setText(point + " Credits");
        edtAccount = findViewById(R.id.edtAccount);
        // Email keyboard for type "1" and phone keypad for every other type, matching what redeem
        // sends.
        if (isPayPal()) {
            edtAccount.setHint("PayPal email");
            edtAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            edtAccount.setHint("Paytm mobile number");
            edtAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        findViewById(R.id.btnRedeem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redeem();
            }
        });
    }

    private boolean isPayPal() {
        // The constant is the receiver, so a null cardType gives false and takes the mobile-number
        // branch instead of throwing.
        return "1".equalsIgnoreCase(cardType);
    }

    private void redeem() {
        String account = edtAccount.getText().toString().trim();
        // Only an empty or all-blank entry is refused here; the format of the email or number is
        // not checked.
        if (account.length() == 0) {
            Toast.makeText(this, isPayPal() ? "Please enter your PayPal email" : "Please enter your Paytm mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        // The type is sent only as "1" or "0", so a cardType of "3" is sent as "0".
        giftcardVoucharImpl.redeemGiftCardVoucher(giftcardId, isPayPal() ? "1" : "0", Application.preferences.getUniqueId(), point, account);
    }

    @Override
    public void showMessge(final boolean isSuccess, String strMessage) {
        if (isSuccess) {
            // NewGiftcardWouchar.onResume reads and resets this flag, then rebuilds its tabs so
            // the history shows this redeem.
            Preferences.isRedeem = true;
        }
        NetworkConnection.showDialog(this, strMessage).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // A failure leaves the screen open with the typed account, so the user can correct
                // it and retry.
                if (isSuccess) {
                    finish();
                }
            }
        });
    }

    @Override
    public void showProgressDialog() {
        pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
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
