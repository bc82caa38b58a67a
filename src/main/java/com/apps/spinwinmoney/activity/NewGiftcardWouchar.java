/*
 * Hosts the gift card screens in a ViewPager with a TabLayout. GiftPagerAdapter supplies two fixed
 * pages, the card list at position 0 and the redeem history at position 1, and the tab strip takes
 * its titles from the adapter. onResume checks the static Preferences.isRedeem flag that a
 * successful redeem sets, and installs a fresh adapter when it is set.
 */
package com.apps.spinwinmoney.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.fragment.GiftCardHistoryFragmnet;
import com.apps.spinwinmoney.fragment.GiftCrdFragment;
import com.apps.spinwinmoney.utils.Preferences;

/**
 * The Gift Voucher tab: the gift cards and the redeem history, as two tabs.
 */
public class NewGiftcardWouchar extends AppCompatActivity {

    /**
     * Kept as a field so onResume can replace its adapter.
     */
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_giftcard_wouchar);
        ((TextView) findViewById(R.id.txtAppbarList)).setText("Gift Voucher");
        findViewById(R.id.imgBackList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new GiftPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a redeem both tabs are built again, so the history shows the new request.
        if (Preferences.isRedeem) {
            // Cleared before rebuilding, so each redeem causes one rebuild rather than one on
            // every resume.
            Preferences.isRedeem = false;
            viewPager.setAdapter(new GiftPagerAdapter(getSupportFragmentManager()));
        }
    }

    class GiftPagerAdapter extends FragmentPagerAdapter {

        GiftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the history, so getCount must stay 2, with titles in
            // the same order.
            return position == 0 ? new GiftCrdFragment() : new GiftCardHistoryFragmnet();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Gift Cards" : "Redeem History";
        }
    }
}
