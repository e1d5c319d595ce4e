/*
 * Pins two answer rules. Picking another option replaces the earlier answer in the stored result.
 * The result screen shows both answers in upper case but compares them case-sensitively.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldanix.www.agricet2018.activities.Quiz;
import com.jaldanix.www.agricet2018.activities.Result;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.models.ModelResult;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class QuizRulesTest extends AppTest {

    @Test
    public void theLastOptionPickedIsTheAnswerThatCounts() {
        Database database = new Database(RuntimeEnvironment.getApplication());
        database.CreateNewQuestions();
        // One stored question whose correct answer is its option A, so row 0 is the right answer
        // and row 2 a wrong one.
        database.AddQuestions(DatabaseTest.question("1", "A1"));
        // The quiz is launched directly and reads the question already stored, with no set
        // downloaded.
        Quiz quiz = launch(Quiz.class, new Intent());
        RecyclerView options = quiz.findViewById(R.id.rv_option);

        row(options, 0).performClick();
        ModelResult right = database.Result();
        // The second pick overwrites the first: the result goes from 1 right to 1 wrong, and the
        // stored answer becomes option C at position 2.
        row(options, 2).performClick();
        ModelResult wrong = database.Result();
        assertEquals(Arrays.asList(1, 0, 0, 1), Arrays.asList(right.getRight(), right.getWrong(), wrong.getRight(), wrong.getWrong()));
        assertEquals("C1", database.getQuestionAt(1).getAns_by_user());
        assertEquals(2, database.getQuestionAt(1).getAns_pos());
    }

    @Test
    public void resultComparesAnswersExactly() {
        Database database = new Database(RuntimeEnvironment.getApplication());
        database.CreateNewQuestions();
        database.AddQuestions(DatabaseTest.question("1", "Maize"));
        database.AddQuestions(DatabaseTest.question("2", "Maize"));
        // Question 1 is answered in lower case; question 2 matches exactly.
        database.answerByUser("maize", "1");
        database.answerByUser("Maize", "2");
        // Passes the list under the itemModel key that the result screen reads, here 1 and 2.
        Result result = launch(Result.class, new Intent().putIntegerArrayListExtra("itemModel",
                new ArrayList<>(Arrays.asList(1, 2))));
        RecyclerView rows = result.findViewById(R.id.rv_result);
        // Both rows show the answers upper-cased, but only the exact match counts as Correct.
        assertEquals(Arrays.asList("MAIZE", "MAIZE", "Incorrect"), texts(row(rows, 0)));
        assertEquals(Arrays.asList("MAIZE", "MAIZE", "Correct"), texts(row(rows, 1)));
    }
}
