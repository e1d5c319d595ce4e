/*
 * Plays a quiz set from start to finish and checks the guard cases around it. The set list comes
 * from the backend, and picking a set stores its questions and opens the quiz. The quiz shows one
 * question at a time with next, previous and skip controls, and submitting opens the result
 * screen. The helpers do not assume which stored question is on screen: they find it by matching
 * the first option's text against the stored questions, and they pick options by text. Each test
 * must set the quiz field before using the helpers.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldanix.www.agricet2018.activities.MainActivity;
import com.jaldanix.www.agricet2018.activities.Quiz;
import com.jaldanix.www.agricet2018.activities.QuizContents;
import com.jaldanix.www.agricet2018.activities.Result;
import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.models.ModelQuestion;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class QuizTest extends AppTest {
    /**
     * Set by each test once the quiz activity is built; the helpers read it.
     */
    private Quiz quiz;

    /** The stored question whose options the quiz shows now. */
    private ModelQuestion shown() {
        // Reads the first option row's text and returns the stored question whose option A matches
        // it, so the option A texts must differ between questions.
        RecyclerView options = quiz.findViewById(R.id.rv_option);
        String a = ((TextView) row(options, 0).findViewById(R.id.mv_option)).getText().toString();
        for (ModelQuestion q : new Database(quiz).getQuestion()) if (q.getA().equals(a)) return q;
        throw new AssertionError("no stored question shows " + a);
    }

    private void choose(String option) {
        // Clicks the row at the option's place among A to D; an option that is none of the four
        // gives index -1, which has no row and fails.
        RecyclerView options = quiz.findViewById(R.id.rv_option);
        ModelQuestion q = shown();
        row(options, Arrays.asList(q.getA(), q.getB(), q.getC(), q.getD()).indexOf(option)).performClick();
    }

    private String title() {
        return ((TextView) quiz.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void quizSetIsAnsweredAndScored() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        // Row 1 of the launcher opens the list of quiz sets.
        row(main.findViewById(R.id.recycler_view), 1).performClick();
        QuizContents sets = opened(QuizContents.class);
        RecyclerView list = sets.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("2", "Quiz 2"), texts(row(list, 1)));
        // Picking set 2 stores its three questions, whose option texts end in " 2", before the
        // quiz opens.
        row(list, 1).performClick();
        quiz = opened(Quiz.class);
        assertEquals(3, new Database(quiz).TotalQuestion());
        assertTrue(shown().getA().endsWith(" 2"));

        // Next without an answer is refused with a toast, and the quiz stays on question 1.
        quiz.findViewById(R.id.fab_next).performClick();
        assertEquals("Select Answer", ShadowToast.getTextOfLatestToast());
        assertEquals("Question : 1", title());

        ModelQuestion first = shown();
        choose(first.getCorrect());
        quiz.findViewById(R.id.fab_next).performClick();
        assertEquals("Question : 2", title());
        ModelQuestion second = shown();
        // Takes B when A is correct and A otherwise, so the pick is wrong as long as the options
        // differ.
        String wrong = second.getCorrect().equals(second.getA()) ? second.getB() : second.getA();
        choose(wrong);
        quiz.findViewById(R.id.fab_next).performClick();
        ModelQuestion third = shown();
        // Skipping the third and last question leaves it unanswered and reveals the submit button.
        quiz.findViewById(R.id.tv_skip).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.bt_submit).getVisibility());

        // Going back shows question 2 again, and stepping forward returns to question 3 before
        // submitting.
        quiz.findViewById(R.id.fab_prev).performClick();
        assertEquals("Question : 2", title());
        assertEquals(second.getA(), shown().getA());
        quiz.findViewById(R.id.fab_next).performClick();
        assertEquals("Question : 3", title());
        quiz.findViewById(R.id.bt_submit).performClick();

        Result result = opened(Result.class);
        // Only the first question was answered right.
        assertEquals("Right Answers 1", ((Toolbar) result.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView rows = result.findViewById(R.id.rv_result);
        List<ModelQuestion> order = Arrays.asList(first, second, third);
        // The skipped question shows N/A as its answer and counts as Incorrect.
        List<String> given = Arrays.asList(first.getCorrect(), wrong, "N/A");
        List<String> verdict = Arrays.asList("Correct", "Incorrect", "Incorrect");
        assertEquals(3, rows(rows));
        for (int i = 0; i < 3; i++) {
            // The rows follow the order the questions were shown, with the correct and given
            // answers upper-cased.
            assertEquals(Arrays.asList(order.get(i).getCorrect().toUpperCase(), given.get(i).toUpperCase(), verdict.get(i)),
                    texts(row(rows, i)));
        }
    }

    @Test
    public void leavingTheSetsWhileOneLoadsStoresAndOpensNothing() throws Exception {
        Database database = new Database(RuntimeEnvironment.getApplication());
        // Empties the question store, so the final count shows whether anything from the set was
        // saved.
        database.CreateNewQuestions();
        ActivityController<QuizContents> sets = Robolectric.buildActivity(QuizContents.class).setup();
        // Clicking the first set starts its download and shows a loading dialog.
        row(sets.get().findViewById(R.id.recycler_view), 0).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Leaving the screen while the set loads must close the dialog.
        sets.pause().stop().destroy();
        assertFalse(loading.isShowing());

        // Gives any pending answer two seconds to arrive; it must neither start the quiz nor store
        // questions.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(0, database.TotalQuestion());
    }

    @Test
    public void aSetWithNoQuestionsGoesStraightToSubmit() throws Exception {
        // Removes every backend question in set 8, the set picked at position 7 below, so it comes
        // back empty.
        backend.table("questions").removeIf(r -> r.get("set").equals("8"));
        QuizContents sets = launch(QuizContents.class, new Intent());
        row(sets.findViewById(R.id.recycler_view), 7).performClick();
        quiz = opened(Quiz.class);
        // With no question loaded, tapping the image, next and skip must not fail, and skip still
        // reveals submit.
        quiz.findViewById(R.id.quiz_img).performClick();
        quiz.findViewById(R.id.fab_next).performClick();
        quiz.findViewById(R.id.tv_skip).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.bt_submit).getVisibility());
        quiz.findViewById(R.id.bt_submit).performClick();
        // An empty set scores zero right answers.
        assertEquals("Right Answers 0", ((Toolbar) opened(Result.class).findViewById(R.id.toolbar)).getTitle().toString());
    }
}
