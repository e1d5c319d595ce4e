/*
 * Binds the 17 views of the payment layout to Payment's fields and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument constructor
 * searches a given source view. Each lookup must find a view of the stated type, or the lookup
 * helper reports the quoted field name. unbind sets every bound field back to null and can be
 * called only once.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class Payment_ViewBinding implements Unbinder {
  private Payment target;

  public Payment_ViewBinding(Payment target) {
    // The decor view is the root of the activity window, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public Payment_ViewBinding(Payment target, View source) {
    this.target = target;

    target.tv_dis_stat = Utils.findRequiredViewAsType(source, R.id.tv_dis_stat, "field 'tv_dis_stat'", TextView.class);
    target.tv_sub_total = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tv_sub_total'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_disc = Utils.findRequiredViewAsType(source, R.id.tv_disc, "field 'tv_disc'", TextView.class);
    target.tv_stat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tv_stat'", TextView.class);
    target.tv_stat_amnt = Utils.findRequiredViewAsType(source, R.id.tv_stat_amnt, "field 'tv_stat_amnt'", TextView.class);
    // Some field names differ from their ids: tv_txn comes from tv_stat_txn, tv_order_id from
    // tv_stat_order, and pg_stat from pd_stat.
    target.tv_txn = Utils.findRequiredViewAsType(source, R.id.tv_stat_txn, "field 'tv_txn'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_stat_order, "field 'tv_order_id'", TextView.class);
    target.pg_stat = Utils.findRequiredViewAsType(source, R.id.pd_stat, "field 'pg_stat'", ProgressBar.class);
    target.iv_stat = Utils.findRequiredViewAsType(source, R.id.iv_stat, "field 'iv_stat'", ImageView.class);
    target.card_summary = Utils.findRequiredViewAsType(source, R.id.card_summary, "field 'card_summary'", CardView.class);
    target.card_status = Utils.findRequiredViewAsType(source, R.id.card_status, "field 'card_status'", CardView.class);
    target.et_disc = Utils.findRequiredViewAsType(source, R.id.et_disc, "field 'et_disc'", EditText.class);
    target.btn_disc = Utils.findRequiredViewAsType(source, R.id.btn_disc, "field 'btn_disc'", Button.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", Button.class);
    target.btn_stat = Utils.findRequiredViewAsType(source, R.id.btn_stat, "field 'btn_stat'", Button.class);
    target.btn_pro = Utils.findRequiredViewAsType(source, R.id.btn_pro, "field 'btn_pro'", Button.class);
  }

  @Override
  public void unbind() {
    Payment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these Payment fields before a new bind finds null.
    target.tv_dis_stat = null;
    target.tv_sub_total = null;
    target.tv_total = null;
    target.tv_disc = null;
    target.tv_stat = null;
    target.tv_stat_amnt = null;
    target.tv_txn = null;
    target.tv_order_id = null;
    target.pg_stat = null;
    target.iv_stat = null;
    target.card_summary = null;
    target.card_status = null;
    target.et_disc = null;
    target.btn_disc = null;
    target.btn_pay = null;
    target.btn_stat = null;
    target.btn_pro = null;
  }
}
