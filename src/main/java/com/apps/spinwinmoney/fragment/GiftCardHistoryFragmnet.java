/*
 * Shows the user's redeem history as a list, with a banner ad and, on about half of view
 * creations, a full-screen ad. onCreateView binds the views and sets up the ads. It then creates
 * GiftCardHistoryImpl with this fragment as its GiftCardHistoryView and asks it for the history.
 * showGiftCardHistory either shows a no-history message or sets the row adapter and a click
 * handler that opens an entry's reason in a dialog. Rows are filled by an inner BaseAdapter that
 * caches views in a ViewHolder.
 */
package com.apps.spinwinmoney.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.fragment.gift_card_history.GiftCardHistoryImpl;
import com.apps.spinwinmoney.fragment.gift_card_history.GiftCardHistoryView;
import com.apps.spinwinmoney.models.GiftCardHistory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class GiftCardHistoryFragmnet extends Fragment implements GiftCardHistoryView {

    private static final String TAG = "GiftCardHistoryFragmnet";

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.txtGiftCardMessage)
    TextView txtGiftCardMessage;

    @BindView(R.id.layoutbg)
    LinearLayout layoutbg;

    Unbinder unbinder;

    ProgressDialog pd;
    /**
     * Set true when an interstitial load starts and never cleared in this class, so on one
     * fragment instance only the first showFullscrennAdd call reaches loadAd.
     */
    private boolean mAdIsLoading;


    GiftCardHistoryListAdapter giftcardHistoryListAdapter;
    /**
     * Created anew in each onCreateView, holding the activity and this fragment.
     */
    GiftCardHistoryImpl giftCardHistoryImpl;

    /**
     * Kept in a field so the listener can check and show it once loaded.
     */
    private PublisherInterstitialAd mInterstitialAd;


    public GiftCardHistoryFragmnet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.listview_common,container,false);
        unbinder= ButterKnife.bind(this,view);
        // Binding above must come first, since layoutbg is one of the bound views.
        layoutbg.setVisibility(View.VISIBLE);

        //This condition : is used for show full screen add randomly if add is loaded.
        int ad = new Random().nextInt(2);
        // nextInt(2) gives 0 or 1, so the interstitial is requested about half the times the view
        // is created.
        if (ad == 1) {
            showFullscrennAdd();
        }


        //Get adds from adMobBanner1 to adMobBanner4 randomly.
        int adMoAdIndex = new Random().nextInt(4);
        // banner addds.
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout linearLayout = view.findViewById(R.id.layoutViewAdd);
        // nextInt(4) gives 0 to 3, so one of the first four banner unit ids is used; for example 3
        // selects banner 4.
        if (adMoAdIndex == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (adMoAdIndex == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (adMoAdIndex == 2) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (adMoAdIndex == 3) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }
        linearLayout.addView(mAdView);

        // Requests from the listed device are marked as test ad requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")                                        .build();
        mAdView.loadAd(adRequest);
        // end baner adds


        giftCardHistoryImpl=new GiftCardHistoryImpl(getActivity(),this);
        // The fetch starts only after the banner is in place and the presenter-like object holds
        // this fragment as its view.
        giftCardHistoryImpl.getGiftCardHistory();
        return  view;
    }

    private void showFullscrennAdd() {
        //Get adds from adMobFulScreen1 to adMobFulScreen5 randomly.
        int adMoAdIndex = new Random().nextInt(5);
        mInterstitialAd = new PublisherInterstitialAd(getActivity());

        // nextInt(5) gives 0 to 4, so each value picks its own full-screen unit id; 4 falls
        // through to the else branch and uses the fifth.
        if (adMoAdIndex == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (adMoAdIndex == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else if (adMoAdIndex == 2) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        } else if (adMoAdIndex == 3) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The ad is shown as soon as loading finishes, over whatever screen is then in
                // front.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }

            // A failed load does nothing and is not retried.
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdClosed() {

            }
        });
        // Load ads into Interstitial Ads
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            // A freshly built interstitial is never already loaded, so in practice only
            // mAdIsLoading decides whether loading starts.
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void showProgressDialog() {
        // Creates a new dialog on each call and overwrites pd; back press and outside touches do
        // not close it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // dismiss can throw IllegalArgumentException when the window is detached; every exception
        // is swallowed, and pd is cleared in finally so later calls do nothing.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception exception) {

        } finally {
            pd = null;
        }
    }

    @Override
    public void showGiftCardHistory(final ArrayList<GiftCardHistory> arrayGiftCardHistory) {
        // An empty list shows the message and leaves the list view's adapter and click handler as
        // they were.
        if (arrayGiftCardHistory.size()>0){
            txtGiftCardMessage.setVisibility(View.GONE);
            // The adapter and the click listener hold the same list object, so a clicked position
            // maps straight to its entry.
            giftcardHistoryListAdapter=new GiftCardHistoryListAdapter(getActivity(),arrayGiftCardHistory);
            listView.setAdapter(giftcardHistoryListAdapter);

            /*
               This method : is used for show reason on list item click.
             */
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes arrayGiftCardHistory directly, since no header rows are
                    // added to this list.
                    final Dialog dialog =new Dialog(getActivity(),android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.layout_dialog);
                    TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                    // The dialog shows the entry's reason full screen on a translucent background
                    // until OK is tapped.
                    taxtMessage.setText(arrayGiftCardHistory.get(i).getReason());
                    dialog.show();
                    TextView txtOk = dialog.findViewById(R.id.txtOk);
                    txtOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                }
            });
        }else {
            txtGiftCardMessage.setVisibility(View.VISIBLE);
            txtGiftCardMessage.setText("You Have No Redeem History");
        }
    }

    /*
   This Class : is used for set listview adapter.
 */

    class GiftCardHistoryListAdapter extends BaseAdapter{
        /**
         * Used only to get the layout inflater for new rows.
         */
        Context context;
        ArrayList<GiftCardHistory> listGiftCardHistoy;

        public GiftCardHistoryListAdapter(Context context,ArrayList<GiftCardHistory> listGiftCardHistoy ){
            this.listGiftCardHistoy=listGiftCardHistoy;
            this.context=context;

        }

        @Override
        public int getCount() {
            return listGiftCardHistoy.size();
        }

        @Override
        public Object getItem(int i) {
            return listGiftCardHistoy.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are row positions.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            View rowview=view;
            ViewHolder holder=null;
            // A new row is inflated once, its views are found once and stored as the row's tag; a
            // recycled row takes its holder back from the tag.
            if (rowview==null){
                holder=new ViewHolder();
                LayoutInflater layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowview=layoutInflater.inflate(R.layout.task_gifcard_history,null);
                holder.txtPaytm=rowview.findViewById(R.id.txtPaytm);
                holder.txtEmailOrMobileNo=rowview.findViewById(R.id.txtEmailOrMobileNo);
                holder.txtCreaditPOint=rowview.findViewById(R.id.txtCreaditPOint);
                holder.txtDate=rowview.findViewById(R.id.txtDate);
                holder.txtStatus=rowview.findViewById(R.id.txtStatus);
                holder.txtBrand=rowview.findViewById(R.id.txtBrand);
                holder.relativeLayout=rowview.findViewById(R.id.relativeLayout);
                rowview.setTag(holder);
            }else {
                holder=(ViewHolder) rowview.getTag();
            }

            // Card type "1" puts a dollar sign before the price and shows the PayPal value; any
            // other type uses the other currency sign and the PayTM value. For example type "1"
            // with price "5" shows "$5".
            if (listGiftCardHistoy.get(i).getCardType().equalsIgnoreCase("1")){
                holder.txtPaytm.setText("$"+listGiftCardHistoy.get(i).getPrice());
                holder.txtEmailOrMobileNo.setText(listGiftCardHistoy.get(i).getPayPal());
            }else {
                holder.txtPaytm.setText("\u20B9"+listGiftCardHistoy.get(i).getPrice());
                holder.txtEmailOrMobileNo.setText(listGiftCardHistoy.get(i).getPayTM());
            }
            

           // Status 0 is Requested shown in blue, 1 is Successful shown in black, and 2 is
           // Cancelled shown in red.
           if (listGiftCardHistoy.get(i).getStatus().equalsIgnoreCase("0")){
               holder.txtStatus.setText("Requested");
               holder.txtStatus.setTextColor(getActivity().getResources().getColor(R.color.colorBlue));
           }else if (listGiftCardHistoy.get(i).getStatus().equalsIgnoreCase("1")){
               holder.txtStatus.setText("Successful");
               holder.txtStatus.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
           }else if (listGiftCardHistoy.get(i).getStatus().equalsIgnoreCase("2")){
               holder.txtStatus.setText("Cancelled");
               holder.txtStatus.setTextColor(getActivity().getResources().getColor(R.color.colorRed));
           }

            // An empty brand name loads the bt_loading drawable; otherwise the brand name string
            // is handed to Picasso as the image location.
            if (listGiftCardHistoy.get(i).getBrandName().length()==0){
                Picasso.with(getActivity()).load(R.drawable.bt_loading).into(holder.txtBrand);
            }else {
                Picasso.with(getActivity()).load(listGiftCardHistoy.get(i).getBrandName()).into(holder.txtBrand);
            }
            // The date text is shown as received, with no formatting.
            holder.txtDate.setText(listGiftCardHistoy.get(i).getDate());

            // replaceAll turns a trailing ".0" into a space. For example, "50.0" becomes
            // "50  Credits", with two spaces, and "50.05" stays as it is.
            holder.txtCreaditPOint.setText(listGiftCardHistoy.get(i).getPoint().replaceAll("\\.0$"," ")+" Credits");


            return rowview;
        }
    }

    /*
   This Class : is used for set view on ListView Item.
 */


    private class ViewHolder {
        /**
         * Caches a row's views so getView avoids repeated lookups; txtBrand is an ImageView that
         * receives the brand image.
         */
        TextView txtPaytm,txtDate,txtStatus,txtEmailOrMobileNo,txtCreaditPOint;
        ImageView txtBrand;
        RelativeLayout relativeLayout;

    }


}
