/*
 * Connects a TaskBanner's view fields and click handlers to a given root view and later
 * disconnects them. The constructor looks up each required view by ID, casts it to the field's
 * type and stores it on the target. For the ten clickable layouts it also keeps the view and
 * attaches a debouncing listener that forwards to a target method. unbind undoes all of this
 * exactly once: it clears the target's fields, detaches the listeners through the kept views, and
 * throws if it is called again.
 */
package com.apps.spinwinmoney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.spinwinmoney.R;

/**
 * Generic over T so the same binding serves TaskBanner and its subclasses. It writes to the
 * target's fields directly, so those fields must be visible from this package.
 */
public class TaskBanner_ViewBinding<T extends TaskBanner> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Views are kept here as well as on the target so unbind can still remove their listeners after
   * the target fields are nulled.
   */
  private View btnDailyCheckInView;

  private View btnHotOfferView;

  private View btnQuizView;

  private View btnTodayOfferView;

  private View btnRateUsView;

  private View btnFbShareView;

  private View btnWhatsUpShareView;

  private View btnYouTubeView;

  private View btnInputFriendCodeView;

  private View btnInviteEarnView;

  @UiThread
  public TaskBanner_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this ID. The description string names the field and
    // method and is used in that error message.
    view = Utils.findRequiredView(source, R.id.btnDailyCheckIn, "field 'btnDailyCheckIn' and method 'onclickbtnDailyCheckIn'");
    // castView fails with a message naming the field if the view is not a LinearLayout.
    target.btnDailyCheckIn = Utils.castView(view, R.id.btnDailyCheckIn, "field 'btnDailyCheckIn'", LinearLayout.class);
    btnDailyCheckInView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all such listeners, so
    // a second tap on any of these buttons before the flag is re-posted is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnDailyCheckIn();
      }
    });
    // The hot offer button forwards to onclickGames, a method not named after the button.
    view = Utils.findRequiredView(source, R.id.btnHotOffer, "field 'btnHotOffer' and method 'onclickGames'");
    target.btnHotOffer = Utils.castView(view, R.id.btnHotOffer, "field 'btnHotOffer'", LinearLayout.class);
    btnHotOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickGames();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuiz, "field 'btnQuiz' and method 'onclickbtnQuiz'");
    target.btnQuiz = Utils.castView(view, R.id.btnQuiz, "field 'btnQuiz'", LinearLayout.class);
    btnQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnQuiz();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTodayOffer, "field 'btnTodayOffer' and method 'onclickbtnTodayOffer'");
    target.btnTodayOffer = Utils.castView(view, R.id.btnTodayOffer, "field 'btnTodayOffer'", LinearLayout.class);
    btnTodayOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnTodayOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRateUs, "field 'btnRateUs' and method 'onclickbtnRateUs'");
    target.btnRateUs = Utils.castView(view, R.id.btnRateUs, "field 'btnRateUs'", LinearLayout.class);
    btnRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnRateUs();
      }
    });
    // The share and video buttons below each forward to their own handler on the target.
    view = Utils.findRequiredView(source, R.id.btnFbShare, "field 'btnFbShare' and method 'onclickFbShare'");
    target.btnFbShare = Utils.castView(view, R.id.btnFbShare, "field 'btnFbShare'", LinearLayout.class);
    btnFbShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickFbShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWhatsUpShare, "field 'btnWhatsUpShare' and method 'onclickWhatsUpShare'");
    target.btnWhatsUpShare = Utils.castView(view, R.id.btnWhatsUpShare, "field 'btnWhatsUpShare'", LinearLayout.class);
    btnWhatsUpShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickWhatsUpShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYouTube, "field 'btnYouTube' and method 'onclickYouTube'");
    target.btnYouTube = Utils.castView(view, R.id.btnYouTube, "field 'btnYouTube'", LinearLayout.class);
    btnYouTubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickYouTube();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInputFriendCode, "field 'btnInputFriendCode' and method 'onclickInputFriendCode'");
    target.btnInputFriendCode = Utils.castView(view, R.id.btnInputFriendCode, "field 'btnInputFriendCode'", LinearLayout.class);
    btnInputFriendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickInputFriendCode();
      }
    });
    // The invite button forwards to onclickEarn.
    view = Utils.findRequiredView(source, R.id.btnInviteEarn, "field 'btnInviteEarn' and method 'onclickEarn'");
    target.btnInviteEarn = Utils.castView(view, R.id.btnInviteEarn, "field 'btnInviteEarn'", LinearLayout.class);
    btnInviteEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickEarn();
      }
    });
    // These three views get no listener; findRequiredViewAsType does the lookup and the type check
    // in one call.
    target.layoutFbShare = Utils.findRequiredViewAsType(source, R.id.layoutFbShare, "field 'layoutFbShare'", RelativeLayout.class);
    target.layoutAllButton = Utils.findRequiredViewAsType(source, R.id.layoutAllButton, "field 'layoutAllButton'", LinearLayout.class);
    target.txtMesgaeBalance = Utils.findRequiredViewAsType(source, R.id.txtMesgaeBalance, "field 'txtMesgaeBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the null check and the field clearing work on the same reference.
    T target = this.target;
    // A second unbind, or an unbind after clearing, fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields stops the target from holding views after its layout is gone.
    target.btnDailyCheckIn = null;
    target.btnHotOffer = null;
    target.btnQuiz = null;
    target.btnTodayOffer = null;
    target.btnRateUs = null;
    target.btnFbShare = null;
    target.btnWhatsUpShare = null;
    target.btnYouTube = null;
    target.btnInputFriendCode = null;
    target.btnInviteEarn = null;
    target.layoutFbShare = null;
    target.layoutAllButton = null;
    target.txtMesgaeBalance = null;

    // Listeners are removed through the kept view fields, since the target fields above are
    // already null.
    btnDailyCheckInView.setOnClickListener(null);
    btnDailyCheckInView = null;
    btnHotOfferView.setOnClickListener(null);
    btnHotOfferView = null;
    btnQuizView.setOnClickListener(null);
    btnQuizView = null;
    btnTodayOfferView.setOnClickListener(null);
    btnTodayOfferView = null;
    btnRateUsView.setOnClickListener(null);
    btnRateUsView = null;
    btnFbShareView.setOnClickListener(null);
    btnFbShareView = null;
    btnWhatsUpShareView.setOnClickListener(null);
    btnWhatsUpShareView = null;
    btnYouTubeView.setOnClickListener(null);
    btnYouTubeView = null;
    btnInputFriendCodeView.setOnClickListener(null);
    btnInputFriendCodeView = null;
    btnInviteEarnView.setOnClickListener(null);
    btnInviteEarnView = null;

    // Marks the binding as cleared so the check at the top rejects any later call.
    this.target = null;
  }
}
