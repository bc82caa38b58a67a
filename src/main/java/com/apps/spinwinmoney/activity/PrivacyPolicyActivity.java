/*
 * Shows one of two static text pages chosen by the "privacy" extra, setting the bar title and the
 * body text together; the back arrow closes it.
 */
package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.apps.spinwinmoney.R;

/**
 * Extra "privacy": "privacy" shows the privacy policy, "aboutUs" the about page.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        TextView txtAppbarList = findViewById(R.id.txtAppbarList);
        TextView txtPolicy = findViewById(R.id.txtPolicy);
        // The constant is the receiver, so a missing extra (null) or any value other than
        // "aboutUs", not only "privacy", falls through to the privacy policy.
        if ("aboutUs".equals(getIntent().getStringExtra("privacy"))) {
            txtAppbarList.setText("About Us");
            txtPolicy.setText(R.string.about_us_text);
        } else {
            txtAppbarList.setText("Privacy Policy");
            txtPolicy.setText(R.string.privacy_policy_text);
        }
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
