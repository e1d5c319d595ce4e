package com.jaldanix.www.agricet2018.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class Notifications_ViewBinding implements Unbinder {
  private Notifications target;

  /**
   * Searches the window's decor view, so it finds recycler_view only after setContentView has run.
   */
  public Notifications_ViewBinding(Notifications target) {
    this(target, target.getWindow().getDecorView());
  }

  public Notifications_ViewBinding(Notifications target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Single use: it clears recyclerView, and a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    Notifications target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
