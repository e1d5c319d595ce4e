/*
 * Connects Update's image, two edit fields and save button to their views by id, and nulls all
 * four on unbind. The one-argument constructor searches the activity's decor view, so the layout
 * must already be set. Each lookup throws if its view is missing or of another type.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class Update_ViewBinding implements Unbinder {
  private Update target;

  public Update_ViewBinding(Update target) {
    this(target, target.getWindow().getDecorView());
  }

  public Update_ViewBinding(Update target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'img'", ImageView.class);
    target.et_eng = Utils.findRequiredViewAsType(source, R.id.et_eng, "field 'et_eng'", EditText.class);
    target.et_kn = Utils.findRequiredViewAsType(source, R.id.et_kn, "field 'et_kn'", EditText.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    Update target = this.target;
    // Single use: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.et_eng = null;
    target.et_kn = null;
    target.btn_save = null;
  }
}
