/*
 * Shows eight numbered quiz sets in a list and, when one is tapped, downloads that set's questions
 * with Retrofit, writes them through Database and starts Quiz with the set number under
 * "itemModel". One ProgressDialog and the field call are shared by every fetch: getQuestion shows
 * the dialog and replaces call, the response, failure and destroy paths dismiss it, and cancelling
 * the dialog cancels call. Interstitial and rewarded ads are loaded in onCreate; closing the
 * interstitial (when POSITION is above 0) or earning a reward fetches set POSITION. Two dialogs
 * offer payment or a device change request, the latter posted in the background from the shared
 * map.
 */
package com.jaldanix.www.agricet2018.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.helper.SharePrefManager;
import com.jaldanix.www.agricet2018.models.ModelQuestion;
import com.jaldanix.www.agricet2018.network.JParserAdv;
import com.jaldanix.www.agricet2018.network.RestManager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own rewarded-video listener, so the callbacks below receive every event from
 * mRewardedVideoAd.
 */
public class QuizContents extends AppCompatActivity implements RewardedVideoAdListener {

    private static final String TAG = "Contents";
    /**
     * Set number read by close() and onRewarded; at 0 close() fetches nothing, while onRewarded
     * still requests set "0".
     */
    private int POSITION = 0; // Default is "0"
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Adapter for the fixed list of eight sets, attached in onCreate before any row can be shown
     * or tapped.
     */
    CatAdapter adapter;

