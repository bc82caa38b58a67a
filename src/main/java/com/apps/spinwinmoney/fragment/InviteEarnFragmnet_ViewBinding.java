/*
 * Generated view binding for InviteEarnFragmnet. Its constructor looks up each required view in
 * the inflated source, writes it into the fragment's fields, and wires clicks on the code and
 * share views to onclickInviteCode and onclickInviteYourFriend. unbind reverses this by nulling
 * the fields and removing both click listeners. It can run only once per binding.
 */
package com.apps.spinwinmoney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.spinwinmoney.R;

public class InviteEarnFragmnet_ViewBinding<T extends InviteEarnFragmnet> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove this view's click listener after the target's fields are
   * cleared.
   */
  private View txtInviteCodeView;

  private View btnInviteYourFriendView;

  @UiThread
  public InviteEarnFragmnet_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing from the layout or the view isn't a
    // TextView.
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
    target.imgBackList = Utils.findRequiredViewAsType(source, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    // The view is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.txtInviteCode, "field 'txtInviteCode' and method 'onclickInviteCode'");
    target.txtInviteCode = Utils.castView(view, R.id.txtInviteCode, "field 'txtInviteCode'", TextView.class);
    txtInviteCodeView = view;
    // DebouncingOnClickListener ignores clicks that come in too quickly after one already handled,
    // so a double tap copies the code only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickInviteCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInviteYourFriend, "field 'btnInviteYourFriend' and method 'onclickInviteYourFriend'");
    target.btnInviteYourFriend = Utils.castView(view, R.id.btnInviteYourFriend, "field 'btnInviteYourFriend'", TextView.class);
    btnInviteYourFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickInviteYourFriend();
      }
    });
    target.txtNotice = Utils.findRequiredViewAsType(source, R.id.txtNotice, "field 'txtNotice'", TextView.class);
    target.layoutViewAdd = Utils.findRequiredView(source, R.id.layoutViewAdd, "field 'layoutViewAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtAppbarList = null;
    target.imgBackList = null;
    target.txtInviteCode = null;
    target.btnInviteYourFriend = null;
    target.txtNotice = null;
    target.layoutViewAdd = null;

    // Clearing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the fragment alive.
    txtInviteCodeView.setOnClickListener(null);
    txtInviteCodeView = null;
    btnInviteYourFriendView.setOnClickListener(null);
    btnInviteYourFriendView = null;

    this.target = null;
  }
}
