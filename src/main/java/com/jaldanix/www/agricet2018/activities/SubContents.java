/*
 * Lists the chapters of the subject whose id arrives in the "itemModel" extra, fetched with
 * Retrofit through RestManager. onCreate sets up the adapter, the database and a cancelable
 * progress dialog, then calls getChapters. Its callback feeds each chapter into chAdapter, whose
 * own mlist backs the rows. Tapping a row opens Items with that chapter's id and name. getQuestion
 * fetches one numbered question set for a chapter and writes each question to Database after
 * CreateNewQuestions has been called.
 */
package com.jaldanix.www.agricet2018.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.models.ModelQuestion;
import com.jaldanix.www.agricet2018.network.RestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubContents extends AppCompatActivity {

    ProgressDialog pd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Replaced by each response body; the rows shown come from chAdapter's mlist, not from this
     * list.
     */
    List<ModelQuestion> list = new ArrayList<>();
    chAdapter adapter;
    RestManager restManager;
    HashMap<String, String> map;
    Database database;
    ModelQuestion modelQuestion;

    private static final String TAG = "chapters";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("itemModel2"));
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });


        adapter = new chAdapter();
        restManager = new RestManager();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        map = new HashMap<>();
        database=new Database(this);

        pd = new ProgressDialog(this);
        pd.setMessage("Loading Topics");

        // Cancelling the dialog, for example with the back key, leaves the activity as well.
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
        pd.setCancelable(true);
        // Runs last, because its callback uses the adapter and the dialog set up above.
        getChapters();

    }


    /**
     * Shows the dialog and requests the chapters for the "itemModel" extra; both callbacks close
     * the dialog.
     */
    public void getChapters() {
        pd.show();
        restManager.getService().mChapSub(getIntent().getStringExtra("itemModel")).enqueue(new Callback<List<ModelQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelQuestion>> call, Response<List<ModelQuestion>> response) {

                pd.dismiss();
                // An unsuccessful HTTP response adds nothing and shows no message; only onFailure
                // shows the toast.
                if (response.isSuccessful()) {
                    list = response.body();
                    for (int i = 0; i < list.size(); i++) {
                        Log.d("Chapters", list.get(i).getC_name());
                        // Chapters are appended in response order, one notify each.
                        adapter.add(list.get(i));
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ModelQuestion>> call, Throwable t) {
                pd.dismiss();
                t.printStackTrace();
                Toast.makeText(SubContents.this, "Unable to load chapters, try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * values is the chapter id and num the set number, both passed unchanged to getQuestions.
     */
    public void getQuestion(String values, final int num) {
        list.clear();
        // Called before the request, so it has run before any AddQuestions call in the callback.
        database.CreateNewQuestions();
        pd.show();
        restManager.getService().getQuestions(values, num).enqueue(new Callback<List<ModelQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelQuestion>> call, Response<List<ModelQuestion>> response) {
                pd.dismiss();
                if (response.isSuccessful()) {
                    list = response.body();
                    Log.d(TAG, "Number of Question in Set" + String.valueOf(num) + "=" + String.valueOf(list.size()));
                    Log.d(TAG, "Chapter ID: " + values);
                    for (int i = 0; i < list.size(); i++) {

                        // A true result only logs; questions for which AddQuestions returns false
                        // are skipped with no message.
                        if (database.AddQuestions(list.get(i))) {
                            Log.d("Quiz", "Added");
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<List<ModelQuestion>> call, Throwable t) {
                // Failure here only closes the dialog and prints the trace; no toast is shown.
                pd.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Row holder for one chapter; the whole row is clickable.
     */
    public class holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ch_num)
        TextView tv_num;
        @BindView(R.id.ch_name)
        TextView txt;


        public holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {


            Intent intent=new Intent(getApplicationContext(), Items.class);
            // getItem reads mlist, so the id and name match the tapped row. They go out under
            // "itemModel" and "itemModel2", the same keys this activity reads for its own id and
            // title.
            intent.putExtra("itemModel",adapter.getItem(getLayoutPosition()).getC_id());
            intent.putExtra("itemModel2",adapter.getItem(getLayoutPosition()).getC_name());
            startActivity(intent);
        }
    }

    /**
     * Keeps its own mlist, filled only by add, separate from the activity's list.
     */
    private class chAdapter extends RecyclerView.Adapter<holder> {
        List<ModelQuestion> mlist = new ArrayList<>();


        public chAdapter() {
        }

        @Override
        public holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topics, parent, false);
            return new holder(view);
        }

        @Override
        public void onBindViewHolder(holder holder, int position) {

            holder.txt.setText(mlist.get(position).getC_name());
            // The chapter's count is shown as plain text beside its name.
            holder.tv_num.setText(String.valueOf(mlist.get(position).getCounts()));


        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }


        public void add(ModelQuestion modelQuestion) {
            this.mlist.add(modelQuestion);
            notifyDataSetChanged();
        }

        public ModelQuestion getItem(int position) {
            return mlist.get(position);
        }


    }


}
