package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldanix.www.agricet2018.activities.Contents;
import com.jaldanix.www.agricet2018.activities.FullImage;
import com.jaldanix.www.agricet2018.activities.MainActivity;
import com.jaldanix.www.agricet2018.activities.SlideActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class TopicsTest extends AppTest {

    @Test
    public void topicOpensItsSlidesThatStepAndOpenFullImage() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        row(main.findViewById(R.id.recycler_view), 0).performClick();
        Contents contents = opened(Contents.class);
        RecyclerView chapters = contents.findViewById(R.id.recycler_view);
        waitFor(() -> rows(chapters) == 6);
        assertEquals(Arrays.asList("1", "Soil Science"), texts(row(chapters, 0)));
        row(chapters, 0).performClick();

        SlideActivity slides = opened(SlideActivity.class);
        RecyclerView list = slides.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 2);
        View first = row(list, 0);
        assertEquals(Arrays.asList("1/2", "Soil Profile (ಮಣ್ಣಿನ ಪ್ರೊಫೈಲ್)"), texts(first));
        ImageView image = first.findViewById(R.id.content_img);
        // the slide's picture from the server is 64 px wide, the placeholder logo 96 px
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);

        View next = slides.findViewById(R.id.next);
        View prev = slides.findViewById(R.id.prev);
        assertEquals(View.GONE, prev.getVisibility());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(list, 1);
        assertEquals(1, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(prev.getVisibility(), next.getVisibility()));
        assertEquals(Arrays.asList("2/2", "Soil Texture (ಮಣ್ಣಿನ ವಿನ್ಯಾಸ)"), texts(row(list, 1)));
        prev.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(list, 0);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(prev.getVisibility(), next.getVisibility()));

        row(list, 0).findViewById(R.id.content_img).performClick();
        FullImage full = opened(FullImage.class);
        assertEquals("https://api.example/androidApi/ContentImages/black_soil.png", full.getIntent().getStringExtra("itemModel"));
    }

    @Test
    public void leavingTheSlidesWhileTheyLoadClosesTheDialog() throws Exception {
        List<Runnable> loading = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        ActivityController<SlideActivity> slides = Robolectric.buildActivity(SlideActivity.class,
                new Intent().putExtra("itemModel", "Soil Profile").putExtra("itemModel2", "3")).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        slides.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        // the answer comes after the screen is gone
        loading.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
