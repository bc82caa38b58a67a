/*
 * Binds TodayOfferActivi's annotated fields to views in the given layout and routes clicks on
 * three of them to its handlers. All lookups happen in the constructor. unbind clears every
 * assigned field and removes the three listeners, and it may be called only once.
 */
package com.apps.spinwinmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.spinwinmoney.R;

/**
 * The fields it assigns must stay non-private in TodayOfferActivi, because this class writes them
 * directly from the same package.
 */
public class TodayOfferActivi_ViewBinding<T extends TodayOfferActivi> implements Unbinder {
    protected T target;

    /**
     * These three views are the clickable ones; they are kept so that unbind can remove their
     * listeners.
     */
    private View imgBackListView;

    private View btnAppInstallView;

    private View btnTestView;

    /**
     * Must run on the main thread; any missing required id throws an IllegalStateException naming
     * the field.
     */
    @UiThread
    public TodayOfferActivi_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are assigned by typed lookup alone, and no reference to
        // them is kept.
        target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
        target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
        imgBackListView = view;
        // Debouncing drops rapid repeat taps, so back cancels the timer and finishes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickBack();
            }
        });
        target.txtInformtation = Utils.findRequiredViewAsType(source, R.id.txtInformtation, "field 'txtInformtation'", TextView.class);
        target.txtAdvertisetext = Utils.findRequiredViewAsType(source, R.id.txtAdvertisetext, "field 'txtAdvertisetext'", TextView.class);
        target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
        target.watch_video = Utils.findRequiredViewAsType(source, R.id.watch_video, "field 'watch_video'", TextView.class);
        target.layoutViewAdd = Utils.findRequiredViewAsType(source, R.id.layoutViewAdd, "field 'layoutViewAdd'", LinearLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnAppInstall, "field 'btnAppInstall' and method 'onclickInstall'");
        target.btnAppInstall = Utils.castView(view, R.id.btnAppInstall, "field 'btnAppInstall'", Button.class);
        btnAppInstallView = view;
        // Forwards to onclickInstall, which shows the interstitial only if it has loaded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickInstall();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTest, "field 'btnTest' and method 'onclickTest'");
        target.btnTest = Utils.castView(view, R.id.btnTest, "field 'btnTest'", Button.class);
        btnTestView = view;
        // Forwards to onclickTest, which starts install polling and opens the stored update link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclickTest();
            }
        });
    }

    /**
     * Subclasses that override this must call super so that these bindings are released too.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtAppbarList = null;
        target.imgBackList = null;
        target.txtInformtation = null;
        target.txtAdvertisetext = null;
        target.fl_adplaceholder = null;
        target.watch_video = null;
        target.layoutViewAdd = null;
        target.layoutMain = null;
        target.btnAppInstall = null;
        target.btnTest = null;

        // Removing the listeners drops the views' references back to the activity.
        imgBackListView.setOnClickListener(null);
        imgBackListView = null;
        btnAppInstallView.setOnClickListener(null);
        btnAppInstallView = null;
        btnTestView.setOnClickListener(null);
        btnTestView = null;

        this.target = null;
    }
}
