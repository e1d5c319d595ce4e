/*
 * Shows the admin menu as a fixed list of eleven rows and sends a tapped row either to another
 * admin screen or to a network fetch of a quiz set. onCreate binds the views and builds the
 * adapter, the Database helper and a cancelable wait dialog, then adds the row labels. chAdapter
 * holds the labels, and holder turns each tap's position into a destination. For quiz rows,
 * getQuestion stores the Retrofit call in the shared field call and shows the dialog; on a
 * successful reply it writes the questions through Database and then opens QuizAdmin. The dialog's
 * cancel listener cancels whatever call that field holds.
 */
package com.jaldanix.www.agricet2018.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Admin extends AppCompatActivity {
    private static final String TAG = "Admin";
    ProgressDialog progressDialog;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    chAdapter adapter;
    Database database;
    /**
     * Holds the request most recently started by getQuestion, so the wait dialog's cancel listener
     * can reach it.
     */
    Call<List<ModelQuestion>> call;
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
        database = new Database(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait...");
        // Cancelling the wait dialog cancels the pending request and also leaves this screen.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                call.cancel();
                onBackPressed();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Row order matters: holder.onClick maps positions 0 to 2 to fixed screens and every later
        // position to a quiz set number. Inserting or reordering labels here changes which screen
        // or set a row opens.
        adapter.add("All Users");
        adapter.add("Paid Users");
        adapter.add("Contents");
        adapter.add("Quiz 1");
        adapter.add("Quiz 2");
        adapter.add("Quiz 3");
        adapter.add("Quiz 4");
        adapter.add("Quiz 5");
        adapter.add("Quiz 6");
        adapter.add("Quiz 7");
        adapter.add("Quiz 8");
    }


    /**
     * Fetches question set ch, calls CreateNewQuestions, adds every returned question and then
     * opens QuizAdmin. On an unsuccessful response, a failure or a cancel nothing is stored and no
     * screen opens.
     */
    public void getQuestion(final String ch) {
        progressDialog.show();
        call = new RestManager().getService().GetQuestion(ch);
        call.enqueue(new Callback<List<ModelQuestion>>() {
            @Override
            public void onResponse(Call<List<ModelQuestion>> call, Response<List<ModelQuestion>> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    List<ModelQuestion> questionList = response.body();
                    // Runs once per successful fetch, before any AddQuestions call for that set.
                    database.CreateNewQuestions();
                    Log.d(TAG, "Number of Question in Set" + ch + "=" + String.valueOf(questionList.size()));
                    for (int i = 0; i < questionList.size(); i++) {
                        // AddQuestions reports on each question separately; a false result is
                        // neither logged nor retried, and QuizAdmin still opens afterwards.
                        if (database.AddQuestions(questionList.get(i)))
                            Log.d("Quiz", "Added");
                    }

                    Intent intent = new Intent(getApplicationContext(), QuizAdmin.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuestion>> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    /**
     * Row view holder that also handles taps. As an inner class it calls the activity's
     * startActivity and getQuestion directly.
     */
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
            // Position picks the target: 0 opens users, 1 paid users, 2 contents. Any other
            // position requests the quiz set numbered position minus 2, so the "Quiz 1" row at
            // position 3 requests set "1" and "Quiz 8" at position 10 requests set "8".
            if (getLayoutPosition() == 0) {
                startActivity(new Intent(getApplicationContext(), UsersActivity.class));
            } else if (getLayoutPosition() == 1) {
                startActivity(new Intent(getApplicationContext(), PaidUsersActivity.class));
            } else if (getLayoutPosition() == 2) {
                startActivity(new Intent(getApplicationContext(), AdminContents.class));
            } else {
                getQuestion(String.valueOf(getLayoutPosition() - 2));
            }
        }

        /**
         * Opens a chooser for an email to address add with subject sub and a fixed placeholder
         * body.
         */
        public void composeEmail(String add, String sub) {
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", add, null));
            email.putExtra(Intent.EXTRA_SUBJECT, sub);
            email.putExtra(Intent.EXTRA_TEXT, "Your Message");
            startActivity(Intent.createChooser(email, "Send email..."));
        }
    }

    /**
     * Holds the plain label list shown by the menu; add asks for a full refresh after each insert.
     */
    private class chAdapter extends RecyclerView.Adapter<holder> {
        List<String> mlist = new ArrayList<>();

        @Override
        public holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.item_topics, viewGroup, false);
            return new holder(view);
        }

        @Override
        public void onBindViewHolder(holder holder, int position) {
            holder.txt.setText(mlist.get(position));
            // The number column shows the one-based row index, so "All Users" shows 1 and "Quiz 8"
            // shows 11.
            holder.tv_num.setText(String.valueOf(position + 1));
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public void add(String s) {
            mlist.add(s);
            notifyDataSetChanged();
        }
    }
}
