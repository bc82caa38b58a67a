/*
 * Wires a MoreappsFragmnet to its inflated layout: the constructor finds the RecyclerView with id
 * recycler_view1 inside source and stores it in the fragment's field, and unbind nulls both that
 * field and the target.
 */
package com.apps.spinwinmoney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.spinwinmoney.R;

public class MoreappsFragmnet_ViewBinding<T extends MoreappsFragmnet> implements Unbinder {
  protected T target;

  @UiThread
  public MoreappsFragmnet_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view1 = null;

    this.target = null;
  }
}
