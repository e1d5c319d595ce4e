/*
 * Binds QuizAdmin's RecyclerView field to the view with id rv_result and releases it again. The
 * one-argument constructor searches the activity's whole window through its decor view. unbind
 * clears the field, and a second call throws IllegalStateException.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class QuizAdmin_ViewBinding implements Unbinder {
  private QuizAdmin target;

  public QuizAdmin_ViewBinding(QuizAdmin target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuizAdmin_ViewBinding(QuizAdmin target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuizAdmin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
