/*
 * Copies the four views of one slide row into the fields of a SlideActivity.Holder, looking each
 * up by id and checking its type, and sets those fields back to null on unbind.
 */
package com.jaldanix.www.agricet2018.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldanix.www.agricet2018.R;

public class SlideActivity$Holder_ViewBinding implements Unbinder {

    private SlideActivity.Holder target;

    /**
     * Each lookup throws, naming the field, if the row layout lacks the id or the view has another
     * type, so the holder never gets a missing view.
     */
    public SlideActivity$Holder_ViewBinding(SlideActivity.Holder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'img'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'tv_title'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.img_count, "field 'tv_count'", TextView.class);
        target.img_click = Utils.findRequiredViewAsType(source, R.id.img_click, "field 'img_click'", ImageView.class);
    }

    @Override
    public void unbind() {
        SlideActivity.Holder target = this.target;
        // Unbind works once per binding; a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tv_title = null;
        target.tv_count = null;
        target.img_click = null;

    }
}
