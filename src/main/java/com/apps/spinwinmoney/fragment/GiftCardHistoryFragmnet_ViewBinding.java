/*
 * Binds the fragment's list, empty-history message and background layout fields to views found by
 * id in the given root, and clears them on unbind. The constructor must run before those fields
 * are used. unbind may run only once, because the second call finds target null and throws.
 */
package com.apps.spinwinmoney.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.spinwinmoney.R;

public class GiftCardHistoryFragmnet_ViewBinding<T extends GiftCardHistoryFragmnet> implements Unbinder {
  protected T target;

  @UiThread
  public GiftCardHistoryFragmnet_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, naming the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.txtGiftCardMessage = Utils.findRequiredViewAsType(source, R.id.txtGiftCardMessage, "field 'txtGiftCardMessage'", TextView.class);
    target.layoutbg = Utils.findRequiredViewAsType(source, R.id.layoutbg, "field 'layoutbg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.txtGiftCardMessage = null;
    target.layoutbg = null;

    this.target = null;
  }
}
