/*
 * Assigns Items' RecyclerView from the layout and clears it in unbind; calling unbind twice
 * throws.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class Items_ViewBinding implements Unbinder {
  private Items target;

  /**
   * Uses the window's decor view as the lookup root.
   */
  public Items_ViewBinding(Items target) {
    this(target, target.getWindow().getDecorView());
  }

  public Items_ViewBinding(Items target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Items target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
