/*
 * Binds Result's recyclerView from the rv_result id, in the window's decor view or in a given
 * view, and unbind() clears it once.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class Result_ViewBinding implements Unbinder {
  private Result target;

  public Result_ViewBinding(Result target) {
    // Searches the whole window, so Result must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public Result_ViewBinding(Result target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Result target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
