/*
 * Binds SupportUsActivity's annotated fields to views in the given layout and routes clicks on
 * five of them to its handler methods. The constructor performs every lookup at once and fails if
 * a required id is absent. unbind reverses all of it, and it may be called only once.
 */
package com.apps.spinwinmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.spinwinmoney.R;

/**
 * The activity's annotated fields are package-visible so that this class, in the same package, can
 * assign them directly.
 */
public class SupportUsActivity_ViewBinding<T extends SupportUsActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept so that unbind can remove its listener even after the target's
     * fields have been cleared.
     */
    private View imgBackListView;

    private View layoutfaqView;

    private View layoutprivacyView;

    private View layoutfeedbackView;

    private View layoutaboutusView;

    /**
     * Must run on the main thread, because it touches views and sets listeners on them.
     */
    @UiThread
    public SupportUsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting this description if the id is
        // missing, so a layout that drops a view fails when the screen opens rather than later.
        view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'backClick'");
        target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
        imgBackListView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on back calls backClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backClick();
            }
        });
        // The faq row calls loginOnClick, which starts the FAQ screen.
        view = Utils.findRequiredView(source, R.id.layoutfaq, "field 'layoutfaq' and method 'loginOnClick'");
        target.layoutfaq = Utils.castView(view, R.id.layoutfaq, "field 'layoutfaq'", RelativeLayout.class);
        layoutfaqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.loginOnClick();
            }
        });
        // The privacy row and the about-us row both start the privacy-policy screen, with
        // different extras.
        view = Utils.findRequiredView(source, R.id.layoutprivacy, "field 'layoutprivacy' and method 'aboutUsClick'");
        target.layoutprivacy = Utils.castView(view, R.id.layoutprivacy, "field 'layoutprivacy'", RelativeLayout.class);
        layoutprivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.aboutUsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutaboutus, "field 'layoutaboutus' and method 'contactUsClick'");
        target.layoutaboutus = Utils.castView(view, R.id.layoutaboutus, "field 'layoutaboutus'", RelativeLayout.class);
        layoutaboutusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.contactUsClick();
            }
        });
        // The feedback row calls franchisingClick.
        view = Utils.findRequiredView(source, R.id.layoutfeedback, "field 'layoutfeedback' and method 'franchisingClick'");
        target.layoutfeedback = Utils.castView(view, R.id.layoutfeedback, "field 'layoutfeedback'", RelativeLayout.class);
        layoutfeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.franchisingClick();
            }
        });
        // The title has no click handler, so only its typed field is assigned and no view
        // reference is kept.
        target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    }

    /**
     * Subclasses that override this must call super so that these bindings are also released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding is released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBackList = null;
        target.layoutfaq = null;
        target.layoutprivacy = null;
        target.layoutaboutus = null;
        target.layoutfeedback = null;
        target.txtAppbarList = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        imgBackListView.setOnClickListener(null);
        imgBackListView = null;
        layoutfaqView.setOnClickListener(null);
        layoutfaqView = null;
        layoutprivacyView.setOnClickListener(null);
        layoutprivacyView = null;
        layoutaboutusView.setOnClickListener(null);
        layoutaboutusView = null;
        layoutfeedbackView.setOnClickListener(null);
        layoutfeedbackView = null;

        // Clearing target last is what arms the double-call check above.
        this.target = null;
    }
}
