/*
 * Binds the recycler_view view, found in the activity's decor view or in a given source view, to
 * PaidUsersActivity.recyclerView, and clears that field again on unbind.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class PaidUsersActivity_ViewBinding implements Unbinder {
  private PaidUsersActivity target;

  public PaidUsersActivity_ViewBinding(PaidUsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaidUsersActivity_ViewBinding(PaidUsersActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaidUsersActivity target = this.target;
    // Clearing target makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
