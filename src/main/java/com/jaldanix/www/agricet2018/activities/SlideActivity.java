/*
 * Shows a horizontal carousel of image slides with captions, one slide at a time, for an id passed
 * in the starting intent. onCreate shows a progress dialog and starts getData, which posts that id
 * on a worker thread and, back on the main thread, turns the "Result" array into ModelItems added
 * to SlideAdapter. The adapter, the row Holder and the next/prev buttons all read the activity's
 * shared list, which the adapter's constructor creates, so the adapter must exist before the
 * request runs. The arrow buttons scroll one slide either way and show or hide themselves at the
 * ends. Tapping a slide image opens FullImage with that slide's URL.
 */
package com.jaldanix.www.agricet2018.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.models.ModelItems;
import com.jaldanix.www.agricet2018.network.JParserAdv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlideActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.prev)
    ImageView prev;


    /**
     * Endpoint that doInBackground posts to, with map as the parameters.
     */
    String api="https://api.example/androidApi/getData.php";
    ProgressDialog pd;
    SlideAdapter adapter;
    /**
     * map holds the request parameters; its "id" key is set from the intent before getData starts.
     */
    HashMap<String, String> map, url_maps;


    LinearLayoutManager layoutManager;


    /**
     * Created by SlideAdapter's constructor and appended to only through SlideAdapter.add;
     * positions in it match adapter positions.
     */
    List<ModelItems> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_slide);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The "itemModel" extra is the toolbar title, while "itemModel2" supplies the id sent to
        // the server.
        toolbar.setTitle(getIntent().getStringExtra("itemModel"));
        setSupportActionBar(toolbar);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });
        adMob();

        // Must come before getData runs, because this constructor creates list, which
        // onPostExecute reads.
        adapter = new SlideAdapter();
        url_maps = new HashMap<String, String>();
        map = new HashMap<>();

        pd = new ProgressDialog(this);
        pd.setMessage("Please Wait...");
        // Stays up until onPostExecute dismisses it, or until onDestroy closes it.
        pd.show();
        map.put("id", getIntent().getStringExtra("itemModel2"));

        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(SlideActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // Pairs a horizontal layout with a snap helper that settles each fling on the slide
        // already snapped, so slides move only one at a time.
        SnapHelper snapHelper = new SnapHelperOneByOne();
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        new getData().execute();


        next.setOnClickListener(this);
        prev.setOnClickListener(this);

        // The carousel starts on the first slide, so there is nothing to go back to.
        prev.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        // Closes the dialog with its window, so the late onPostExecute has nothing to dismiss.
        pd.dismiss();
        super.onDestroy();
    }

    /**
     * Loads a banner ad; the listener shows the view only once an ad has loaded and hides it when
     * loading fails.
     */
    private void adMob() {
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
                Log.d("SLIDING_AD", "onAdLoaded");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                mAdView.setVisibility(View.GONE);
                Log.d("SLIDING_AD", "onAdFailedToLoad");
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdImpression() {
                Log.d("SLIDING_AD", "onAdImpression");
                super.onAdImpression();
            }
        });
    }


    /**
     * Row holder for one slide; only the image reacts to taps.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_count)
        TextView tv_count;
        @BindView(R.id.content_img)
        ImageView img;
        @BindView(R.id.content_txt)
        TextView tv_title;
        @BindView(R.id.img_click)
        ImageView img_click;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            img.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is the slide's index in list, so the URL passed as "itemModel" to
            // FullImage is the one drawn in this row.
            String url = list.get(getLayoutPosition()).getImg();

            Intent in = new Intent(getApplicationContext(), FullImage.class);
            in.putExtra("itemModel", url);
            startActivity(in);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next: {
                // i reaches list.size() when the target slide is the last one. Example: 5 slides
                // with slide 3 visible gives i = 5, the scroll goes to slide 4 (the last), and
                // next is hidden.
                int i = layoutManager.findLastVisibleItemPosition() + 2;


                // Any forward move leaves a slide behind, so prev must be shown.
                if (prev.getVisibility() == View.GONE) {
                    prev.setVisibility(View.VISIBLE);
                }


                // Hide "next" when scrolling onto the last slide
                if (i == list.size()) {
                    next.setVisibility(View.GONE);

                }

                // Scrolls to the slide just past the last visible one; with one slide filling the
                // width, that is the next slide.
                recyclerView.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition() + 1);
            }
            break;


            case R.id.prev: {
                // Any backward move leaves a slide ahead, so next must be shown.
                if (next.getVisibility() == View.GONE) {
                    next.setVisibility(View.VISIBLE);
                }


                // Hide "prev" when scrolling onto the first slide
                if (layoutManager.findFirstVisibleItemPosition() - 1 == 0) {
                    // Example: with slide 1 visible, 1 − 1 = 0, so prev hides as the carousel
                    // lands on slide 0.
                    prev.setVisibility(View.GONE);
                }


                // Scrolls to the slide just before the first visible one.
                recyclerView.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() - 1);
            }
            break;
        }
    }


    // Snaps a fling back to the currently snapped item instead of skipping ahead
    public class SnapHelperOneByOne extends LinearSnapHelper {

        /**
         * Ignores both velocities and returns the position of the view findSnapView picks as
         * nearest the snap point. It returns NO_POSITION if the layout manager gives no scroll
         * vectors, if no view is found, or if that view has no position.
         */
        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

            if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
                return RecyclerView.NO_POSITION;
            }


            final View currentView = findSnapView(layoutManager);

            if (currentView == null) {
                return RecyclerView.NO_POSITION;
            }

            int currentPosition = layoutManager.getPosition(currentView);

            if (currentPosition == RecyclerView.NO_POSITION) {
                return RecyclerView.NO_POSITION;
            }

            return currentPosition;

        }
    }


    /**
     * The request runs in doInBackground on a worker thread; onPostExecute then builds the slides
     * on the main thread.
     */
    private class getData extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected void onPostExecute(JSONObject s) {
            super.onPostExecute(s);
            // Dismissing before parsing closes the dialog whether or not parsing succeeds.
            pd.dismiss();

            JSONArray array;

            try {
                // A missing "Result" key, a bad entry or a null response throws into the catch
                // below. Slides added before the failure stay, and a toast appears.
                array = s.getJSONArray("Result");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);

                    // Each image URL is a fixed base plus "image_id". Spaces become %20, so "a
                    // b.jpg" ends as "a%20b.jpg".
                    String img = "https://api.example/androidApi/ContentImages/" + object.getString("image_id");
                    if (img.contains(" ")) {
                        img = img.replace(" ", "%20");
                    }
                    Log.d("Image", img);
                    // The caption joins img_eng and img_kn as "eng (kn)".
                    String text = object.getString("img_eng") + " (" + object.getString("img_kn") + ")";

                    ModelItems model = new ModelItems();
                    model.setImg(img);
                    model.setEng(text);

                    // Each add notifies the adapter, so the carousel refreshes once per slide as
                    // they arrive.
                    adapter.add(model);

                }


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(SlideActivity.this, "Unable to load slides, try again", Toast.LENGTH_SHORT).show();
            }
            // With one slide or none there is no next slide to go to.
            if (list.size() <= 1) {
                next.setVisibility(View.GONE);
            }
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {

            JParserAdv parserAdv = new JParserAdv();
            // The result, null or not, goes to onPostExecute.
            return parserAdv.makeHttpRequest(api, "POST", map);
        }
    }

    /**
     * Holds no list of its own; it creates and reads the activity's list.
     */
    public class SlideAdapter extends RecyclerView.Adapter<Holder> {


        public SlideAdapter() {
            list = new ArrayList<>();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            // Screens up to high density get the compact slide layout
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // densityDpi is the whole screen's density class. Example: 240 (DENSITY_HIGH) or lower
            // takes the compact layout, while 320 takes the standard one; 0 also takes the
            // standard one.
            int res = displayMetrics.densityDpi;
            if (res != 0 && res <= DisplayMetrics.DENSITY_HIGH) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_slides_low, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_slides, parent, false);
            }


            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {

            ModelItems model = list.get(position);

            // Picasso loads the image in the background and shows the logo until it arrives.
            Picasso.get().load(model.getImg()).placeholder(R.drawable.agricet_logo).into(holder.img);


            holder.tv_title.setText(list.get(position).getEng());
            // Counter is 1-based, so position 2 of 10 slides reads "3/10".
            holder.tv_count.setText(String.format("%s/%s", position + 1, list.size()));

            // The img_click view is hidden on every row.
            holder.img_click.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        /**
         * Appends to the shared list and redraws everything, so callers see the new slide at once.
         */
        public void add(ModelItems model) {
            list.add(model);
            notifyDataSetChanged();
        }

    }


}
