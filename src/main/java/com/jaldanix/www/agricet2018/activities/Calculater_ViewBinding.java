/*
 * Assigns every view field that Calculater reads by looking up each id under a root view, and
 * clears them again in unbind. ButterKnife.bind in the activity creates this binding.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class Calculater_ViewBinding implements Unbinder {
  private Calculater target;

  public Calculater_ViewBinding(Calculater target) {
    // The activity form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public Calculater_ViewBinding(Calculater target, View source) {
    this.target = target;

    // Each lookup names the field in its description, so a view that is missing or of the wrong
    // type fails here with that name instead of later with a null field.
    target.phy = Utils.findRequiredViewAsType(source, R.id.mark_phy, "field 'phy'", EditText.class);
    target.che = Utils.findRequiredViewAsType(source, R.id.mark_che, "field 'che'", EditText.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.mark_bio, "field 'bio'", EditText.class);
    target.math = Utils.findRequiredViewAsType(source, R.id.mark_math, "field 'math'", EditText.class);
    target.pcmb = Utils.findRequiredViewAsType(source, R.id.mark_pcmb, "field 'pcmb'", EditText.class);
    target.pcb = Utils.findRequiredViewAsType(source, R.id.mark_pcb, "field 'pcb'", EditText.class);
    target.agri = Utils.findRequiredViewAsType(source, R.id.mark_agri, "field 'agri'", EditText.class);
    target.farm = Utils.findRequiredViewAsType(source, R.id.farm_percent, "field 'farm'", TextView.class);
    target.vet = Utils.findRequiredViewAsType(source, R.id.vet_percent, "field 'vet'", TextView.class);
  }

  @Override
  public void unbind() {
    Calculater target = this.target;
    // Clearing target first makes a second unbind throw rather than silently run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phy = null;
    target.che = null;
    target.bio = null;
    target.math = null;
    target.pcmb = null;
    target.pcb = null;
    target.agri = null;
    target.farm = null;
    target.vet = null;
  }
}
