/*
 * Binds QuizContents' recyclerView from the recycler_view id and clears it in unbind(), which
 * throws if called a second time.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class QuizContents_ViewBinding implements Unbinder {
  private QuizContents target;

  public QuizContents_ViewBinding(QuizContents target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuizContents_ViewBinding(QuizContents target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuizContents target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
