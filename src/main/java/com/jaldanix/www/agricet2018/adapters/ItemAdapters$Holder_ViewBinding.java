/*
 * Connects an ItemAdapters.Holder to the views of one item row. The constructor looks up each view
 * by id inside source and stores it in the holder's matching field, and unbind later clears those
 * fields. The holder's ButterKnife.bind call reaches this constructor, so the buttons exist before
 * their click listeners are set.
 */
package com.jaldanix.www.agricet2018.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class ItemAdapters$Holder_ViewBinding implements Unbinder {
  private ItemAdapters.Holder target;

  @UiThread
  public ItemAdapters$Holder_ViewBinding(ItemAdapters.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name goes into that error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'img'", ImageView.class);
    target.tv_eng = Utils.findRequiredViewAsType(source, R.id.item_eng, "field 'tv_eng'", TextView.class);
    target.tv_kn = Utils.findRequiredViewAsType(source, R.id.item_kn, "field 'tv_kn'", TextView.class);
    target.l_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'l_edit'", LinearLayout.class);
    target.l_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'l_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAdapters.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_eng = null;
    target.tv_kn = null;
    target.l_edit = null;
    target.l_delete = null;
  }
}
