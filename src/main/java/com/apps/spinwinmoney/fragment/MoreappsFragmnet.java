/*
 * Shows a list of other apps fetched from a server, and on some visits also loads a full-screen
 * interstitial ad. onCreateView binds the views, sets a vertical linear layout, calls
 * showFullscrennAdd on a coin flip, then calls getAppList. getAppList either queues a Retrofit
 * call behind a blocking progress dialog or shows an offline dialog. When the call returns a
 * non-null body, parseJsonResponse keeps only entries whose appRate is "1", and parseLisResponse
 * gives them to the inner adapter, whose rows open each app's link. onDestroyView hides the
 * dialog, cancels the pending call and releases the view bindings.
 */
package com.apps.spinwinmoney.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.models.MoreApps;
import com.apps.spinwinmoney.retrofit.RetroClient;
import com.apps.spinwinmoney.utils.NetworkConnection;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreappsFragmnet extends Fragment {

    private static final String TAG = "MoreappsFragmnet";
    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView;
     * recycler_view1 is only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;

    /**
     * Rebuilt from scratch on every parse, holding only entries whose appRate equals "1" ignoring
     * case.
     */
    ArrayList<MoreApps> arrayMoreApps;

    /**
     * Replaced by a new adapter each time parseLisResponse runs; the layout manager is set once
     * per view creation.
     */
    RecyclerView.Adapter recyclerView_Adapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.more_apps_activity, container, false);
        unbinder = ButterKnife.bind(this, v);
        recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view1.setLayoutManager(recyclerViewLayoutManager);

        // nextInt(2) returns 0 or 1, so the ad path runs on about half of view creations.
        int showAd = new Random().nextInt(2);
        if (showAd == 1) {
            showFullscrennAdd();
        }

        // The list is requested whether or not an ad was started, so the two run side by side.
        getAppList();

        return v;
    }

    /**
     * Picks one of five ad unit IDs from stored preferences with equal odds: nextInt(5) values 0
     * to 3 pick slots 1 to 4, and 4 falls to the else branch and picks slot 5. A new interstitial
     * is created on every call and stored in the field before the listener is attached, so the
     * listener reads the current instance.
     */
    private void showFullscrennAdd() {
        int adIndex = new Random().nextInt(5);
        mInterstitialAd = new PublisherInterstitialAd(getActivity());
        if (adIndex == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (adIndex == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else if (adIndex == 2) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        } else if (adIndex == 3) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }
        // The ad is shown as soon as it finishes loading; load failures and closing are ignored.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdClosed() {

            }
        });
        // mAdIsLoading is set to true just below and this class never clears it, so at most one
        // loadAd request is made per fragment instance, even across later view creations.
        if (mAdIsLoading || mInterstitialAd.isLoaded()) {
            return;
        }
        mAdIsLoading = true;
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .build();
        // Loading is asynchronous; the result arrives in onAdLoaded or onAdFailedToLoad above.
        mInterstitialAd.loadAd(adRequest);    // Load ads into Interstitial Ads

    }

    /**
     * The dialog currently shown by showProgressDialog, or null after hideProgressDialog.
     */
    ProgressDialog pd;
    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    Call<String> appListCall;

    public void getAppList() {
        // Without a connection no request is made, and a full-screen message dialog is shown
        // instead.
        if (NetworkConnection.isNetworkAvailable(getActivity())) {
            // The dialog cannot be cancelled by the user, so it stays until one of the two
            // callbacks below hides it.
            showProgressDialog();
            appListCall = RetroClient.getApiService().getMoreApp();
            appListCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The dialog is hidden before any parsing so it closes even if parsing fails.
                    hideProgressDialog();
                    Log.e(TAG, "onResponse body: " + response.body());
                    // Retrofit gives a null body for unsuccessful responses; in that case the list
                    // and adapter are left as they were.
                    if (response.body() != null) {
                        parseJsonResponse(response.body());
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgressDialog();
                }
            });
        } else {
            // The translucent, no-title full-screen theme shows the layout_dialog content over the
            // fragment; its OK text only dismisses it, and getAppList is not retried.
            final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_dialog);
            TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
            taxtMessage.setText(R.string.check_connection);
            dialog.show();
            TextView txtOk = dialog.findViewById(R.id.txtOk);
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the dialog and cancels the request before unbinding, so nothing tries to work on a
        // view that is going away.
        hideProgressDialog();
        if (appListCall != null) {
            appListCall.cancel();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Creates a new dialog every call and overwrites pd; callers pair each call with one
     * hideProgressDialog.
     */
    public void showProgressDialog() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    /**
     * Dismissing can fail once the host window is gone; IllegalArgumentException is printed, and
     * other exceptions are ignored. The finally block clears pd, so later calls do nothing.
     */
    public void hideProgressDialog() {
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {

        } finally {
            pd = null;
        }
    }

    /**
     * Expects an object with a "data" array. optInt and optString give 0 and "" for missing keys.
     * If "data" is missing or an entry is not an object, the JSONException is caught and the list
     * keeps whatever was added before the error. Example: three entries with appRate "1", "0" and
     * "1" give a two-row list.
     */
    private void parseJsonResponse(String response) {
        arrayMoreApps = new ArrayList<>();
        try {
            JSONObject jsonObj = new JSONObject(response);
            JSONArray jArray = jsonObj.getJSONArray("data");
            for (int index = 0; index < jArray.length(); index++) {
                JSONObject jobject1 = jArray.getJSONObject(index);
                MoreApps moreApps = new MoreApps();
                moreApps.setId(jobject1.optInt("id"));
                moreApps.setAppName(jobject1.optString("appName"));
                moreApps.setBannerAdd_1(jobject1.optString("bannerAdd_1"));
                moreApps.setBannerAdd_2(jobject1.optString("bannerAdd_2"));
                moreApps.setFullScreen_1(jobject1.optString("fullScreen_1"));
                moreApps.setFullScreen_2(jobject1.optString("fullScreen_2"));
                moreApps.setAppLink(jobject1.optString("appLink"));
                moreApps.setAppVersion(jobject1.optString("appVersion"));
                moreApps.setAppRate(jobject1.optString("appRate"));
                moreApps.setMoreApps(jobject1.optString("moreApps"));
                moreApps.setAppOther1(jobject1.optString("appOther1"));
                moreApps.setAppOther2(jobject1.optString("appOther2"));
                // The rating is compared as text, so only a value that reads exactly "1" passes; a
                // missing key gives "" and is dropped.
                if (moreApps.getAppRate().equalsIgnoreCase("1")) {
                    arrayMoreApps.add(moreApps);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse error, so the view then shows an empty or partial list.
        parseLisResponse(arrayMoreApps);
    }

    /**
     * Always installs a new adapter that references the given list, replacing any earlier one.
     */
    public void parseLisResponse(final ArrayList<MoreApps> arrayRef) {
        recyclerView_Adapter = new RecyclerViewAdapter(getActivity(), arrayRef);
        recycler_view1.setAdapter(recyclerView_Adapter);
    }


    /**
     * Inner, non-static class, so its click handlers call the enclosing fragment's startActivity.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        ArrayList<MoreApps> arrayMoreApps;
        Context context;

        public RecyclerViewAdapter(Context context, ArrayList<MoreApps> arrayMoreApps) {
            this.arrayMoreApps = arrayMoreApps;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.more_apps_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Rows built by parseJsonResponse already pass this check. A row that fails it leaves
            // the recycled holder with the text and listeners from its last binding.
            if (arrayMoreApps.get(position).getAppRate().equalsIgnoreCase("1")) {
                holder.txtAppName.setText(arrayMoreApps.get(position).getAppName());
                // The second text view shows the entry's appOther1 value.
                holder.txtReferCode.setText(arrayMoreApps.get(position).getAppOther1());
                // position is captured when the row is bound, and the listener reads the list at
                // that index when tapped.
                holder.txtInstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // A missing appLink parses to an empty Uri.
                        i.setData(Uri.parse(arrayMoreApps.get(position).getAppLink()));
                        // NEW_TASK, CLEAR_TOP and NO_ANIMATION are combined so the link opens in a
                        // separate task with no transition.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                    }
                });
                // Tapping anywhere on the card does the same as the install text.
                holder.cardview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(arrayMoreApps.get(position).getAppLink()));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One row per kept entry; an empty list shows no rows.
            return arrayMoreApps.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            public ImageView imgAppIcon;
            public TextView txtAppName, txtAppNameDescription, txtInstall, txtReferCode;
            public CardView cardview1;

            /**
             * Each view is looked up once per holder, and the references are reused when
             * RecyclerView recycles the holder.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
                txtAppName = itemView.findViewById(R.id.txtAppName);
                txtAppNameDescription = itemView.findViewById(R.id.txtAppNameDescription);
                txtInstall = itemView.findViewById(R.id.txtInstall);
                txtReferCode = itemView.findViewById(R.id.txtReferCode);
                cardview1 = itemView.findViewById(R.id.cardview1);


            }
        }
    }

    /**
     * Becomes true once an ad load has been requested and guards against a second request.
     */
    private boolean mAdIsLoading;
    /**
     * Replaced on every showFullscrennAdd call and read by that call's listener.
     */
    private PublisherInterstitialAd mInterstitialAd;


}
