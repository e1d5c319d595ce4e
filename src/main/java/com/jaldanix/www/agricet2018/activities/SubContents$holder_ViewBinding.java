/*
 * Binds the name and count TextViews of one chapter row into a SubContents.holder by id, and sets
 * them back to null on unbind.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class SubContents$holder_ViewBinding implements Unbinder {

    private SubContents.holder target;

    /**
     * Each lookup throws, naming the field, if the row lacks the id or holds another view type.
     */
    public SubContents$holder_ViewBinding(SubContents.holder target, View source) {
        this.target = target;

        target.txt = Utils.findRequiredViewAsType(source, R.id.ch_name, "field 'txt'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.ch_num, "field 'tv_num'", TextView.class);
    }

    @Override
    public void unbind() {
        SubContents.holder target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt = null;
        target.tv_num = null;

    }
}
