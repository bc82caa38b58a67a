/*
 * Binds CreaditHistoyActivity's listView, imgBackList and txtAppbarList from the given root view
 * and sends debounced taps on imgBackList to onclickBack. unbind nulls those fields, detaches the
 * listener and clears the target, so calling it twice throws.
 */
package com.apps.spinwinmoney.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.spinwinmoney.R;

public class CreaditHistoyActivity_ViewBinding<T extends CreaditHistoyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back listener after the target's imgBackList field is nulled.
   */
  private View imgBackListView;

  @UiThread
  public CreaditHistoyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgBackList, "field 'imgBackList' and method 'onclickBack'");
    target.imgBackList = Utils.castView(view, R.id.imgBackList, "field 'imgBackList'", ImageView.class);
    imgBackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickBack();
      }
    });
    target.txtAppbarList = Utils.findRequiredViewAsType(source, R.id.txtAppbarList, "field 'txtAppbarList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.imgBackList = null;
    target.txtAppbarList = null;

    imgBackListView.setOnClickListener(null);
    imgBackListView = null;

    // Cleared last, so a second call fails the check above.
    this.target = null;
  }
}
