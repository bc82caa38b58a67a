/*
 * Shows a list of gift cards the user can redeem with credits, together with a banner ad and, on
 * about half of the openings, a full-screen ad. onCreateView binds the views, creates a
 * GiftCardImpl with this fragment as its GiftCardView, and asks it for the list.
 * showProgressDialog, hideProgressDialog and showList are the GiftCardView methods it is handed;
 * showList wraps the cards in RecyclerViewAdapter. Tapping a row checks the stored balance, the
 * redeem-task flag and the install counts in Application.preferences. It then either shows a
 * message dialog or starts GiftWoucherActivty with that card's id, type, points and image URL.
 */
package com.apps.spinwinmoney.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.apps.spinwinmoney.activity.GiftWoucherActivty;
import com.apps.spinwinmoney.fragment.gift_card.GiftCardImpl;
import com.apps.spinwinmoney.fragment.gift_card.GiftCardView;
import com.apps.spinwinmoney.models.GiftCard;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class GiftCrdFragment extends Fragment implements GiftCardView {

    private static final String TAG = "GiftCrdFragment";
    /**
     * Created by showProgressDialog and set back to null by hideProgressDialog, so a second hide
     * finds null and does nothing.
     */
    ProgressDialog pd;
    /**
     * Holds the ButterKnife binding made in onCreateView; recycler_view1 is only usable after that
     * bind call.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    /**
     * Replaced with a new adapter each time showList runs.
     */
    RecyclerView.Adapter recyclerView_Adapter;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Receives this fragment as its view, so it can call back into showProgressDialog,
     * hideProgressDialog and showList.
     */
    GiftCardImpl giftCardimp;
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Set to true when the interstitial request is sent; nothing in this class resets it, so only
     * the first showFullscrennAdd call on an instance issues a load.
     */
    private boolean mAdIsLoading;

    public GiftCrdFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.gift_card_fragmnet, container, false);
        // Must run before recycler_view1 is touched, since it fills the @BindView field from the
        // inflated view.
        unbinder = ButterKnife.bind(this, view);
        giftCardimp = new GiftCardImpl(getActivity(), GiftCrdFragment.this);
        // The list is requested before the layout manager is set; the adapter itself is attached
        // later, in showList.
        giftCardimp.getGiftCardsList();
        recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view1.setLayoutManager(recyclerViewLayoutManager);

        Random random = new Random();
        // nextInt(2) yields 0 or 1, so the interstitial is attempted only when it returns 1.
        int showAd = random.nextInt(2);
        if (showAd == 1) {
            showFullscrennAdd();
        }


        // Insert a banner ad with a randomly chosen unit into the ad view
        Random bannerRandom = new Random();
        // nextInt(4) yields 0 to 3, so the banner id comes from one of getAdMobBanner1 to
        // getAdMobBanner4; for example, 2 selects getAdMobBanner3.
        int bannerIndex = bannerRandom.nextInt(4);
        AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = view.findViewById(R.id.layoutViewAdd);
        if (bannerIndex == 0) {
            adView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (bannerIndex == 1) {
            adView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (bannerIndex == 2) {
            adView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (bannerIndex == 3) {
            adView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {
            adView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }
        // The banner is placed in the layoutViewAdd container before its request is sent.
        layout.addView(adView);
        // The builder registers the given id as a test device for this banner request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();
        adView.loadAd(adRequest);
        return view;
    }

    /**
     * Builds an interstitial with a randomly picked unit id and shows it from its listener as soon
     * as it loads. It does not wait for any user action.
     */
    private void showFullscrennAdd() {
        Random random = new Random();
        // nextInt(5) yields 0 to 4, one value for each of the five full-screen ids; for example, 4
        // falls through to getAdMobFulScreen5.
        int adIndex = random.nextInt(5);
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

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded is checked again before show, so the ad is shown only when it reports
                // ready.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        // No request is sent if one is already under way or the ad has already loaded.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog can't be cancelled by the back key or an outside touch, so it stays up until
        // hideProgressDialog dismisses it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
    }

    @Override
    public void hideProgressDialog() {
        // Errors from dismiss are swallowed, and the finally block clears pd whether or not the
        // dismiss succeeded.
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {
            pd = null;
        }
    }

    @Override
    public void showList(ArrayList<GiftCard> arrayList) {
        // The adapter keeps the list it is given rather than a copy, so later changes to that list
        // show up in the rows.
        recyclerView_Adapter = new RecyclerViewAdapter(getActivity(), arrayList);
        recycler_view1.setAdapter(recyclerView_Adapter);
    }

    /**
     * Binds each GiftCard to a gift_card_item row and handles the redeem tap for that row. It uses
     * the outer fragment for Picasso, resources and startActivity.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        ArrayList<GiftCard> arrayGiftCard;
        Context context;


        public RecyclerViewAdapter(Context context, ArrayList<GiftCard> list) {
            arrayGiftCard = list;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.gift_card_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // The points value is turned into a string and ".0" is stripped; for example, 500.0
            // becomes "500".
            holder.txtPoint.setText(String.valueOf(arrayGiftCard.get(position).getPoint()).replace(".0", ""));
            // An empty image URL loads the bt_loading drawable in place of a remote image.
            if (arrayGiftCard.get(position).getImgUrl().length() == 0) {
                Picasso.with(getActivity()).load(R.drawable.bt_loading).into(holder.imgCardTypepaytm);
            } else {
                Picasso.with(getActivity()).load(arrayGiftCard.get(position).getImgUrl()).into(holder.imgCardTypepaytm);
            }
            // Set a different background on each cell by position.
            int colorPos = position % 3;
            // Backgrounds cycle through three drawables; for example, position 4 gives 4 % 3 = 1,
            // which is cell2.
            if (colorPos == 0) {
                holder.layoutImage.setBackground(getResources().getDrawable(R.drawable.cell1));
            } else if (colorPos == 1) {
                holder.layoutImage.setBackground(getResources().getDrawable(R.drawable.cell2));
            } else if (colorPos == 2) {
                holder.layoutImage.setBackground(getResources().getDrawable(R.drawable.cell3));
            }
            // Card type "1" shows the price with a dollar sign, and any other type uses the rupee
            // sign from the escape; the image is made visible in both cases.
            if (arrayGiftCard.get(position).getCardType().equalsIgnoreCase("1")) {
                holder.imgCardTypepaytm.setVisibility(View.VISIBLE);
                holder.txtRupees.setText("$ " + arrayGiftCard.get(position).getPrice());
            } else {
                holder.imgCardTypepaytm.setVisibility(View.VISIBLE);
                holder.txtRupees.setText("\u20B9 " + arrayGiftCard.get(position).getPrice());
            }
            // The listener captures position as a final value, so the tap acts on the card that
            // was bound at that position.
            holder.cardview1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored net balance is parsed as a double and compared with the card's
                    // points; for example, a balance of "750" against 500.0 passes. A balance that
                    // isn't numeric throws NumberFormatException.
                    if (Double.parseDouble(Application.preferences.getNetBalance()) >= arrayGiftCard.get(position).getPoint()) {
                        // Only when this flag is "1" does the install-count check below apply.
                        if (Application.preferences.getTodayRedeemTask().equalsIgnoreCase("1")) {
                            // When verified installs are below the limit, for example "2" against
                            // "3", a dialog is shown instead of the voucher screen.
                            if (Integer.parseInt(Application.preferences.getAppInstallVerify()) < Integer.parseInt(Application.preferences.getinstallApplicationlimit())) {
                                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.layout_dialog);
                                TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                                taxtMessage.setText(R.string.your_today_task_finished);
                                dialog.show();
                                TextView txtOk = dialog.findViewById(R.id.txtOk);
                                txtOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                // The extras carry the id, type, points and image URL, with the
                                // points trimmed the same way as in the row text.
                                Intent intent1 = new Intent(getActivity(), GiftWoucherActivty.class);
                                intent1.putExtra("giftcardId", "" + arrayGiftCard.get(position).getId());
                                intent1.putExtra("cardType", arrayGiftCard.get(position).getCardType());
                                intent1.putExtra("point", String.valueOf(arrayGiftCard.get(position).getPoint()).replace(".0", ""));
                                intent1.putExtra("imgurl", arrayGiftCard.get(position).getImgUrl());
                                startActivity(intent1);
                            }
                        } else {
                            // When the flag isn't "1", the install check is skipped and the
                            // voucher screen opens directly.
                            Intent intent = new Intent(getActivity(), GiftWoucherActivty.class);
                            intent.putExtra("giftcardId", "" + arrayGiftCard.get(position).getId());
                            intent.putExtra("cardType", arrayGiftCard.get(position).getCardType());
                            intent.putExtra("point", String.valueOf(arrayGiftCard.get(position).getPoint()).replace(".0", ""));
                            intent.putExtra("imgurl", arrayGiftCard.get(position).getImgUrl());
                            startActivity(intent);
                        }
                    } else {
                        // Shown when the balance is lower than the card's points.
                        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.layout_dialog);
                        TextView taxtMessage = dialog.findViewById(R.id.taxtMessage);
                        taxtMessage.setText("You have not enough balance");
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
            });
        }

        @Override
        public int getItemCount() {
            return arrayGiftCard.size();
        }

        /**
         * Looks up the row's views once, when it is created, so onBindViewHolder only sets values
         * on them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtPoint;
            public TextView txtRupees;
            ImageView imgCardTypepaytm;
            public LinearLayout cardview1;
            RelativeLayout layoutImage;

            public ViewHolder(View itemView) {
                super(itemView);
                txtPoint = itemView.findViewById(R.id.txtPoint);
                txtRupees = itemView.findViewById(R.id.txtRupees);
                imgCardTypepaytm = itemView.findViewById(R.id.imgCardTypepaytm);
                cardview1 = itemView.findViewById(R.id.cardview1);
                layoutImage = itemView.findViewById(R.id.layoutImage);

            }
        }
    }
}
