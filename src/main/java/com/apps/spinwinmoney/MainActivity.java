/*
 * Main screen: a toolbar with a drawer list, a content area that swaps among the TaskBanner,
 * MoreappsFragmnet and InviteEarnFragmnet fragments, and four tab buttons. The tab buttons go
 * through onClick to show methods, which set the appbar title, turn one label blue and call
 * replaceFragment. The drawer list dispatches by label text to other activities, a share chooser,
 * the update link or a logout dialog. Balance text comes from the shared Preferences on resume and
 * from updatePoint callbacks. replaceFragment never adds a fragment whose tag the manager already
 * holds, and onBackPressed and onResume call updateAppbar so the title and highlighted tab follow
 * whichever fragment is in R.id.content.
 */
package com.apps.spinwinmoney;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.spinwinmoney.activity.CreaditHistoyActivity;
import com.apps.spinwinmoney.activity.FriendListActivity;
import com.apps.spinwinmoney.activity.GmailLoginActivity;
import com.apps.spinwinmoney.activity.NewGiftcardWouchar;
import com.apps.spinwinmoney.activity.ShowFeedbackActivity;
import com.apps.spinwinmoney.activity.SupportUsActivity;
import com.apps.spinwinmoney.fragment.CreaditHistoyFragment;
import com.apps.spinwinmoney.fragment.InviteEarnFragmnet;
import com.apps.spinwinmoney.fragment.MoreappsFragmnet;
import com.apps.spinwinmoney.fragment.TaskBanner;
import com.apps.spinwinmoney.utils.PointUpdate;
import com.apps.spinwinmoney.utils.Preferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, PointUpdate {

    private static final String TAG = "MainActivity";
    CircularImageView circularImageView;
    ListView slideList;
    /**
     * Drawer icons, parallel to slidertext: entry i of each array describes list row i, so both
     * must keep the same order and length.
     */
    int[] img = {
            R.drawable.credit_card,
            R.drawable.frd_list,
            R.drawable.rate,
            R.drawable.support,
            R.drawable.ticket,
            R.drawable.share,
            R.drawable.logout
    };
    /**
     * Row labels; the drawer click handler compares against these exact strings, so a label
     * changed here without its matching branch leaves that row only closing the drawer.
     */
    String[] slidertext = {
            "Credits",
            "My Team",
            "Review Us",
            "Policy",
            "Support",
            "Refer Friend",
            "Signout"
    };
    ImageButton layoutGiftWouchar, layoutTask, layoutMoreApps, layoutInvite;
    TextView txtAppbar, txtPoint, textEmail, txtName, txtPoint1;
    /**
     * Static copy of the last balance passed to updatePoint, shared across instances of this
     * activity.
     */
    public static String point;
    NavigationView navigationView;
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * 0 or 1, drawn once per onCreate to pick the interstitial ad unit.
     */
    int randomNum;
    /**
     * These four labels are filled by ButterKnife.bind through MainActivity_ViewBinding, not by
     * findViewById.
     */
    @BindView(R.id.txtGiftWouchar)
    TextView txtGiftWouchar;
    @BindView(R.id.txtTask)
    TextView txtTask;
    @BindView(R.id.txtMOreApps)
    TextView txtMOreApps;
    @BindView(R.id.txtInvite)
    TextView txtInvite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why the no-title and
        // fullscreen setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);


        // Binding must follow setContentView because the bound ids are looked up in the inflated
        // layout; the show methods called later need these labels.
        ButterKnife.bind(this);

        slideList = findViewById(R.id.slideList);

        layoutGiftWouchar = findViewById(R.id.layoutGiftWouchar);
        layoutTask = findViewById(R.id.layoutTask);
        layoutMoreApps = findViewById(R.id.layoutMoreApps);
        layoutInvite = findViewById(R.id.layoutInvite);
        Log.e(TAG, "onCreate wifi status: "+Preferences.getWiFiStatusPhone(getApplicationContext()) );

        txtAppbar = findViewById(R.id.txtAppbar);
        txtPoint = findViewById(R.id.txtPoint);


        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        // nextInt(2) yields 0 or 1 with equal odds, so the interstitial gets the first or second
        // stored full-screen ad unit id.
        randomNum = new Random().nextInt(2);

        mInterstitialAd = new PublisherInterstitialAd(this);
        if (randomNum == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randomNum == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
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

            }


        });


        navigationView = findViewById(R.id.nav_view);

        CustomSliderAdaptor adaptor = new CustomSliderAdaptor(MainActivity.this, img, slidertext);
        slideList.setAdapter(adaptor);
        // The handler works from the tapped position's label rather than getItem, which the
        // adapter leaves returning null. Example: position 3 gives Policy, which opens
        // SupportUsActivity.
        slideList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String tittle = slidertext[position];
                if (tittle.equalsIgnoreCase("Credits")) {
                    onclickCredits();
                } else if (tittle.equalsIgnoreCase("My Team")) {
                    showFriendList();
                } else if (tittle.equalsIgnoreCase("Review Us")) {
                    showRateUs();
                } else if (tittle.equalsIgnoreCase("Policy")) {
                    showSupport();
                } else if (tittle.equalsIgnoreCase("Support")) {
                    showRiseTicket();
                } else if (tittle.equalsIgnoreCase("Refer Friend")) {
                    showShare();
                } else if (tittle.equalsIgnoreCase("Signout")) {
                    showLogout();
                }
                // The drawer closes after every row tap, including Signout, whose dialog has
                // already been shown.
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
            }
        });

        // Menu text is white; the cast below relies on NavigationView's first child being its
        // NavigationMenuView, a RecyclerView that accepts the divider decoration.
        navigationView.setItemTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorWhite)));
        ((NavigationMenuView) navigationView.getChildAt(0)).addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        textEmail = findViewById(R.id.textEmail);
        txtName = findViewById(R.id.txtName);
        txtPoint1 = findViewById(R.id.txtPoint1);

        circularImageView = findViewById(R.id.imageViewProfile);
        // With no stored photo URL the image falls back to the bbay drawable, set as both
        // placeholder and error image; otherwise the stored URL is loaded with the same fallbacks.
        if (Application.preferences.getPhotoUrl().length() == 0) {
            Picasso.with(MainActivity.this).load(String.valueOf(getResources().getDrawable(R.drawable.bbay))).placeholder(getResources().getDrawable(R.drawable.bbay)).error(getResources().getDrawable(R.drawable.bbay)).into(circularImageView);
        } else {
            Picasso.with(MainActivity.this).load(Application.preferences.getPhotoUrl()).placeholder(getResources().getDrawable(R.drawable.bbay)).error(getResources().getDrawable(R.drawable.bbay)).into(circularImageView);
        }

        textEmail.setText(Application.preferences.getEmail());
        txtName.setText(Application.preferences.getF_UserName());


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer; syncState sets its icon
        // to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();


        // Adds TaskBanner as the first back stack entry, which onBackPressed treats as the last
        // screen.
        showTask();

        // All four buttons share onClick, which dispatches on view id.
        layoutGiftWouchar.setOnClickListener(this);
        layoutTask.setOnClickListener(this);
        layoutMoreApps.setOnClickListener(this);
        layoutInvite.setOnClickListener(this);
    }

    /**
     * Shares TaskBanner.SendMessageFriedn followed directly by the stored update link, with no
     * separator added, through the system chooser.
     */
    private void showShare() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink();
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    private void showRiseTicket() {
        Intent i = new Intent(this, ShowFeedbackActivity.class);
        startActivity(i);
    }

    private void showRateUs() {
        // Opens the stored update link in whatever app handles it; NEW_TASK starts the target in
        // its own task and NO_ANIMATION suppresses the transition.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Application.preferences.getAppUpdateLink()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    public void onclickCredits() {

        Intent intent = new Intent(this, CreaditHistoyActivity.class);
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutTask:
                showTask();
                break;
            // Unlike the other three, the gift button opens a separate activity instead of
            // replacing the content fragment.
            case R.id.layoutGiftWouchar:
                showGiftCard();
                break;
            case R.id.layoutMoreApps:
                showMOreApp();
                break;
            case R.id.layoutInvite:
                showSetting();
                break;
        }
    }

    /**
     * Highlights the invite label and shows InviteEarnFragmnet; updateAppbar also calls it when
     * that fragment becomes current.
     */
    private void showSetting() {
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.color_Black));
        txtTask.setTextColor(getResources().getColor(R.color.color_Black));
        txtMOreApps.setTextColor(getResources().getColor(R.color.color_Black));
        txtInvite.setTextColor(getResources().getColor(R.color.colorBlue));

        txtAppbar.setText("Invite & Earn");
        replaceFragment(new InviteEarnFragmnet(), InviteEarnFragmnet.class.getSimpleName());
    }

    /**
     * mutate gives this drawable its own state, so the SRC_IN filter, which repaints every
     * non-transparent pixel in newColor, does not reach other users of the same resource.
     */
    public Drawable changeDrawableColor(Context context, int icon, int newColor) {
        Drawable mDrawable = ContextCompat.getDrawable(context, icon).mutate();
        mDrawable.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
        return mDrawable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results to the fragment tagged TaskBanner, the same tag replaceFragment gives
        // it; the forward expects that fragment to be in the manager when a result arrives.
        TaskBanner someFragment = (TaskBanner) getSupportFragmentManager().findFragmentByTag("TaskBanner");
        someFragment.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both balance views are reloaded from Preferences each time the activity resumes,
        // replacing whatever updatePoint last set.
        txtPoint.setText(Application.preferences.getNetBalance());
        // Re-syncs the title and tab highlight with the fragment actually in R.id.content, for
        // instance undoing the gift label highlight set before NewGiftcardWouchar opened; a null
        // fragment changes nothing.
        updateAppbar(getSupportFragmentManager().findFragmentById(R.id.content));

        txtPoint1.setText(Application.preferences.getNetBalance());

    }

    /**
     * Shows TaskBanner under the Task title with the Task label blue; called at startup, from the
     * Task button and from updateAppbar.
     */
    private void showTask() {
        txtAppbar.setText("Task");
        replaceFragment(new TaskBanner(), TaskBanner.class.getSimpleName());

        txtGiftWouchar.setTextColor(getResources().getColor(R.color.color_Black));
        txtTask.setTextColor(getResources().getColor(R.color.colorBlue));
        txtMOreApps.setTextColor(getResources().getColor(R.color.color_Black));
        txtInvite.setTextColor(getResources().getColor(R.color.color_Black));
    }


    /**
     * Brings a fragment to the top by tag: popBackStackImmediate with flag 0 pops every entry
     * above the one named fragmentName, keeping that entry, and returns false when the name is not
     * on the stack or is already on top. Example: with stack TaskBanner, MoreappsFragmnet, showing
     * TaskBanner pops MoreappsFragmnet, returns true, and nothing new is added.
     */
    public void replaceFragment(Fragment fragment, String fragmentName) {
        FragmentManager fm = getSupportFragmentManager();
        //make sure not already exists
        boolean popped = fm.popBackStackImmediate(fragmentName, 0);
        Fragment fragmentPopped = fm.findFragmentByTag(fragmentName);
        // A transaction runs only when the tag was neither restored by popping nor already
        // present, as when it is on top; otherwise the passed instance is discarded. This leaves
        // the stack unchanged when updateAppbar calls back into the show method of the current
        // fragment.
        if (!popped && fragmentPopped == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content, fragment, fragmentName);
            // The entry is named with the tag so a later popBackStackImmediate can find it.
            ft.addToBackStack(fragmentName);
            // commit is asynchronous; the transaction runs on a later pass of the main thread.
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // One entry means only the TaskBanner added in onCreate remains, since popping with flag 0
        // never removes it; popping that would leave R.id.content empty, so the activity finishes
        // instead.
        if (fm.getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
            // The pop above is immediate, so findFragmentById already returns the fragment now
            // showing, whose title and tab are restored.
            updateAppbar(getSupportFragmentManager().findFragmentById(R.id.content));
        }
    }

    /**
     * Maps the current fragment's tag back to its show method; tags are class simple names from
     * replaceFragment. Any other tag, such as CreaditHistoyFragment's, leaves the title and colors
     * as they are.
     */
    private void updateAppbar(Fragment currentFragment) {
        if (currentFragment != null) {
            String currentFrag = currentFragment.getTag();
            if (currentFrag.equals(TaskBanner.class.getSimpleName())) {
                showTask();
            } else if (currentFrag.equals(MoreappsFragmnet.class.getSimpleName())) {
                showMOreApp();
            } else if (currentFrag.equals(InviteEarnFragmnet.class.getSimpleName())) {
                showSetting();
            }
        }
    }

    @Override
    public void updatePoint(String point) {
        MainActivity.point = point;
        txtPoint.setText(point);
        txtPoint1.setText(point);
    }

    private void showLogout() {
        final Dialog dialog_login = new Dialog(MainActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog_login.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_login.setContentView(R.layout.layout_dialog);
        TextView tv_prompt_message = dialog_login.findViewById(R.id.taxtMessage);
        TextView txtNo = dialog_login.findViewById(R.id.txtNo);
        txtNo.setVisibility(View.VISIBLE);
        tv_prompt_message.setText(R.string.r_u_sure_logout);

        dialog_login.show();

        TextView btn_ok = dialog_login.findViewById(R.id.txtOk);
        btn_ok.setText("Yes");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Yes marks the user logged out, clears the stored name and sets IsFromWhwre, then
                // starts GmailLoginActivity and finishes this activity so it leaves the back
                // stack.
                Application.preferences.setIsLogin("logout");
                Application.preferences.setF_UserName("");
                Application.preferences.setIsFromWhwre("1");

                Intent i = new Intent(MainActivity.this, GmailLoginActivity.class);
                startActivity(i);
                finish();

                dialog_login.dismiss();
            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog_login.dismiss();
            }
        });

    }

    private void showFriendList() {
        Intent intent = new Intent(this, FriendListActivity.class);
        startActivity(intent);
    }

    private void showSupport() {
        Intent intent = new Intent(this, SupportUsActivity.class);
        startActivity(intent);
    }

    private void showCreditHistory() {
        txtAppbar.setText("Credit History");
        replaceFragment(new CreaditHistoyFragment(), CreaditHistoyFragment.class.getSimpleName());
    }

    /**
     * Opens the gift card activity and turns the gift label blue; the content fragment stays as it
     * was, so onResume's updateAppbar resets the highlight on return.
     */
    private void showGiftCard() {
        Intent i = new Intent(this, NewGiftcardWouchar.class);
        startActivity(i);
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.colorBlue));
        txtTask.setTextColor(getResources().getColor(R.color.color_Black));
        txtMOreApps.setTextColor(getResources().getColor(R.color.color_Black));
        txtInvite.setTextColor(getResources().getColor(R.color.color_Black));
    }


    /**
     * Shows MoreappsFragmnet under the More Apps title and turns its label blue.
     */
    public void showMOreApp() {
        txtAppbar.setText("More Apps");
        replaceFragment(new MoreappsFragmnet(), MoreappsFragmnet.class.getSimpleName());
        txtAppbar.setText("More Apps");

        txtGiftWouchar.setTextColor(getResources().getColor(R.color.color_Black));
        txtTask.setTextColor(getResources().getColor(R.color.color_Black));
        txtMOreApps.setTextColor(getResources().getColor(R.color.colorBlue));
        txtInvite.setTextColor(getResources().getColor(R.color.color_Black));
    }

    /**
     * Drawer list adapter over the parallel icon and label arrays; the count comes from the
     * labels, so img needs at least as many entries.
     */
    private class CustomSliderAdaptor extends BaseAdapter {

        private final MainActivity mainActivity;
        private final int[] img;
        private final String[] slidertext;

        public CustomSliderAdaptor(MainActivity mainActivity, int[] img, String[] slidertext) {
            this.mainActivity = mainActivity;
            this.img = img;
            this.slidertext = slidertext;
        }

        @Override
        public int getCount() {
            return slidertext.length;
        }

        /**
         * getItem and getItemId return null and 0; the click handler relies only on position.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            LayoutInflater layoutInflater = LayoutInflater.from(mainActivity);

            View v = layoutInflater.inflate(R.layout.layout_custom_slider, null);
            TextView txtName = v.findViewById(R.id.txtName);
            ImageView img_lvw = v.findViewById(R.id.imgSlideVide);
            LinearLayout linearLayout = v.findViewById(R.id.layoutView);
            // layoutView is shown only at odd positions 1, 3 and 5, that is My Team, Policy and
            // Refer Friend; other rows keep the layout's own visibility.
            if (i % 2 != 0) {
                Log.e(TAG, "getView come ");
                linearLayout.setVisibility(View.VISIBLE);
            }

            img_lvw.setImageResource(img[i]);
            txtName.setText(slidertext[i]);

            return v;
        }
    }
}
