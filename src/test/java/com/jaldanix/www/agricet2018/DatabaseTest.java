/*
 * Exercises the app's Database helper directly, with no activity running. Questions are kept once
 * per id and read back by 1-based position in id order, and answers are tallied into a result.
 * Notifications are listed newest first with a read status, and stored index values are summed.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jaldanix.www.agricet2018.helper.Database;
import com.jaldanix.www.agricet2018.models.ModelNotification;
import com.jaldanix.www.agricet2018.models.ModelQuestion;
import com.jaldanix.www.agricet2018.models.ModelResult;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Database database = new Database(RuntimeEnvironment.getApplication());

    /**
     * Builds a question whose four options are A, B, C and D followed by its id, so a correct
     * answer passed as "A" + id matches option A.
     */
    static ModelQuestion question(String id, String correct) {
        ModelQuestion q = new ModelQuestion();
        q.setId(id);
        q.setQues("q" + id + ".png");
        q.setA("A" + id);
        q.setB("B" + id);
        q.setC("C" + id);
        q.setD("D" + id);
        q.setCorrect(correct);
        return q;
    }

    static ModelNotification notification(String title, String image, int type) {
        ModelNotification n = new ModelNotification();
        // Only the title, the message (the title plus " message"), the image and the type are
        // checked later; the other arguments are left empty or zero.
        n.setNotification("", title, title + " message", image, type, 0, "");
        return n;
    }

    @Test
    public void questionsAreStoredOnceCountedByStatusAndReadByPosition() {
        // Stored before CreateNewQuestions, so the final count shows that clearing the questions
        // leaves notifications alone.
        database.addNotification(notification("kept", "", 0));
        database.CreateNewQuestions();
        // The ids go in out of order, and each first insert returns true.
        for (String id : Arrays.asList("30", "10", "20", "40")) assertTrue(database.AddQuestions(question(id, "A" + id)));
        // A second question with id 20 is refused, and a check below shows that the first one's
        // correct answer, A20, is kept.
        assertFalse(database.AddQuestions(question("20", "B20")));

        // Positions start at 1 and follow id order, not insertion order.
        assertEquals(Arrays.asList("10", "20", "30", "40"), Arrays.asList(database.getQuestionAt(1).getId(),
                database.getQuestionAt(2).getId(), database.getQuestionAt(3).getId(), database.getQuestionAt(4).getId()));
        assertEquals("A20", database.getQuestionAt(2).getCorrect());
        // A question that has not been answered yet reports answer position 5.
        assertEquals(5, database.getQuestionAt(1).getAns_pos());

        database.usersAnswer(1, "10");
        database.usersAnswer(0, "20");
        database.usersAnswer(2, "30");
        // Result counts every stored question in its total, answered or not, so the total is 4
        // though only three questions got an answer position.
        ModelResult result = database.Result();
        assertEquals(Arrays.asList(4, 1, 1), Arrays.asList(result.getTotal(), result.getRight(), result.getWrong()));

        // Clearing the questions empties the question store but keeps the notification stored at
        // the start.
        database.CreateNewQuestions();
        assertEquals(0, database.TotalQuestion());
        assertEquals(1, database.totalNotification());
    }

    @Test
    public void notificationsListNewestFirstAndOneIsMarkedRead() {
        // Added oldest first; getNotification puts the newer one at index 0.
        database.addNotification(notification("first", "", 0));
        database.addNotification(notification("second", "https://quizapp.example/androidApi/Images/notice.png", 1));
        List<ModelNotification> list = database.getNotification();
        ModelNotification newest = list.get(0);
        assertEquals(Arrays.asList("second", "second message", "https://quizapp.example/androidApi/Images/notice.png"),
                Arrays.asList(newest.getTitle(), newest.getMsg(), newest.getImage()));
        // A new notification starts with status 0, which is unread, and gets a non-empty time when
        // it is stored.
        assertEquals(Arrays.asList(1, 0), Arrays.asList(newest.getType(), newest.getStatus()));
        assertFalse(newest.getTime().isEmpty());
        assertEquals("first", list.get(1).getTitle());

        // Marks the older notification read: its status becomes 1 and the unread count drops from
        // 2 to 1.
        database.updateReadNotify(list.get(1).getId());
        list = database.getNotification();
        assertEquals(Arrays.asList(0, 1), Arrays.asList(list.get(0).getStatus(), list.get(1).getStatus()));
        assertEquals(1, database.unreadNotification());
        // updateRead on the same id raises the unread count back to 2, unlike updateReadNotify.
        database.updateRead(list.get(1).getId());
        assertEquals(2, database.unreadNotification());
    }

    @Test
    public void indexesAreSavedAndSummed() {
        // Indexes are stored as strings, and getSumofIndex returns their sum as a string: 2.5 +
        // 1.5 parses to 4.0.
        assertTrue(database.AddIndex("2.5"));
        assertTrue(database.AddIndex("1.5"));
        assertEquals(4.0, Double.parseDouble(database.getSumofIndex()), 0);
    }
}
