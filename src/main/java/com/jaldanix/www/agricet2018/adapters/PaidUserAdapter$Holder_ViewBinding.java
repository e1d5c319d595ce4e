/*
 * Connects a PaidUserAdapter.Holder to the eleven views of one paid-user row: ten text views and
 * one circular picture view. Each view is found by id inside source and stored in the holder's
 * field. unbind reverses this by clearing the same eleven fields and dropping the holder
 * reference. The holder's ButterKnife.bind call reaches this constructor, so the fields are ready
 * before onBindViewHolder writes to them.
 */
package com.jaldanix.www.agricet2018.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaidUserAdapter$Holder_ViewBinding implements Unbinder {
  private PaidUserAdapter.Holder target;

  @UiThread
  public PaidUserAdapter$Holder_ViewBinding(PaidUserAdapter.Holder target, View source) {
    this.target = target;

    target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
    target.user_paid_on = Utils.findRequiredViewAsType(source, R.id.user_paid_on, "field 'user_paid_on'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.pkg_price = Utils.findRequiredViewAsType(source, R.id.pkg_price, "field 'pkg_price'", TextView.class);
    target.pkg_paid = Utils.findRequiredViewAsType(source, R.id.pkg_paid, "field 'pkg_paid'", TextView.class);
    target.pkg_discount = Utils.findRequiredViewAsType(source, R.id.pkg_discount, "field 'pkg_discount'", TextView.class);
    target.pkg_code = Utils.findRequiredViewAsType(source, R.id.pkg_code, "field 'pkg_code'", TextView.class);
    target.pkg_order = Utils.findRequiredViewAsType(source, R.id.pkg_order, "field 'pkg_order'", TextView.class);
    target.pkg_txn = Utils.findRequiredViewAsType(source, R.id.pkg_txn, "field 'pkg_txn'", TextView.class);
    // The picture view is looked up as CircleImageView, so the view with id user_img must be of
    // that class or the lookup throws.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidUserAdapter.Holder target = this.target;
    // A binding can be cleared only once; this check turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_id = null;
    target.user_paid_on = null;
    target.user_name = null;
    target.user_phone = null;
    target.pkg_price = null;
    target.pkg_paid = null;
    target.pkg_discount = null;
    target.pkg_code = null;
    target.pkg_order = null;
    target.pkg_txn = null;
    target.circleImageView = null;
  }
}
