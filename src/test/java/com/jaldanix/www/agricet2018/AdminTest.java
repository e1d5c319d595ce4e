/*
 * Robolectric tests that reach the admin screens through MainActivity's menu and check what they
 * show and what they change in backend's tables. admin() opens the sixth launcher row. Each test
 * then clicks rows, waits for asynchronous loads with waitFor, and compares row texts, toolbar
 * titles and table rows. The helpers launch, row, opened, rows, texts, yes and settle, and
 * backend, come from AppTest.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldanix.www.agricet2018.activities.Admin;
import com.jaldanix.www.agricet2018.activities.AdminContents;
import com.jaldanix.www.agricet2018.activities.FullImage;
import com.jaldanix.www.agricet2018.activities.Items;
import com.jaldanix.www.agricet2018.activities.MainActivity;
import com.jaldanix.www.agricet2018.activities.PaidUsersActivity;
import com.jaldanix.www.agricet2018.activities.QuizAdmin;
import com.jaldanix.www.agricet2018.activities.SubContents;
import com.jaldanix.www.agricet2018.activities.Update;
import com.jaldanix.www.agricet2018.activities.UsersActivity;
import com.jaldanix.www.agricet2018.helper.Database;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdminTest extends AppTest {

    /**
     * Row 5 is the Admin entry, the default case of MainActivity's click switch; the Admin
     * screen's list is returned for the tests to click.
     */
    private RecyclerView admin() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        row(main.findViewById(R.id.recycler_view), 5).performClick();
        return opened(Admin.class).findViewById(R.id.recycler_view);
    }

    private static String title(android.app.Activity activity) {
        // A toolbar with no title reads as empty, so comparisons need no null check.
        CharSequence title = ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
        return title == null ? "" : title.toString();
    }

    private static Map<String, String> item(String id) {
        // Looks up an items row by id; null when none matches, as after a delete.
        return backend.table("items").stream().filter(r -> r.get("id").equals(id)).findFirst().orElse(null);
    }

    /** The width of the bitmap the view shows: the logo is 96 px, a user's picture 32 px. */
    private static int width(ImageView view) {
        // Gives -1 when the view holds no BitmapDrawable, so a pending load never matches 32 or
        // 96.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    @Test
    public void leavingWhileLoadingStoresAndOpensNothing() throws Exception {
        Database database = new Database(RuntimeEnvironment.getApplication());
        // One stored question, so the final count shows nothing was added or removed.
        database.CreateNewQuestions();
        database.AddQuestions(DatabaseTest.question("1", "A1"));
        // Row 3 opens QuizAdmin, as in adminDeletesFromQuizSet; its latest dialog is then
        // cancelled.
        row(admin(), 3).performClick();
        ShadowDialog.getLatestDialog().cancel();

        ActivityController<PaidUsersActivity> paid = Robolectric.buildActivity(PaidUsersActivity.class).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Destroyed while still loading; the loading dialog must be gone afterwards.
        paid.pause().stop().destroy();
        assertFalse(loading.isShowing());

        // After pending work runs, no activity may have been started, the question count stays 1
        // and the title never shows the loaded count.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(1, database.TotalQuestion());
        assertNotEquals("2 Paid Users", title(paid.get()));
    }

    @Test
    public void adminListsUsersAndPaidUsers() throws Exception {
        RecyclerView admin = admin();
        row(admin, 0).performClick();
        UsersActivity users = opened(UsersActivity.class);
        // The title changes only after loading, so waiting on it also waits for the list.
        waitFor(() -> title(users).equals("3 Users"));
        RecyclerView list = users.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("USER ID: 2", "Asha Rao", "asha@mail.example", "2018-06-03", "App Version: 1.9.3",
                "Address Not Available"), texts(row(list, 1)));
        // Row 0's holder and picture are reused below to stand for a recycled row.
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(0);
        ImageView picture = reused.itemView.findViewById(R.id.user_img);
        waitFor(() -> width(picture) == 32);
        // a scrolled list binds the row again for a user with no picture
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(reused, 1);
        // Rebinding must replace the earlier 32 px picture with the 96 px logo rather than keep
        // the previous user's image.
        assertEquals(96, width(picture));

        row(admin, 1).performClick();
        PaidUsersActivity paid = opened(PaidUsersActivity.class);
        waitFor(() -> title(paid).equals("2 Paid Users"));
        // The expected texts fix both the content and the order of the row's views.
        assertEquals(Arrays.asList("USER ID: 1", "Ravi Kumar", "9000000001", "Paid On: 10:15 am 02 June 2018", "349",
                "299", "50", "AGRI50", "AGRICET11200101", "TXN1001"), texts(row(paid.findViewById(R.id.recycler_view), 0)));
    }

    @Test
    public void adminEditsAndDeletesContents() throws Exception {
        RecyclerView admin = admin();
        row(admin, 2).performClick();
        AdminContents contents = opened(AdminContents.class);
        RecyclerView chapters = contents.findViewById(R.id.recycler_view);
        waitFor(() -> rows(chapters) == 6);
        assertEquals(Arrays.asList("4", "Soil Science"), texts(row(chapters, 0)));

        row(chapters, 0).performClick();
        SubContents sub = opened(SubContents.class);
        RecyclerView subs = sub.findViewById(R.id.recycler_view);
        waitFor(() -> rows(subs) == 2);
        assertEquals(Arrays.asList("2", "Soil Types"), texts(row(subs, 0)));
        row(subs, 0).performClick();
        Items items = opened(Items.class);
        RecyclerView list = items.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 2);
        assertEquals(Arrays.asList("Red Soil", "ಕೆಂಪು ಮಣ್ಣು", "Edit", "Delete"), texts(row(list, 0)));

        row(list, 0).findViewById(R.id.btn_edit).performClick();
        Update update = opened(Update.class);
        ((EditText) update.findViewById(R.id.et_eng)).setText("Laterite Soil");
        update.findViewById(R.id.btn_save).performClick();
        // Update finishes only once a reply with msg arrives, so isFinishing marks the save as
        // done.
        waitFor(update::isFinishing);
        assertEquals("Successfully Updated", ShadowToast.getTextOfLatestToast());
        // The edit reaches the backend row itself, under the img_eng key that Update posts.
        assertEquals("Laterite Soil", item("1").get("img_eng"));
        // A fresh Items built from the same Intent must load the edited text.
        Items reopened = launch(Items.class, items.getIntent());
        RecyclerView again = reopened.findViewById(R.id.recycler_view);
        waitFor(() -> rows(again) == 2);
        assertEquals("Laterite Soil", texts(row(again, 0)).get(0));

        // Deletes the second item through its dialog; the list shrinks to one and item 2 leaves
        // the table.
        row(list, 1).findViewById(R.id.btn_delete).performClick();
        yes();
        waitFor(() -> rows(list) == 1);
        assertEquals(null, item("2"));
        assertEquals("Red Soil", texts(row(list, 0)).get(0));

        // Chapter row 4 opens Items directly, skipping SubContents, and Items is titled with the
        // chapter name.
        row(chapters, 4).performClick();
        Items direct = opened(Items.class);
        RecyclerView husbandry = direct.findViewById(R.id.recycler_view);
        waitFor(() -> rows(husbandry) == 2);
        assertEquals("Animal Husbandry", title(direct));
    }

    @Test
    public void adminDeletesFromQuizSet() throws Exception {
        RecyclerView admin = admin();
        assertEquals(Arrays.asList("4", "Quiz 1"), texts(row(admin, 3)));
        row(admin, 3).performClick();
        QuizAdmin quiz = opened(QuizAdmin.class);
        RecyclerView list = quiz.findViewById(R.id.rv_result);
        assertEquals(3, rows(list));
        assertEquals(Arrays.asList("Nitrogen 1", "Phosphorus 1", "Potassium 1", "Sulphur 1", "Phosphorus 1", "Edit",
                "Delete"), texts(row(list, 0)));

        row(list, 0).findViewById(R.id.btn_del).performClick();
        yes();
        waitFor(() -> rows(list) == 2);
        // Deleting row 0 removes question 101 from the backend and moves Rice 1 up to row 0.
        assertTrue(backend.table("questions").stream().noneMatch(r -> r.get("id").equals("101")));
        assertEquals("Rice 1", texts(row(list, 0)).get(0));

        // mv_question opens FullImage with the question's image URL as itemModel.
        row(list, 0).findViewById(R.id.mv_question).performClick();
        assertEquals("https://quiz.example/androidApi/QuizImages/q2.png",
                opened(FullImage.class).getIntent().getStringExtra("itemModel"));
    }
}
