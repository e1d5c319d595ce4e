/*
 * Runs a timed multiple-choice quiz over questions held in the local Database, showing each
 * question as a remote image with four options in a RecyclerView. onCreate counts the stored
 * questions, builds a shuffled list of question ids in numbers, and shows the first one. The next,
 * previous and skip buttons move currentQuestion through that list, and each move reloads the
 * screen through setQuestion. Every option tap or skip writes the user's choice back to the
 * Database at once. On the last question the submit button appears; it hands the shuffled order to
 * the Result screen and closes this one.
 */
package com.jaldanix.www.agricet2018.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.adapters.QuizAdapter;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.helper.SharePrefManager;
import com.jaldanix.www.agricet2018.helper.Utils;
import com.jaldanix.www.agricet2018.models.ModelQuestion;
import com.jaldanix.www.agricet2018.models.ModelResult;
import com.jaldanix.www.agricet2018.network.RestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Quiz extends AppCompatActivity implements QuizAdapter.OnClick, View.OnClickListener {
    @BindView(R.id.tv_ques)
    TextView tv_question_num;
    @BindView(R.id.bt_submit)
    Button submit;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.fab_next)
    Button fab_next;
    @BindView(R.id.fab_prev)
    Button fab_prev;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_option)
    RecyclerView recyclerViewOption;
    @BindView(R.id.layout_btn)
    RelativeLayout layout_btn;
    @BindView(R.id.tv_timer)
    TextView timer;
    @BindView(R.id.quiz_img)
    ImageView imgQuestion;
    /**
     * Holds the four options of the current question and the highlight on the chosen one;
     * setQuestion refills it on every move.
     */
    QuizAdapter quizAdapter;
    Database database;
    Toolbar toolbar;
    Dialog dialog;
    /**
     * The question on screen; it stays null when the Database holds no questions, and the click
     * handlers check for that.
     */
    ModelQuestion modelQuestion;
    RestManager restManager;
    String TAG = "Quiz";
    CountDownTimer cTimer = null;
    int Total;
    /**
     * Index (0 to 3) of the option highlighted last, so onOptionClick can clear that highlight
     * before it marks a new one.
     */
    private int pos;
    private int totalQuestion = 0;
    /**
     * Index into numbers, not a question id; the id shown is numbers.get(currentQuestion).
     */
    private int currentQuestion = 0;
    int start = 0;
    boolean ans = false;
    /**
     * Text of the option tapped on the current question, or empty if none has been tapped since
     * setQuestion last ran; onNext uses it to require an answer.
     */
    String userAns = "";
    boolean bTimer = false;
    /**
     * Shuffled question ids 1..totalQuestion in display order; it is filled once in onCreate and
     * later passed to Result.
     */
    List<Integer> numbers = new ArrayList<>();

    int inputs[] = new int[10];

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.layout_quiz);


        toolbar = findViewById(R.id.toolbar);
        dialog = new Dialog(this);
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        // Shows "Question : 0" only until setQuestion replaces it with a 1-based number.
        title.setText(String.format("%s : %s", "Question", String.valueOf(start)));

        quizAdapter = new QuizAdapter(this);
        database = new Database(this);
        restManager = new RestManager();

        //hide submit until the last question
        submit.setVisibility(View.GONE);

        //click listeners
        fab_next.setOnClickListener(this);
        fab_prev.setOnClickListener(this);

        //get total question and shuffle the question order
        totalQuestion = database.TotalQuestion();
        // This must run after totalQuestion is set, because the shuffle draws its values from
        // 1..totalQuestion.
        generateRandomNumber();
        Log.d("Quiz", String.valueOf(totalQuestion));

        // With an empty Database the list stays empty and no question is loaded, so numbers.get is
        // never called on it.
        if (totalQuestion >= 1) {
            currentQuestion = start;
            setQuestion(numbers.get(currentQuestion));
            pos = start;
        }

        //recyclerview for options
        recyclerViewOption.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewOption.setAdapter(quizAdapter);

        //click listeners
        submit.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
        imgQuestion.setOnClickListener(this);

    }

    private void fullImage(String s) {

        Intent intent = new Intent(getApplicationContext(), FullImage.class);
        intent.putExtra("itemModel", s);
        startActivity(intent);

    }

    //generate a unique random number (1..totalQuestion) for every question
    //then put in arraylist (numbers)
    private void generateRandomNumber() {
        Random random = new Random();
        for (int i = 0; i < totalQuestion; i++) {
            int number = random.nextInt(totalQuestion) + 1;
            if (i == 0) {
                numbers.add(number);

            } else {
                while (numbers.contains(number)) {
                    number = random.nextInt(totalQuestion) + 1;
                }
                numbers.add(number);
            }
        }
    }

    //get question
    private void setQuestion(int i) {
        userAns = "";
        // The adapter's highlight and options from the previous question are reset before the new
        // options are added.
        quizAdapter.remove(i);
        quizAdapter.clear();
        modelQuestion = database.getQuestionAt(i);
        // The question text is a file name under the image folder; spaces are sent as %20, so "q
        // 1.png" becomes "q%201.png".
        String url = "https://quiz.example/androidApi/QuizImages/" + modelQuestion.getQues();
        if (url.contains(" ")) {
            url = url.replace(" ", "%20");
        }
        Picasso.get().load(url).into(imgQuestion);
        Log.d(TAG, url);


        //set option
        quizAdapter.addString(modelQuestion.getA());
        quizAdapter.addString(modelQuestion.getB());
        quizAdapter.addString(modelQuestion.getC());
        quizAdapter.addString(modelQuestion.getD());
        // A saved choice is highlighted again only when the stored position is not 5; onNext
        // treats 5 with no new tap as unanswered.
        if (modelQuestion.getAns_pos() != 5) {
            quizAdapter.select(modelQuestion.getAns_pos());
        }
        Log.d(TAG, modelQuestion.getCorrect());
        System.out.println(modelQuestion.getAns_pos());
        title.setText(String.format("%s : %s", "Question", String.valueOf(currentQuestion + 1)));
    }


    //after selecting option
    @Override
    public void onOptionClick(int pos) {
        // pos indexes this array in adapter order, so 0 to 3 map to A to D.
        String options[] = {modelQuestion.getA(), modelQuestion.getB(),
                modelQuestion.getC(), modelQuestion.getD()}; //options array

        // The answer counts as right only when the chosen option's text equals the stored correct
        // text exactly.
        ans = modelQuestion.getCorrect().equals(options[pos]);
        //check ans and update
        database.usersAnswer((ans ? 1 : 0), modelQuestion.getId());
        database.answerByUser(options[pos], modelQuestion.getId());
        database.positionAnswer(pos, modelQuestion.getId());
        userAns = options[pos];
        Log.d(TAG, "user ans : " + userAns);
        // this.pos is the old highlight and pos is the new tap; the old one is cleared first, so
        // only one option stays marked.
        quizAdapter.remove(this.pos);
        quizAdapter.select(pos);
        this.pos = pos;
    }


    private void postResult() {

        Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();
        String paperId = getIntent().getStringExtra("itemModel");
        String catId = getIntent().getStringExtra("itemModel2");
        String userId = SharePrefManager.getInstance(this).getMyId();
        String date = Utils.dateNow();

        ModelResult modelResult = database.Result();
        int Right = modelResult.getRight();
        int wrong = modelResult.getWrong();
        // Scores 4 per right answer minus 1 per wrong one, with skipped questions counting 0; for
        // example, 10 right and 3 wrong give 37.
        int finalRes = (Right * 4) - wrong;

        restManager.getService().postResult(userId, paperId, catId,
                String.valueOf(finalRes), Utils.monthsNow(), date).enqueue(new Callback<ResponseBody>() {
            // The activity closes whether the upload succeeds or fails.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                finish();
            }
        });
    }


    private void onNext() {
        // With no questions stored, modelQuestion stays null and next goes straight to submit.
        if (userAns.equals("") && modelQuestion != null && modelQuestion.getAns_pos() == 5) {
            Toast.makeText(this, "Select Answer", Toast.LENGTH_SHORT).show();
        } else {
            if (currentQuestion < (totalQuestion - 1)) {
                currentQuestion++;
                setQuestion(numbers.get(currentQuestion));
            } else {
                submit.setVisibility(View.VISIBLE);
                tv_skip.setVisibility(View.GONE);
            }
        }
    }

    private void onSkip() {
        // The skip is recorded as result 2 with the text "N/A", overwriting any answer the user
        // saved earlier for this question.
        if (modelQuestion != null) {
            database.questionAnswer(0, modelQuestion.getId());
            database.usersAnswer(2, modelQuestion.getId());
            database.answerByUser("N/A", modelQuestion.getId());
        }
        if (currentQuestion < (totalQuestion - 1)) {
            currentQuestion++;
            setQuestion(numbers.get(currentQuestion));
        } else {
            submit.setVisibility(View.VISIBLE);
            tv_skip.setVisibility(View.GONE);
            ModelResult modelResult = database.Result();
            Log.d(TAG, "Right: " + modelResult.getRight());
            Log.d(TAG, "Wrong: " + modelResult.getWrong());
            Log.d(TAG, "Total: " + modelResult.getTotal());

            List<ModelQuestion> questions = database.getQuestion();

            for (int i = 0; i < questions.size(); i++) {
                Log.d(TAG, "User Answer: " + questions.get(i).getAns_by_user());
            }
            Toast.makeText(this, "Quiz Completed Please Check Your Result Below", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab_next) {
            onNext();
        } else if (view.getId() == R.id.tv_skip) {
            onSkip();
        } else if (view.getId() == R.id.fab_prev) {
            if (currentQuestion > 0) {
                currentQuestion--;
                // Moving back from the last question shows skip again, which was hidden when
                // submit appeared.
                if (tv_skip.getVisibility() == View.GONE) {
                    tv_skip.setVisibility(View.VISIBLE);
                }
                setQuestion(numbers.get(currentQuestion));
            }
        } else if (view.getId() == R.id.bt_submit) {
            Intent intent = new Intent(getApplicationContext(), Result.class);
            // Result receives the shuffled order, so it can list the questions in the order the
            // user saw them.
            intent.putIntegerArrayListExtra("itemModel", (ArrayList<Integer>) numbers);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.quiz_img && modelQuestion != null) {
            String url = "https://quiz.example/androidApi/QuizImages/" + modelQuestion.getQues();
            if (url.contains(" ")) {
                url = url.replace(" ", "%20");
            }
            fullImage(url);
        }


    }

    /**
     * Sends a corrected answer to the server and keeps submit disabled until a reply or failure
     * arrives. Only a successful reply writes the change to the local Database and then advances
     * with a simulated tap on next.
     */
    private void update(final String ans, final String id) {
        submit.setEnabled(false);
        restManager.getService().updateAns(ans, id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                submit.setEnabled(true);
                if (response.isSuccessful()) {
                    database.updateRightAnswer(ans, id);
                    Toast.makeText(Quiz.this, "Updated Answer", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, response.message());
                    fab_next.performClick();
                } else {
                    Toast.makeText(Quiz.this, "Updating Fail", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                submit.setEnabled(true);
            }
        });


    }

    void startTimer() {
        // The duration is 140.4 seconds per stored question, so 10 questions give 1,404,000 ms,
        // which is 23 min 24 s.
        cTimer = new CountDownTimer((database.TotalQuestion()) * 2340 * 60, 1000) {

            public void onTick(long millisUntilFinished) {
                bTimer = true;
                // Splits the remaining time into whole minutes and seconds; for example, 83,500 ms
                // gives 1 minute and 23 seconds.
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                timer.setVisibility(View.GONE);
                timer.setText(String.format(Locale.ENGLISH, getString(R.string.timer_tv), minutes, seconds));
                Log.i("TIMER", "TIME : " + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

            }

            public void onFinish() {
                bTimer = false;
                // When time runs out, next is tapped for the user, so the same answer check in
                // onNext still applies.
                fab_next.performClick();
                Toast.makeText(Quiz.this, "Question Time is Up", Toast.LENGTH_SHORT).show();


            }
        };
        cTimer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bTimer is true only after the first tick and before the finish, so cancel is called only
        // while a timer is known to be running.
        if (bTimer) {
            cTimer.cancel();


        }
    }

}
