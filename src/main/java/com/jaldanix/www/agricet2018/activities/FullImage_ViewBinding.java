/*
 * Fills and clears FullImage's imageView field. The constructor looks up full_img, in the window's
 * decor view unless a root view is given, and unbind nulls the field once.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class FullImage_ViewBinding implements Unbinder {
  private FullImage target;

  public FullImage_ViewBinding(FullImage target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullImage_ViewBinding(FullImage target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.full_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullImage target = this.target;
    // Target is cleared first, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
