/*
 * Connects ColorQuizActivity's view fields to views found under a root view, and sends taps on
 * imgBackList and the sixteen btn image views to the activity's handler methods. The constructor
 * looks up each required view by id, casts it, stores it on the target and, for clickable views,
 * keeps a private reference and attaches a listener. unbind reverses this: it nulls the target's
 * fields, detaches each listener and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.apps.spinwinmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.spinwinmoney.R;

public class ColorQuizActivity_ViewBinding<T extends ColorQuizActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null after unbind, and unbind relies on
   * that to detect a repeated call.
   */
  protected T target;

  /**
   * Each clickable view is also held here so unbind can detach its listener after the matching
   * field on the target has already been nulled.
   */
  private View imgBackListView;

  private View btnAquaView;

  private View btnPinkView;

  private View btnNaviBlueView;

  private View btnRedView;

  private View btnSilverView;

  private View btnOliveView;

  private View btnPurpleView;

  private View btnTealView;

  private View btnGreenView;

  private View btnMaroonView;

  private View btnGreyView;

  private View btnLimeView;

  private View btnBlueView;

  private View btnYellowView;

  private View btnBlackView;

  private View btnPeatchView;

  @UiThread
  public ColorQuizActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textQuestion = Utils.findRequiredViewAsType(source, R.id.textQuestion, "field 'textQuestion'", TextView.class);
    target.chooseBtn = Utils.findRequiredViewAsType(source, R.id.chooseBtn, "field 'chooseBtn'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    // One local is reused for every clickable view: it is found once, cast into the target's
    // field, kept in the private reference, then given its listener.
    View view;
    // The description names both the field and the handler method because this single lookup
    // serves both bindings.
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    imgBackListView = view;
    // DebouncingOnClickListener forwards to doClick but drops taps that arrive in quick
    // succession, so one fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickBack();
      }
    });
    target.layoutSlide = Utils.findRequiredViewAsType(source, R.id.layoutSlide, "field 'layoutSlide'", LinearLayout.class);
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layoutQuestion, "field 'layoutQuestion'", LinearLayout.class);
    target.txtRightAns = Utils.findRequiredViewAsType(source, R.id.txtRightAns, "field 'txtRightAns'", TextView.class);
    // Handler names do not all follow the btn field names (btnAqua calls onclickAqa), so renaming
    // a handler in the activity means changing the matching call here.
    view = Utils.findRequiredView(source, R.id.btnAqua, "field 'btnAqua' and method 'onclickAqa'");
    target.btnAqua = Utils.castView(view, R.id.btnAqua, "field 'btnAqua'", ImageView.class);
    btnAquaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickAqa();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPink, "field 'btnPink' and method 'onclickPink'");
    target.btnPink = Utils.castView(view, R.id.btnPink, "field 'btnPink'", ImageView.class);
    btnPinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickPink();
      }
    });
    // Each button gets its own anonymous listener that captures the final target, so the handler
    // runs on the activity passed to the constructor.
    view = Utils.findRequiredView(source, R.id.btnNaviBlue, "field 'btnNaviBlue' and method 'onclickbtnNaviBlue'");
    target.btnNaviBlue = Utils.castView(view, R.id.btnNaviBlue, "field 'btnNaviBlue'", ImageView.class);
    btnNaviBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnNaviBlue();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRed, "field 'btnRed' and method 'onclickbtnRed'");
    target.btnRed = Utils.castView(view, R.id.btnRed, "field 'btnRed'", ImageView.class);
    btnRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnRed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSilver, "field 'btnSilver' and method 'onclickbtnSilver'");
    target.btnSilver = Utils.castView(view, R.id.btnSilver, "field 'btnSilver'", ImageView.class);
    btnSilverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnSilver();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOlive, "field 'btnOlive' and method 'onclickbtnOlive'");
    target.btnOlive = Utils.castView(view, R.id.btnOlive, "field 'btnOlive'", ImageView.class);
    btnOliveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnOlive();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPurple, "field 'btnPurple' and method 'onclickbtnPurple'");
    target.btnPurple = Utils.castView(view, R.id.btnPurple, "field 'btnPurple'", ImageView.class);
    btnPurpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnPurple();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTeal, "field 'btnTeal' and method 'onclickbtnTeal'");
    target.btnTeal = Utils.castView(view, R.id.btnTeal, "field 'btnTeal'", ImageView.class);
    btnTealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnTeal();
      }
    });
    // Same pattern as the buttons above: required lookup, cast to ImageView, reference kept,
    // debounced listener calling one handler on the target.
    view = Utils.findRequiredView(source, R.id.btnGreen, "field 'btnGreen' and method 'onclickbtnGreen'");
    target.btnGreen = Utils.castView(view, R.id.btnGreen, "field 'btnGreen'", ImageView.class);
    btnGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnGreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMaroon, "field 'btnMaroon' and method 'onclickbtnMaroon'");
    target.btnMaroon = Utils.castView(view, R.id.btnMaroon, "field 'btnMaroon'", ImageView.class);
    btnMaroonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnMaroon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGrey, "field 'btnGrey' and method 'onclickbtnGrey'");
    target.btnGrey = Utils.castView(view, R.id.btnGrey, "field 'btnGrey'", ImageView.class);
    btnGreyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnGrey();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLime, "field 'btnLime' and method 'onclickbtnLime'");
    target.btnLime = Utils.castView(view, R.id.btnLime, "field 'btnLime'", ImageView.class);
    btnLimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnLime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlue, "field 'btnBlue' and method 'onclickbtnBlue'");
    target.btnBlue = Utils.castView(view, R.id.btnBlue, "field 'btnBlue'", ImageView.class);
    btnBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnBlue();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYellow, "field 'btnYellow' and method 'onclickbtnYellow'");
    target.btnYellow = Utils.castView(view, R.id.btnYellow, "field 'btnYellow'", ImageView.class);
    btnYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnYellow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlack, "field 'btnBlack' and method 'onclickbtnBlack'");
    target.btnBlack = Utils.castView(view, R.id.btnBlack, "field 'btnBlack'", ImageView.class);
    btnBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnBlack();
      }
    });
    // btnPeatch is the last clickable view bound; its reference is cleared last in unbind.
    view = Utils.findRequiredView(source, R.id.btnPeatch, "field 'btnPeatch' and method 'onclickbtnPeatch'");
    target.btnPeatch = Utils.castView(view, R.id.btnPeatch, "field 'btnPeatch'", ImageView.class);
    btnPeatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickbtnPeatch();
      }
    });
  }

  /**
   * Callers must not use the target's bound fields afterwards, because every one of them is set to
   * null here.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets this check reject a second call before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds the view tree once bindings are
    // cleared.
    target.textQuestion = null;
    target.chooseBtn = null;
    target.layoutMain = null;
    target.txtAppbarList = null;
    target.imgBackList = null;
    target.layoutSlide = null;
    target.layoutQuestion = null;
    target.txtRightAns = null;
    target.btnAqua = null;
    target.btnPink = null;
    target.btnNaviBlue = null;
    target.btnRed = null;
    target.btnSilver = null;
    target.btnOlive = null;
    target.btnPurple = null;
    target.btnTeal = null;
    target.btnGreen = null;
    target.btnMaroon = null;
    target.btnGrey = null;
    target.btnLime = null;
    target.btnBlue = null;
    target.btnYellow = null;
    target.btnBlack = null;
    target.btnPeatch = null;

    // Listeners are removed through the private references, because the target's fields were
    // nulled above; each listener captures the target, so detaching it also drops that reference.
    imgBackListView.setOnClickListener(null);
    imgBackListView = null;
    btnAquaView.setOnClickListener(null);
    btnAquaView = null;
    btnPinkView.setOnClickListener(null);
    btnPinkView = null;
    btnNaviBlueView.setOnClickListener(null);
    btnNaviBlueView = null;
    btnRedView.setOnClickListener(null);
    btnRedView = null;
    btnSilverView.setOnClickListener(null);
    btnSilverView = null;
    btnOliveView.setOnClickListener(null);
    btnOliveView = null;
    btnPurpleView.setOnClickListener(null);
    btnPurpleView = null;
    btnTealView.setOnClickListener(null);
    btnTealView = null;
    btnGreenView.setOnClickListener(null);
    btnGreenView = null;
    btnMaroonView.setOnClickListener(null);
    btnMaroonView = null;
    btnGreyView.setOnClickListener(null);
    btnGreyView = null;
    btnLimeView.setOnClickListener(null);
    btnLimeView = null;
    btnBlueView.setOnClickListener(null);
    btnBlueView = null;
    btnYellowView.setOnClickListener(null);
    btnYellowView = null;
    btnBlackView.setOnClickListener(null);
    btnBlackView = null;
    // The last listener is detached here; the target itself is cleared only after every view has
    // been released.
    btnPeatchView.setOnClickListener(null);
    btnPeatchView = null;

    // Clearing target last is what makes any later unbind fail the check at the top.
    this.target = null;
  }
}
