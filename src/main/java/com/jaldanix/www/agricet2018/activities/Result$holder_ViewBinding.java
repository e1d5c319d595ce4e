/*
 * Binds a Result.holder row to its question image, correct-answer, user-answer and result views by
 * id, and unbind() clears them; a second unbind() throws.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class Result$holder_ViewBinding implements Unbinder {
  private Result.holder target;

  public Result$holder_ViewBinding(Result.holder target, View source) {
    this.target = target;

    // mathView is an ImageView bound to mv_question; Result's adapter loads the question image
    // into it.
    target.mathView = Utils.findRequiredViewAsType(source, R.id.mv_question, "field 'mathView'", ImageView.class);
    // Each lookup fails on a missing id or wrong view type, using the quoted field name in the
    // message.
    target.tv_correct = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tv_correct'", TextView.class);
    target.tv_ur_ans = Utils.findRequiredViewAsType(source, R.id.tv_ur_ans, "field 'tv_ur_ans'", TextView.class);
    target.tv_res = Utils.findRequiredViewAsType(source, R.id.tv_res, "field 'tv_res'", TextView.class);
    target.iv_res = Utils.findRequiredViewAsType(source, R.id.iv_res, "field 'iv_res'", ImageView.class);
  }

  @Override
  public void unbind() {
    Result.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mathView = null;
    target.tv_correct = null;
    target.tv_ur_ans = null;
    target.tv_res = null;
    target.iv_res = null;
  }
}
