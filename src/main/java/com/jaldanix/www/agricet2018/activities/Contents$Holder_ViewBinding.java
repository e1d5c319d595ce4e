/*
 * Binds the two TextViews of one chapter row, using the row's item view as root. Holder's
 * ButterKnife.bind(this, itemView) creates it, so unlike the activity bindings it has only the
 * two-argument constructor.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class Contents$Holder_ViewBinding implements Unbinder {
  private Contents.Holder target;

  public Contents$Holder_ViewBinding(Contents.Holder target, View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.ch_num, "field 'tv_num'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.ch_name, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    Contents.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.textView = null;
  }
}
