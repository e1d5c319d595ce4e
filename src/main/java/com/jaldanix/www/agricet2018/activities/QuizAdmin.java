/*
 * Lists every stored question for an admin to review, with the question image, four options and
 * the correct answer. onCreate reads each question by its 1-based id from the Database into
 * chAdapter. Tapping a row's image opens it full screen. Tapping delete stores the row's id in the
 * shared map, asks for confirmation, then posts that map to the server in a DeleteAd task. The row
 * is removed from the list only when the server replies with the exact success message.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.models.ModelQuestion;
import com.jaldanix.www.agricet2018.network.JParserAdv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class QuizAdmin extends AppCompatActivity {

    Database database;
    chAdapter chAdapter;
    @BindView(R.id.rv_result)
    RecyclerView recyclerView;
    /**
     * Form fields for the delete request; the holder writes the id here and DeleteAd reads it when
     * the request runs, so it sends the id stored last.
     */
    HashMap<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_result);

        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        database = new Database(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        map = new HashMap<>();
        chAdapter = new chAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Question ids run from 1 to TotalQuestion, the same range Quiz shuffles; each add redraws
        // the whole list.
        for (int i = 1; i <= database.TotalQuestion(); i++) {
            Log.d("Numbers", "Size: " + database.TotalQuestion());
            chAdapter.add(database.getQuestionAt(i));

        }
        recyclerView.setAdapter(chAdapter);
    }


    private void fullImage(String url) {
        Intent intent = new Intent(getApplicationContext(), FullImage.class);
        intent.putExtra("itemModel", url);
        startActivity(intent);
    }

    public class holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mv_question)
        ImageView mathView;
        @BindView(R.id.mv_option_a)
        TextView option_a;
        @BindView(R.id.mv_option_b)
        TextView option_b;
        @BindView(R.id.mv_option_c)
        TextView option_c;
        @BindView(R.id.mv_option_d)
        TextView option_d;
        @BindView(R.id.mv_option_r)
        TextView option_r;
        @BindView(R.id.btn_del)
        LinearLayout btn_del;
        @BindView(R.id.btn_edit)
        LinearLayout btn_edit;

        public holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mathView.setOnClickListener(this);
            btn_del.setOnClickListener(this);
            btn_edit.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_del) {
                // Clearing first means the request carries only this row's id.
                map.clear();
                map.put("id", chAdapter.getId(getLayoutPosition()));
                DeleteDialoge(getLayoutPosition());
                Log.d("Admin", chAdapter.getId(getLayoutPosition()));
            } else if (view.getId() == R.id.btn_edit) {
                Toast.makeText(QuizAdmin.this, "Current Unavailable", Toast.LENGTH_SHORT).show();
            } else {
                // Any click that is neither delete nor edit came from the question image, the only
                // other view with this listener.
                fullImage(chAdapter.imgUrl(getLayoutPosition()));
            }
        }
    }

    /**
     * Confirming starts the delete for the row at pos; choosing No closes the dialog and does
     * nothing.
     */
    public void DeleteDialoge(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete Quiz");
        builder.setMessage("Do you want to delete it");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                new DeleteAd(pos).execute("");
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    private class DeleteAd extends AsyncTask<String, Void, JSONObject> {

        int pos;
        ProgressDialog progress;

        public DeleteAd(int pos) {
            this.pos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = ProgressDialog.show(QuizAdmin.this, "Deleting", "Please Waiting...");
            // The dialog can be cancelled, but the request keeps running, and onPostExecute still
            // dismisses it and updates the list.
            progress.setCancelable(true);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JParserAdv parserAdv = new JParserAdv();
            // The body holds only the id placed in map by the row's click handler.
            return parserAdv.makeHttpRequest("https://quiz.example/androidApi/deleteQuiz.php", "POST"
                    , map);
        }


        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            progress.dismiss();
            try {
                // A null result makes getString throw, and so does a reply with no msg key; both
                // end in the catch, which shows a retry message.
                String msg = result.getString("msg");
                // Only this exact reply text removes the row; any other msg is shown as it is and
                // the list stays the same.
                if (msg.equals("Successfully Deleted")) {
                    chAdapter.Remove(pos);
                }
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Unable to delete, try again", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private class chAdapter extends RecyclerView.Adapter<QuizAdmin.holder> {
        List<ModelQuestion> mlist = new ArrayList<>();

        /**
         * Builds the image link for row i in the same way as onBindViewHolder, with spaces sent as
         * %20.
         */
        public String imgUrl(int i) {
            String url = "https://quiz.example/androidApi/QuizImages/" + mlist.get(i).getQues();
            if (url.contains(" ")) {
                url = url.replace(" ", "%20");
            }
            return url;
        }

        @Override
        public QuizAdmin.holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_quiz, parent, false);
            return new QuizAdmin.holder(view);
        }

        @Override
        public void onBindViewHolder(QuizAdmin.holder holder, int position) {
            ModelQuestion modelQuestion = mlist.get(position);
            String url = "https://quiz.example/androidApi/QuizImages/" + modelQuestion.getQues();
            if (url.contains(" ")) {
                url = url.replace(" ", "%20");
            }
            Picasso.get().load(url).into(holder.mathView);

            holder.option_a.setText(modelQuestion.getA());
            holder.option_b.setText(modelQuestion.getB());
            holder.option_c.setText(modelQuestion.getC());
            holder.option_d.setText(modelQuestion.getD());
            holder.option_r.setText(modelQuestion.getCorrect());
        }

        public String getId(int pos) {
            return mlist.get(pos).getId();
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public void add(ModelQuestion modelQuestion) {
            Log.d("Adapter", modelQuestion.getCorrect());
            mlist.add(modelQuestion);
            notifyDataSetChanged();
        }

        /**
         * Removes the row at the position saved when the delete was confirmed, then redraws the
         * whole list.
         */
        public void Remove(int pos) {
            mlist.remove(pos);
            notifyDataSetChanged();
        }
    }
}
