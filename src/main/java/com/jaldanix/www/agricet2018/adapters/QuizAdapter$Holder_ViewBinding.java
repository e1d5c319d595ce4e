/*
 * Connects a QuizAdapter.Holder to one option row. Two letter views, the option text view and an
 * image view are found by id inside source and stored in the holder's fields, and unbind clears
 * them. The holder's ButterKnife.bind call reaches this constructor before the row click listener
 * is set.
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

public class QuizAdapter$Holder_ViewBinding implements Unbinder {
  private QuizAdapter.Holder target;

  @UiThread
  public QuizAdapter$Holder_ViewBinding(QuizAdapter.Holder target, View source) {
    this.target = target;

    target.tv_option = Utils.findRequiredViewAsType(source, R.id.txt_option, "field 'tv_option'", TextView.class);
    target.tv_option_2 = Utils.findRequiredViewAsType(source, R.id.txt_option_2, "field 'tv_option_2'", TextView.class);
    // The field txtOption is filled from the view with id mv_option, so the field and id names
    // differ here.
    target.txtOption = Utils.findRequiredViewAsType(source, R.id.mv_option, "field 'txtOption'", TextView.class);
    target.imageOption = Utils.findRequiredViewAsType(source, R.id.img_option, "field 'imageOption'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_option = null;
    target.tv_option_2 = null;
    target.txtOption = null;
    target.imageOption = null;
  }
}
