/*
 * Binds Quiz's ten view fields by id from the window's decor view or a given view, and unbind()
 * sets them all back to null. Each lookup fails at bind time if its id is missing or holds the
 * wrong view type, naming the field in the message. Several field names differ from their ids,
 * e.g. tv_question_num comes from tv_ques and submit from bt_submit.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class Quiz_ViewBinding implements Unbinder {
  private Quiz target;

  public Quiz_ViewBinding(Quiz target) {
    // The one-argument form searches the whole window, so it must run after Quiz has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public Quiz_ViewBinding(Quiz target, View source) {
    this.target = target;

    target.fab_next = Utils.findRequiredViewAsType(source, R.id.fab_next, "field 'fab_next'", Button.class);
    target.fab_prev = Utils.findRequiredViewAsType(source, R.id.fab_prev, "field 'fab_prev'", Button.class);
    target.tv_question_num = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tv_question_num'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'timer'", TextView.class);
    target.tv_skip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.quiz_img, "field 'imgQuestion'", ImageView.class);
    target.recyclerViewOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'recyclerViewOption'", RecyclerView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'submit'", Button.class);
  }

  @Override
  public void unbind() {
    Quiz target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of nulling the fields twice.
    this.target = null;

    target.fab_next = null;
    target.fab_prev = null;
    target.tv_question_num = null;
    target.timer = null;
    target.tv_skip = null;
    target.layout_btn = null;
    target.title = null;
    target.imgQuestion = null;
    target.recyclerViewOption = null;
    target.submit = null;
  }
}
