/*
 * Connects the views of one admin list row to the fields of QuizAdmin.holder by id, and
 * disconnects them again. The constructor looks up each of the eight views in the row and assigns
 * it to its field. findRequiredViewAsType fails with a message naming the field if an id is
 * missing or has the wrong view type. unbind clears every field, and a second call throws because
 * the target has already been released.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class QuizAdmin$holder_ViewBinding implements Unbinder {
  private QuizAdmin.holder target;

  public QuizAdmin$holder_ViewBinding(QuizAdmin.holder target, View source) {
    this.target = target;

    target.mathView = Utils.findRequiredViewAsType(source, R.id.mv_question, "field 'mathView'", ImageView.class);
    target.option_a = Utils.findRequiredViewAsType(source, R.id.mv_option_a, "field 'option_a'", TextView.class);
    target.option_b = Utils.findRequiredViewAsType(source, R.id.mv_option_b, "field 'option_b'", TextView.class);
    target.option_c = Utils.findRequiredViewAsType(source, R.id.mv_option_c, "field 'option_c'", TextView.class);
    target.option_d = Utils.findRequiredViewAsType(source, R.id.mv_option_d, "field 'option_d'", TextView.class);
    target.option_r = Utils.findRequiredViewAsType(source, R.id.mv_option_r, "field 'option_r'", TextView.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", LinearLayout.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizAdmin.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mathView = null;
    target.option_a = null;
    target.option_b = null;
    target.option_c = null;
    target.option_d = null;
    target.option_r = null;
    target.btn_del = null;
    target.btn_edit = null;
  }
}
