/*
 * Binds the carousel's RecyclerView and its next and prev arrows from the activity's view tree by
 * id and type, and clears them on unbind.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class SlideActivity_ViewBinding implements Unbinder {

    private SlideActivity target;

    /**
     * Uses the window's decor view as the root, so it only finds views after setContentView has
     * run.
     */
    public SlideActivity_ViewBinding(SlideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SlideActivity_ViewBinding(SlideActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
        target.prev = Utils.findRequiredViewAsType(source, R.id.prev, "field 'prev'", ImageView.class);
    }

    @Override
    public void unbind() {
        SlideActivity target = this.target;
        // Unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.next = null;
        target.prev = null;

    }
}
