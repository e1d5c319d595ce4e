/*
 * Binds the chapter list's RecyclerView from the activity's view tree by id and type, and clears
 * it on unbind.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class SubContents_ViewBinding implements Unbinder {

    private SubContents target;

    /**
     * Searches from the window's decor view, so it needs setContentView to have run first.
     */
    public SubContents_ViewBinding(SubContents target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubContents_ViewBinding(SubContents target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubContents target = this.target;
        // Unbind works once; a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
