/*
 * Binds a QuizContents.Holder row to its views: the constructor looks up the number and name
 * TextViews by id inside the row's view and stores them in the holder, and unbind() drops both
 * again.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class QuizContents$Holder_ViewBinding implements Unbinder {
  private QuizContents.Holder target;

  public QuizContents$Holder_ViewBinding(QuizContents.Holder target, View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.ch_num, "field 'tv_num'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.ch_name, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizContents.Holder target = this.target;
    // target is cleared on the first call, so a second unbind() throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.textView = null;
  }
}
