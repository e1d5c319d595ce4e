/*
 * Walks every row of the launcher list in order. Each row must show its 1-based number and screen
 * name, and clicking it must start the matching activity, which is built from that intent and must
 * not be finishing. The screens and names lists are indexed in step with the rows, so a reordered
 * launcher fails both checks.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldanix.www.agricet2018.activities.Admin;
import com.jaldanix.www.agricet2018.activities.Calculater;
import com.jaldanix.www.agricet2018.activities.Contents;
import com.jaldanix.www.agricet2018.activities.MainActivity;
import com.jaldanix.www.agricet2018.activities.Notifications;
import com.jaldanix.www.agricet2018.activities.Payment;
import com.jaldanix.www.agricet2018.activities.QuizContents;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LauncherTest extends AppTest {

    @Test
    public void launcherRowsOpenEveryScreen() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        List<Class<? extends Activity>> screens = Arrays.asList(Contents.class, QuizContents.class,
                Calculater.class, Notifications.class, Payment.class, Admin.class);
        List<String> names = Arrays.asList("Topics", "Quiz", "Calculator", "Notifications", "Payment", "Admin");
        // Six rows are expected, one for each entry in screens and names.
        assertEquals(6, rows(list));
        for (int i = 0; i < 6; i++) {
            assertEquals(Arrays.asList(String.valueOf(i + 1), names.get(i)), texts(row(list, i)));
            row(list, i).performClick();
            // opened takes the started intent off the queue, so the next pass waits for a new one
            // rather than seeing this one again.
            Activity screen = opened(screens.get(i));
            assertFalse(screen.isFinishing());
        }
    }
}