    private InterstitialAd mInterstitialAd; // Interstitial
    private boolean adShown = false;
    private RewardedVideoAd mRewardedVideoAd; // Reward
    Database database;
    ProgressDialog progressDialog;
    /**
     * Request parameters for sendOTP: filled by the device-request dialog on the main thread and
     * read by doInBackground on a worker thread.
     */
    HashMap<String,String> map;
    /**
     * The most recent question request; each getQuestion call replaces it, so the dialog's cancel
     * and onDestroy only reach the latest one.
     */
    Call<List<ModelQuestion>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because recyclerView is looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /* Advertisement
         * */
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is set before the first load so the load result reaches this activity's
        // callbacks.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd(); //Reward Ads


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID"); // Interstitial
        // This request is used only for the interstitial; the rewarded ad builds its own in
        // loadRewardedVideoAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Prepare the Interstitial Ad
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                close(); // Loading questions on close
                Log.d(TAG, "Ad Closed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d(TAG, "Ad Failed To Load");
                // Only four error codes are told apart; any other code logs just the generic line
                // above.
                if (i == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                    Log.d(TAG, "ERROR_CODE_INTERNAL_ERROR - Something happened internally");
                } else if (i == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                    Log.d(TAG, "ERROR_CODE_INVALID_REQUEST - The ad request was invalid; for instance, the ad unit ID was incorrect");
                } else if (i == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    Log.d(TAG, "ERROR_CODE_NETWORK_ERROR - The ad request was unsuccessful due to network connectivity.");
                } else if (i == AdRequest.ERROR_CODE_NO_FILL) {
                    Log.d(TAG, "ERROR_CODE_NO_FILL - The ad request was successful, but no ad was returned due to lack of ad inventory");
                }
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d(TAG, "Ad Left Application");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d(TAG, "Ad Opened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "Ad Loaded");
            }
        });

        // map, adapter and database must exist before onCreate returns, because a tap goes
        // straight to getQuestion, which uses database and progressDialog.
        map = new HashMap<>();
        adapter = new CatAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        database = new Database(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait...");
        // Cancelling the dialog cancels the download and leaves the screen through onBackPressed().
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                // leave the screen when the loading dialog is cancelled
                call.cancel();
                onBackPressed();
            }
        });
    }

    // Loads the current question set after a short delay
    private void close() {
        // The Handler posts to the looper of the thread that calls close(), and POSITION is read
        // when the task runs 100 ms later, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A POSITION of 0 or below posts no request, so no dialog appears either.
                if (POSITION > 0) {
                    getQuestion(String.valueOf(POSITION));
                }
            }
        }, 100);
    }

    private void loadRewardedVideoAd() {
        // Each call starts a fresh load; it runs from onCreate and again after every closed
        // rewarded video.
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build()); // Reward
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d(TAG, "onRewardedVideoAdLoaded");

    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "onRewardedVideoAdOpened");

    }

    @Override
    public void onRewardedVideoStarted() {
        Log.d(TAG, "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "onRewardedVideoAdClosed");
        // Loading the next video right after one closes keeps one ready for the next showing.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.d(TAG, "onRewarded");
        // Unlike close(), this does not check POSITION before fetching.
        getQuestion(String.valueOf(POSITION));

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d(TAG, "onRewardedVideoAdLeftApplication");

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Log.d(TAG, "onRewardedVideoAdFailedToLoad ID: " + i);

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onResume() {
        /** Resume video
         * */
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        /** Pause video
         * */
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        /** Destroy video
         * */
        mRewardedVideoAd.destroy(this);
        // Cancelling makes Retrofit deliver onFailure with isCanceled() true, so no toast appears
        // after the activity is gone; dismissing the dialog keeps it from outliving the window.
        if (call != null) call.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }

    // Opens the question set for the tapped item
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ch_num)
        TextView tv_num;
        @BindView(R.id.ch_name)
        TextView textView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rows are zero-based and sets one-based: the third row (position 2) requests set "3".
            getQuestion(String.valueOf(getLayoutPosition() + 1));
        }
    }

    /**
     * Fetches set ch, stores its questions and opens Quiz. If the response is not successful, the
     * dialog is closed and nothing opens. A network failure is logged and told in a toast.
     */
    public void getQuestion(String ch) {
        // Shown before the request is built; both callbacks dismiss it, and cancelling it by the
        // user cancels call.
        progressDialog.show();
        // A new RestManager is made per fetch, and GetQuestion(ch) builds the call for set ch.
        RestManager manager = new RestManager();
        call = manager.getService().GetQuestion(ch);
        // enqueue runs the request off the main thread and on Android delivers both callbacks on
        // the main thread, so they may touch the dialog and start activities.
        call.enqueue(new Callback<List<ModelQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelQuestion>> call, Response<List<ModelQuestion>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    List<ModelQuestion> questions = response.body();
                    // Runs once per successful response, before any question of this set is added.
                    database.CreateNewQuestions();
                    Log.d(TAG, "Number of Question in Set" + ch + "=" + String.valueOf(questions.size()));
                    for (int i = 0; i < questions.size(); i++) {
                        // A false result from AddQuestions only goes unlogged; the loop goes on
                        // with the next question.
                        if (database.AddQuestions(questions.get(i))) {
                            Log.d("Quiz", "Added");
                        }
                    }

                    // Quiz starts only after the loop, so every AddQuestions call has returned
                    // first; the set number travels as a String, e.g. "3".
                    Intent intent = new Intent(getApplicationContext(), Quiz.class);
                    intent.putExtra("itemModel", ch);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuestion>> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
                // A call cancelled from the dialog or onDestroy fails quietly; only other failures
                // show the toast.
                if (!call.isCanceled())
                    Toast.makeText(QuizContents.this, "Unable to load questions, try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Holds no data: each row's text comes only from its position.
     */
    private class CatAdapter extends RecyclerView.Adapter<Holder> {

        public CatAdapter() {
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topics, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(final Holder holder, final int position) {

            // Position 0 shows "1" here and "Quiz 1" below.
            holder.tv_num.setText(String.valueOf(position + 1));
            holder.textView.setText(String.format("Quiz %s", String.valueOf(position + 1)));
        }

        @Override
        public int getItemCount() {
            // Fixed count, so the list always offers sets 1 to 8.
            return 8;
        }


    }

    /**
     * "Continue to pay" opens Payment; "Not Now" has an empty listener, so that button only closes
     * the dialog.
     */
    public void upgrade(){
        AlertDialog.Builder builder = new AlertDialog.Builder(QuizContents.this);
        builder.setTitle("AgriCET");
        builder.setMessage("Just Pay ₹349 to Access all the topic");

        builder.setPositiveButton("Continue to pay", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), Payment.class);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("Not Now",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.show();
    }

    /**
     * id is placed in the request text as the current device id.
     */
    public void deviceId(final String id){
        AlertDialog.Builder builder = new AlertDialog.Builder(QuizContents.this);
        builder.setTitle("Access Denied");
        builder.setMessage("It seems like you're using different device which is not used to make payment. If you would like to continue using our service in this device, send us request to set this device as primary or sign in to old device");

        builder.setPositiveButton("Send Request", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // put replaces any earlier "msg", so map carries one message built from the stored
                // id and name plus id.
                map.put("msg","Request to change device id from user "+SharePrefManager.getInstance(QuizContents.this).getMyId()+" "+SharePrefManager.getInstance(QuizContents.this).getMyName()+", current device id: "+id);
                // A fresh task per tap, since an AsyncTask instance can be executed only once; the
                // URL becomes strings[0].
                new sendOTP().execute("https://quizserver.example/androidApi/smsApi.php");

            }
        });

        builder.setNegativeButton("Not Now",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.show();
    }
    /**
     * Posts map to the given URL on a worker thread and reports the outcome in a toast on the main
     * thread.
     */
    private class sendOTP extends AsyncTask<String,Void,JSONObject>{

        @Override
        protected JSONObject doInBackground(String... strings) {
            JParserAdv jParserAdv = new JParserAdv();
            // Only the first URL is used, with method "POST" and map as the parameters.
            return jParserAdv.makeHttpRequest(strings[0],"POST",map);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            // A null reply means the request did not reach the server.
            Toast.makeText(QuizContents.this, jsonObject == null ? "Request failed, try again" : "Request sent we'll get back to you within 24hrs", Toast.LENGTH_LONG).show();
        }
    }
}
