/*
 * Shows a quiz result: onCreate reads the right, wrong and total counts from Database, then loads
 * each question whose index arrives in the "itemModel" integer list and lists them in that order.
 * Each row loads its question image from the server and marks the user's answer against the
 * correct one; tapping a row opens FullImage with the same image URL. The adapter's row binding
 * and imgUrl build that URL by one shared rule.
 */
package com.jaldanix.www.agricet2018.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.jaldanix.www.agricet2018.models.ModelResult;

import java.util.ArrayList;
import java.util.List;

public class Result extends AppCompatActivity {

    @BindView(R.id.rv_result)
    RecyclerView recyclerView;
    Database database;
    chAdapter chAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView; FLAG_SECURE blocks screenshots and screen recording of this
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        database = new Database(this);
        ModelResult result = database.Result();
        int right = result.getRight();
        int wrong = result.getWrong();
        int total = result.getTotal();
        // Each right answer scores +4 and each wrong one -1, out of 4 × total. With right 10,
        // wrong 4 and total 20: (40 − 4) × 100 / 80 = 45. Integer division truncates the result,
        // it goes negative when wrong > 4 × right, and a set with no questions scores 0.
        int per = total == 0 ? 0 : (right * 4 - wrong) * 100 / (4 * total);
        // The title shows only the right count.
        toolbar.setTitle("Right Answers " + right);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        chAdapter = new chAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Question indices in display order; each goes to getQuestionAt and the rows follow the
        // list.
        ArrayList<Integer> arr = getIntent().getIntegerArrayListExtra("itemModel");

        for(int i=0;i<arr.size();i++){
            Log.d("Numbers","Passed: "+arr.get(i));
            Log.d("Numbers","Size: "+ arr.size());
            chAdapter.add(database.getQuestionAt(arr.get(i)));
        }
        // The adapter is attached only after the loop, so the first layout already sees every
        // question.
        recyclerView.setAdapter(chAdapter);

    }

    private void fullImage(String url) {

        Intent intent = new Intent(getApplicationContext(), FullImage.class);
        intent.putExtra("itemModel", url);
        startActivity(intent);

    }

    public class holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_correct)
        TextView tv_correct;
        @BindView(R.id.tv_ur_ans)
        TextView tv_ur_ans;
        @BindView(R.id.tv_res)
        TextView tv_res;
        @BindView(R.id.iv_res)
        ImageView iv_res;
        @BindView(R.id.mv_question)
        ImageView mathView;

        public holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The tapped row's position picks the same URL that row loaded, so the full view shows
            // the same image.
            fullImage(chAdapter.imgUrl(getLayoutPosition()));
        }
    }

    private class chAdapter extends RecyclerView.Adapter<holder> {
        /**
         * Questions in display order; rows are only appended, through add.
         */
        List<ModelQuestion> mlist;

        public chAdapter() {
            mlist = new ArrayList<>();
        }

        @Override
        public holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
            return new holder(v);
        }

        @Override
        public void onBindViewHolder(holder holder, int position) {
            ModelQuestion question = mlist.get(position);
            // Spaces are the only characters encoded: a name "a b.png" ends the URL as
            // "a%20b.png".
            String url = "https://quizserver.example/androidApi/QuizImages/" + question.getQues();
            if (url.contains(" ")) {
                url = url.replace(" ", "%20");
            }

            Picasso.get().load(url).into(holder.mathView);
            holder.tv_correct.setText(question.getCorrect().toUpperCase());

            // equals is exact and case-sensitive, while both answers are shown upper-cased, so "a"
            // against "A" is marked Incorrect though both display "A".
            if (question.getAns_by_user().equals(question.getCorrect())) {
                holder.tv_ur_ans.setText(question.getAns_by_user().toUpperCase());
                holder.tv_res.setText("Correct");
                holder.iv_res.setImageResource(R.drawable.ic_right);
                holder.tv_res.setTextColor(Color.parseColor("#009900"));
            } else {
                holder.tv_ur_ans.setText(question.getAns_by_user().toUpperCase());
                holder.tv_res.setText("Incorrect");
                holder.iv_res.setImageResource(R.drawable.ic_wrong);
                holder.tv_res.setTextColor(Color.parseColor("#dd1906"));
            }

        }

        /**
         * Same URL rule as onBindViewHolder; both must change together or the row and the full
         * view load different files.
         */
        public String imgUrl(int position){
            ModelQuestion question = mlist.get(position);
            String url = "https://quizserver.example/androidApi/QuizImages/" + question.getQues();
            if (url.contains(" ")) {
                url = url.replace(" ", "%20");
            }
            return url;
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        /**
         * Appends one question and redraws the whole list; m must be non-null, since getCorrect()
         * is called on it first.
         */
        public void add(ModelQuestion m) {
            Log.d("Adapter",m.getCorrect());
            mlist.add(m);
            notifyDataSetChanged();
        }

    }

}
