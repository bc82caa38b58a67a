/*
 * Wires a FeddBackHistoryFragment to its inflated layout: the constructor looks up the
 * layoutAppbar view inside source and stores it in the fragment's field, and unbind nulls both
 * that field and the target.
 */
package com.apps.spinwinmoney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.spinwinmoney.R;

public class FeddBackHistoryFragment_ViewBinding<T extends FeddBackHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FeddBackHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layoutAppbar, "field 'layoutAppbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutAppbar = null;

    this.target = null;
  }
}
