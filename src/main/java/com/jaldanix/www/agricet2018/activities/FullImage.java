/*
 * ButterKnife binds the ImageView, then Picasso loads the URL into it, showing the logo drawable
 * until the image arrives.
 */
package com.jaldanix.www.agricet2018.activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jaldanix.www.agricet2018.R;

/**
 * Shows the image whose URL comes as "itemModel", full screen.
 */
public class FullImage extends AppCompatActivity {
    @BindView(R.id.full_img)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        // Binding must come after setContentView, because it searches the inflated layout; before
        // it, imageView is unset.
        ButterKnife.bind(this);
        Picasso.get().load(getIntent().getStringExtra("itemModel")).placeholder(R.drawable.agricet_logo).into(imageView);
    }
}
