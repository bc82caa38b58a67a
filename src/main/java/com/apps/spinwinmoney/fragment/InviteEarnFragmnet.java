/*
 * Shows the refer-and-earn screen: the user's invitation code, a notice built with the parent-code
 * point value, and a banner ad. Tapping the share button opens a chooser holding a share message
 * plus the app update link, and tapping the code copies it to the clipboard. Views and click
 * handlers are wired through the generated InviteEarnFragmnet_ViewBinding. onDestroyView destroys
 * the ad and then unbinds.
 */
package com.apps.spinwinmoney.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apps.spinwinmoney.Application;
import com.apps.spinwinmoney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class InviteEarnFragmnet extends Fragment {
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    Unbinder unbinder;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtInviteCode)
    TextView txtInviteCode;
    @BindView(R.id.btnInviteYourFriend)
    TextView btnInviteYourFriend;
    @BindView(R.id.txtNotice)
    TextView txtNotice;
    @BindView(R.id.layoutViewAdd)
    View layoutViewAdd;
    /**
     * Kept as a field so that onDestroyView can destroy the same AdView that onCreateView created.
     */
    AdView adView;

    public InviteEarnFragmnet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite_and_earn, container, false);
        unbinder = ButterKnife.bind(this,view);
        txtAppbarList.setText("Refer & Earn");
        // The credit amount comes from preferences; the other figures in the notice are fixed
        // text.
        txtNotice.setText("Refer Your Friends And Family and get "+Application.preferences.getParentCodePointValue()+" Credits when they earn 500 Credits also you get 5% when they redeem giftcard.");
        txtInviteCode.setText(Application.preferences.getUserInvitationCode());
        Random random = new Random();
        // nextInt(4) yields 0 to 3, picking one of the first four banner ids.
        int bannerIndex = random.nextInt(4);
        adView=new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = view.findViewById(R.id.layoutViewAdd);
        if(bannerIndex==0){
            adView.setAdUnitId(Application.preferences.getAdMobBanner1());
        }else if(bannerIndex==1){
            adView.setAdUnitId(Application.preferences.getAdMobBanner2());
        }else if(bannerIndex==2){
            adView.setAdUnitId(Application.preferences.getAdMobBanner3());
        }else if(bannerIndex==3){
            adView.setAdUnitId(Application.preferences.getAdMobBanner4());
        }else{
            adView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }
        layout.addView(adView);
        // Registers the given id as a test device for this request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("923C1F7C6097AB8C96724D049C2A431E")
                .build();

        adView.loadAd(adRequest);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed before unbinding. The binding's unbind throws IllegalStateException
        // if it is called a second time on the same binding.
        adView.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.btnInviteYourFriend)
    public void onclickInviteYourFriend(){
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The text is the static message prefix followed directly by the update link from
        // preferences, with no separator added.
        String shareBody = TaskBanner.SendMessageFriedn+Application.preferences.getAppUpdateLink();
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @OnClick(R.id.txtInviteCode)
    public void onclickInviteCode(){
        // Copies the invitation code from preferences, not the text shown in txtInviteCode, under
        // the plain-text label "label".
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label",Application.preferences.getUserInvitationCode() );
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Code Copied", Toast.LENGTH_SHORT).show();
    }
}
