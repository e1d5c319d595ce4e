/*
 * Lists content chapters fetched from the server and opens a chapter's detail screen when its row
 * is tapped; it can also fetch one numbered question set into the local Database. onCreate builds
 * the adapter, RestManager, Database and a cancelable progress dialog, then calls getChapters. A
 * successful getChapters reply is appended to chAdapter row by row. holder reads the tapped row's
 * ModelQuestion back from the adapter and passes on its id and name. upgrade shows a set picker
 * whose choice feeds getQuestion, and both fetch paths share the field list and the dialog pd.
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
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

public class AdminContents extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    chAdapter adapter;
    ModelQuestion modelQuestion;
    RestManager restManager;
    /**
     * Replaced by each successful response body, so it holds either the chapter list or the latest
     * question set, depending on which fetch finished last.
     */
    List<ModelQuestion> list = new ArrayList<>();
    HashMap<String, String> map;
    Database database;
    ProgressDialog pd;
    private static final String TAG = "chapters";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adapter = new chAdapter();
        restManager = new RestManager();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        map = new HashMap<>();
        database = new Database(this);
        pd = new ProgressDialog(this);
        pd.setMessage("Loading Chapters");
        // Cancelling the loading dialog leaves this screen through onBackPressed.
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onBackPressed();
            }
        });
        pd.setCancelable(true);
        getChapters();
    }


    public void getChapters() {
        pd.show();
        restManager.getService().mChapAdmin().enqueue(new Callback<List<ModelQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelQuestion>> call, Response<List<ModelQuestion>> response) {
                pd.dismiss();
                if (response.isSuccessful()) {

                    // The body replaces list, and each chapter is also added to the adapter one at
                    // a time; each add refreshes the whole list.
                    list = response.body();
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
            }
        });
    }

    public class holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ch_name)
        TextView txt;
        @BindView(R.id.ch_num)
        TextView tv_num;

        public holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Rows at positions 0 to 3 open SubContents and every later row opens Items, so the
            // fifth row (position 4) opens Items. Both screens get the chapter id under
            // "itemModel" and the chapter name under "itemModel2".
            if (getLayoutPosition() < 4) {
                Intent intent = new Intent(getApplicationContext(), SubContents.class);
                intent.putExtra("itemModel", adapter.getItem(getLayoutPosition()).getC_id());
                intent.putExtra("itemModel2", adapter.getItem(getLayoutPosition()).getC_name());
                startActivity(intent);
            } else {

                Intent intent = new Intent(getApplicationContext(), Items.class);
                intent.putExtra("itemModel", adapter.getItem(getLayoutPosition()).getC_id());
                intent.putExtra("itemModel2", adapter.getItem(getLayoutPosition()).getC_name());
                startActivity(intent);

            }
        }
    }

    /**
     * Keeps the ModelQuestion rows in arrival order; getItem maps a tapped position back to its
     * model.
     */
    private class chAdapter extends RecyclerView.Adapter<holder> {
        List<ModelQuestion> mlist = new ArrayList<>();

        @Override
        public holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.item_topics, viewGroup, false);
            return new holder(view);
        }

        @Override
        public void onBindViewHolder(holder holder, int position) {
            holder.txt.setText(mlist.get(position).getC_name());
            // The number column shows the chapter's count from getCounts, not its row position.
            holder.tv_num.setText(String.valueOf(mlist.get(position).getCounts()));
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public void add(ModelQuestion s) {
            mlist.add(s);
            notifyDataSetChanged();
        }

        public ModelQuestion getItem(int pos) {
            return mlist.get(pos);
        }
    }


    /**
     * Clears the shared list and calls CreateNewQuestions before the request is sent, so that step
     * runs even if the fetch later fails. On success, each question in set num of chapter ch goes
     * to AddQuestions. Unlike Admin.getQuestion, no screen opens afterwards.
     */
    public void getQuestion(final String ch, final int num) {
        list.clear();
        database.CreateNewQuestions();
        pd.show();
        restManager.getService().getQuestions(ch, num).enqueue(new Callback<List<ModelQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelQuestion>> call, Response<List<ModelQuestion>> response) {
                pd.dismiss();
                if (response.isSuccessful()) {

                    list = response.body();
                    Log.d(TAG, "Number of Question in Set" + String.valueOf(num) + "=" + String.valueOf(list.size()));
                    Log.d(TAG, "Chapter ID: " + ch);
                    for (int i = 0; i < list.size(); i++) {
                        if (database.AddQuestions(list.get(i)))
                            Log.d("Quiz", "Added");
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ModelQuestion>> call, Throwable t) {
                pd.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Shows a dialog titled string that offers four sets, and passes the chosen one-based set
     * number together with chapter id num to getQuestion.
     */
    public void upgrade(String string, final String num) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(string);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Set 1");
        arrayAdapter.add("Set 2");
        arrayAdapter.add("Set 3");
        arrayAdapter.add("Set 4");
        // Cancel only closes the dialog and fetches nothing.
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is zero-based, so picking "Set 3" (which 2) requests set 3.
                getQuestion(num, which + 1);

            }
        });
        builder.show();
    }
}
