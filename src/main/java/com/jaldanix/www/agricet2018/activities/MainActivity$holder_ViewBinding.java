package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

/**
 * Fills a launcher row holder's two TextViews from its item view. A missing or wrongly typed view
 * makes binding throw rather than leave a field null.
 */
public class MainActivity$holder_ViewBinding implements Unbinder {
  private MainActivity.holder target;

  public MainActivity$holder_ViewBinding(MainActivity.holder target, View source) {
    this.target = target;

    target.txt = Utils.findRequiredViewAsType(source, R.id.ch_name, "field 'txt'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.ch_num, "field 'tv_num'", TextView.class);
  }

  /**
   * May run once. A second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    MainActivity.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.tv_num = null;
  }
}
