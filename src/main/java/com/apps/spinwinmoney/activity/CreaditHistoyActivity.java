/*
 * Shows a full-screen list of credit history records along with a banner ad and, on some openings,
 * an interstitial ad. onCreate prepares the window and layout, binds views, chooses ad unit ids at
 * random from Application.preferences, and finally asks CreaditHistoryImpl for the list. The
 * activity implements CreaditHistoryView, so that object can hand back records through
 * showCreaditHistory and drive the progress dialog through showProgressDialog and
 * hideProgressDialog. The dialog in pd is state shared between those two methods and onDestroy,
 * and the inner adapter turns each record into a row.
 */
package com.apps.spinwinmoney.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.fragment.creadit_history.CreaditHistoryImpl;
import com.apps.spinwinmoney.fragment.creadit_history.CreaditHistoryView;
import com.apps.spinwinmoney.models.CreaditHistory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CreaditHistoyActivity extends Activity implements CreaditHistoryView {

    /**
     * Holds the dialog created by showProgressDialog; hideProgressDialog sets it back to null.
     */
    ProgressDialog pd;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    Unbinder unbinder;
    private static final String TAG = CreaditHistoyActivity.class.getSimpleName();

    CreaditHistoryListAdapter creaditHistoryListAdapter;
    ArrayList<CreaditHistory> arrayRedeemHistory;
    CreaditHistoryImpl creaditHistory;
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set to true when an interstitial load is requested, so showFullscrennAdd does not start a
     * second load while one is pending.
     */
    private boolean mAdIsLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listview_credit_history);
        // Binding comes after setContentView because the annotated ids only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        txtAppbarList.setText("Credit History");

        // nextInt(2) returns 0 or 1, so an interstitial is attempted on about half of the
        // openings.
        int random = new Random().nextInt(2);
        if(random == 1) {
            showFullscrennAdd();
        }
        int min = 0;
        int max = 3;
        // nextInt((3 - 0) + 1) + 0 is nextInt(4), giving 0 to 3, which selects one of the banner
        // ids in the branches below.
        int randomAdd = new Random().nextInt((max - min) + 1) + min;

        AdView mAdView = new AdView(this);

        mAdView.setAdSize(AdSize.BANNER);

        // This view is cast to LinearLayout when the banner is added, so the layout must declare
        // layoutViewAdd as a LinearLayout or a ClassCastException follows.
        View adView = findViewById(R.id.layoutViewAdd);

        if(randomAdd == 0){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        }else if(randomAdd == 1){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        }else if(randomAdd == 2){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        }else if(randomAdd == 3){
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        }else{
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }


        ((LinearLayout) adView).addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E").build();
        mAdView.loadAd(adRequest);

        // The history request is made last so that listView is already bound when results come
        // back through showCreaditHistory.
        creaditHistory = new CreaditHistoryImpl(this, this);
        creaditHistory.getCreaditHistoryList();
    }

    /**
     * nextInt(5) gives 0 to 4, and each value picks one of five full-screen ad unit ids.
     */
    private void showFullscrennAdd() {
        int min = 0;
        int max = 4;
        int randomAll = new Random().nextInt((max - min) + 1) + min;

        mInterstitialAd = new PublisherInterstitialAd(this);

        if(randomAll == 0){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        }else if(randomAll == 1){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        }else if(randomAll == 2){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        }else if(randomAll == 3){
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        }else{
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it finishes loading, so it can appear on top of the
                // list at any point after onCreate.
                if ((mInterstitialAd != null) && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    @Override
    public void showCreaditHistory(ArrayList<CreaditHistory> arrayList) {
        // The list passed in is reversed in place before display, so the caller's object changes
        // too; for example [a, b, c] becomes [c, b, a].
        Collections.reverse(arrayList);
        // A new adapter is built on every call, which replaces whatever the list view showed
        // before.
        creaditHistoryListAdapter = new CreaditHistoryListAdapter(CreaditHistoyActivity.this, arrayList);
        listView.setAdapter(creaditHistoryListAdapter);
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
        // If no dialog exists, pd is null and nothing is dismissed; dismiss can throw
        // IllegalArgumentException when the dialog's window is already gone, which is caught here.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // other failures are ignored
        } finally {
            // pd is cleared in every case, so repeated calls, including the one from onDestroy, do
            // nothing further.
            pd = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so its window is not left
        // attached to a finished activity.
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Backs the ListView by position over the record list it is given; getCount, getItem and
     * getItemId all index that same list.
     */
    class CreaditHistoryListAdapter extends BaseAdapter {
        ArrayList<CreaditHistory> listDeliveryAddress;
        Context context;
        boolean[] itemChecked;

        public CreaditHistoryListAdapter(Context context, ArrayList<CreaditHistory> listDeliveryAddress) {
            this.listDeliveryAddress = listDeliveryAddress;
            this.context = context;
            itemChecked = new boolean[listDeliveryAddress.size()];
        }

        @Override
        public int getCount() {
            return listDeliveryAddress.size();
        }

        @Override
        public Object getItem(int position) {
            return listDeliveryAddress.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id, so ids are not tied to particular records.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A row is inflated only when the list has no recycled view to offer; recycled rows
            // reuse the ViewHolder stored in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.tascreadit_history_item, null);
                holder.txtviewAdd = convertView.findViewById(R.id.txtviewAdd);
                holder.txtPoint = convertView.findViewById(R.id.txtPoint);
                holder.txtviewDate = convertView.findViewById(R.id.txtviewDate);
                holder.layoutLinear = convertView.findViewById(R.id.layoutLinear);

                // The background is chosen from position % 3 only at inflation time (position 4
                // gives 1), so a recycled row keeps the background it was first given.
                int i = position % 3;

                if (i == 0) {
                    holder.layoutLinear.setBackground(getResources().getDrawable(R.color.newbg));
                } else if (i == 1) {
                    holder.layoutLinear.setBackground(getResources().getDrawable(R.color.newbg));
                } else if (i == 2) {
                    holder.layoutLinear.setBackground(getResources().getDrawable(R.color.newbg));
                }

                convertView.setTag(holder);


            } else {
                // view already defined, retrieve view holder
                holder = (ViewHolder) convertView.getTag();
            }


            // Texts are set on every call, for new and recycled rows alike, so each row always
            // shows the record at its current position.
            holder.txtviewAdd.setText(listDeliveryAddress.get(position).getTagName());
            // String.valueOf hands setText a CharSequence, so a numeric credit is not taken as a
            // string resource id.
            holder.txtPoint.setText(String.valueOf(listDeliveryAddress.get(position).getTagCredit()));
            holder.txtviewDate.setText(listDeliveryAddress.get(position).getDate());


            return convertView;

        }

        /**
         * Caches the views found at inflation so that recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView txtviewAdd, txtPoint, txtviewDate;
            LinearLayout layoutLinear;
        }
    }
}
