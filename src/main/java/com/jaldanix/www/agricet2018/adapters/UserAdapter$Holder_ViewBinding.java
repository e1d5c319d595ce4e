/*
 * Connects a UserAdapter.Holder to the seven views of one user row, six text views and a circular
 * picture view, by looking each up by id inside source; unbind clears them. The holder's
 * ButterKnife.bind call reaches this constructor, so all seven fields are set before
 * onBindViewHolder uses them.
 */
package com.jaldanix.www.agricet2018.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserAdapter$Holder_ViewBinding implements Unbinder {
  private UserAdapter.Holder target;

  @UiThread
  public UserAdapter$Holder_ViewBinding(UserAdapter.Holder target, View source) {
    this.target = target;

    target.user_id = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'user_id'", TextView.class);
    target.user_ver = Utils.findRequiredViewAsType(source, R.id.user_ver, "field 'user_ver'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_email = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'user_email'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    // The field user_add is filled from the view with id users_add, so this id differs from the
    // field name.
    target.user_add = Utils.findRequiredViewAsType(source, R.id.users_add, "field 'user_add'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdapter.Holder target = this.target;
    // unbind works once: target is nulled just below, so a second call fails at this check with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_id = null;
    target.user_ver = null;
    target.user_name = null;
    target.user_email = null;
    target.user_phone = null;
    target.user_add = null;
    target.circleImageView = null;
  }
}
