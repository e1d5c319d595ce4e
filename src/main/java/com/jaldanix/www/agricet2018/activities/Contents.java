/*
 * Lists the chapters of the subject passed in the "itemModel" extra, loaded through Retrofit into
 * a RecyclerView, and opens SlideActivity for the tapped chapter. onCreate builds the adapter and
 * dialogs, then calls getChapters. Its callback adds each returned chapter to CatAdapter, and
 * Holder clicks are routed back through access by position. Two dialog helpers are also kept here:
 * one offers the payment screen, and one sends a device-change request by posting the shared map
 * from a background sendOTP task.
 */
package com.jaldanix.www.agricet2018.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.google.firebase.database.DatabaseReference;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.helper.SharePrefManager;
import com.jaldanix.www.agricet2018.models.ModelQuestion;
import com.jaldanix.www.agricet2018.network.JParserAdv;
import com.jaldanix.www.agricet2018.network.RestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Contents extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Shown while chapters load; cancelling it leaves the screen through onBackPressed instead of
     * leaving an empty list.
     */
    ProgressDialog pd;
    private final static String TAG = "Contents";
    /**
     * POST parameters for sendOTP; deviceId fills the "msg" key just before starting the task.
     */
    HashMap<String, String> map;
    CatAdapter adapter;
    Database database;
    ProgressDialog progressDialog;
    private DatabaseReference mFirebaseDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        map = new HashMap<>();
        adapter = new CatAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        database = new Database(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
        pd = new ProgressDialog(this);
        pd.setMessage("Loading Topics");
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
        pd.setCancelable(true);
        getChapters();
    }


    /**
     * The request runs asynchronously and both callbacks dismiss pd, so the dialog closes on
     * success, on an HTTP error and on a network failure; an unsuccessful HTTP response adds
     * nothing and shows no message.
     */
    public void getChapters() {
        pd.show();
        Call<List<ModelQuestion>> call = new RestManager().getService()
                .mChapSub(getIntent().getStringExtra("itemModel"));
        call.enqueue(new Callback<List<ModelQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelQuestion>> call, Response<List<ModelQuestion>> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    List<ModelQuestion> list = response.body();

                    // Each add calls notifyDataSetChanged, so a list of n chapters triggers n full
                    // refreshes.
                    for (int i = 0; i < list.size(); i++) {
                        Log.d("Chapters", list.get(i).getC_name());
                        adapter.add(list.get(i));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuestion>> call, Throwable t) {
                pd.dismiss();
                t.printStackTrace();
                Toast.makeText(Contents.this, "Unable to load topics, try again", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Declared as an inner class so a row click can call the activity's access with the row's
     * current layout position.
     */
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
        public void onClick(View view) {

            access(getLayoutPosition());
        }
    }

    /**
     * Holds the chapters in arrival order; access and onBindViewHolder both read from this list by
     * position.
     */
    private class CatAdapter extends RecyclerView.Adapter<Holder> {
        List<ModelQuestion> list = new ArrayList<>();

        public CatAdapter() {

        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topics, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int i) {
            // Rows are numbered from one, so position 0 shows "1".
            holder.tv_num.setText(String.valueOf(i + 1));
            holder.textView.setText(list.get(i).getC_name());


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void add(ModelQuestion modelQuestion) {
            list.add(modelQuestion);
            notifyDataSetChanged();
        }

        public ModelQuestion getItem(int position) {
            return list.get(position);
        }


    }

    /**
     * Passes the chapter name as "itemModel" and its id, turned into a string, as "itemModel2" to
     * SlideActivity.
     */
    private void access(int pos) {

        Intent intent = new Intent(getApplicationContext(), SlideActivity.class);
        intent.putExtra("itemModel", adapter.getItem(pos).getC_name());
        intent.putExtra("itemModel2", String.valueOf(adapter.getItem(pos).getC_id()));
        startActivity(intent);

    }

    /**
     * "Continue to pay" opens Payment; "Not Now" just closes the dialog.
     */
    public void upgrade() {
        AlertDialog.Builder alert = new AlertDialog.Builder(Contents.this);
        alert.setTitle("AgriCET");
        alert.setMessage("Subscribed user can access all the topics of App. To access all topics of App pay only \u20b9349");
        alert.setPositiveButton("Continue to pay", (dialog, which) -> {
            Intent intent = new Intent(getApplicationContext(), Payment.class);
            startActivity(intent);
        });
        alert.setNegativeButton("Not Now", (dialog, which) -> {
        });
        alert.show();
    }

    public void deviceId(String id) {
        AlertDialog.Builder alert = new AlertDialog.Builder(Contents.this);
        alert.setTitle("Access Denied");
        alert.setMessage("It seems like you're using different device which is not used to make payment. If you would like to continue using our service in this device, send us request to set this device as primary or sign in to old device");
        alert.setPositiveButton("Send Request", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The message is built when the button is pressed, combining the stored user id
                // and name with the device id passed to deviceId.
                map.put("msg", "Request to change device id from user " + SharePrefManager.getInstance(Contents.this).getMyId() + " " + SharePrefManager.getInstance(Contents.this).getMyName() + ", current device id: " + id);
                new sendOTP().execute("https://quizapp.example/androidApi/smsApi.php");
            }
        });
        alert.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alert.show();
    }

    /**
     * doInBackground posts map to the first URL off the main thread; onPostExecute runs on the
     * main thread and judges success only by whether a JSON object came back, not by its content.
     */
    private class sendOTP extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... strings) {
            JParserAdv jsonParser = new JParserAdv();
            return jsonParser.makeHttpRequest(strings[0], "POST", map);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            Toast.makeText(Contents.this, jsonObject == null ? "Request failed, try again" : "Request sent we'll get back to you within 24hrs", Toast.LENGTH_LONG).show();
        }
    }

}
