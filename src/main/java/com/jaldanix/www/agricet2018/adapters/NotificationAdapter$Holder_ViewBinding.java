/*
 * Fills a NotificationAdapter.Holder's four view fields from one inflated row by id lookup, and
 * unbind empties them again. The holder's ButterKnife.bind call reaches this constructor, so the
 * fields are set before its click listener is attached.
 */
package com.jaldanix.www.agricet2018.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class NotificationAdapter$Holder_ViewBinding implements Unbinder {
  private NotificationAdapter.Holder target;

  @UiThread
  public NotificationAdapter$Holder_ViewBinding(NotificationAdapter.Holder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_notify, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.Holder target = this.target;
    // Unbind works once per binding: target is nulled just below, so a second call throws at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_msg = null;
    target.tv_time = null;
    target.imageView = null;
  }
}
