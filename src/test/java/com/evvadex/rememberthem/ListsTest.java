/*
 * Robolectric tests of the two remembrance lists and MyPersons. DeadActivity shows rows of type
 * "0" and AliveActivity shows rows of type "1". The tests seed or count rows straight through
 * PersonsDatabase, drive each screen through its add button, input dialog and per-row delete
 * dialog, and read what each ListView adapter renders. Adding or deleting a row finishes the
 * screen and starts a new one. The tests catch that intent and build a fresh activity from it to
 * see what was stored. The zero counts show that each test starts from an empty database.
 */
package com.evvadex.rememberthem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Opened on the Robolectric application, so it sees the same rows as the screens: rows
     * inserted here appear in activities built later, and rows the screens write are counted here.
     */
    private final PersonsDatabase database = new PersonsDatabase(RuntimeEnvironment.getApplication());

    /**
     * Builds every row view from the adapter with no recycled view and reads its R.id.dream text,
     * so the texts come back in adapter order without any layout pass.
     */
    private static List<String> rows(Activity activity, int listId) {
        ListView list = (ListView) activity.findViewById(listId);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.dream)).getText().toString());
        }
        return shown;
    }

    /**
     * Counts the rows whose type equals the given string exactly, using the cursor that
     * selectByType returns.
     */
    private int count(String type) {
        return database.selectByType(type).getCount();
    }

    /**
     * Draining the main looper after the click lets posted work such as toasts, dismissals and
     * started activities finish before the caller asserts.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the add dialog with the floating button, types into its custom view (cast straight to
     * EditText), then confirms. It returns the restart intent, or null when nothing was started,
     * as happens with an empty name.
     */
    private Intent addName(Activity activity, String name) {
        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void emptyListsShowTheNoDataToast() {
        // setup() runs create, start and resume, so the toast shown while the empty list loads is
        // already the latest one.
        DeadActivity dead = Robolectric.buildActivity(DeadActivity.class).setup().get();
        assertEquals("لم يتم إضافة بيانات لهذه القائمة", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) dead.findViewById(R.id.dead_lst)).getAdapter().getCount());
    }

    @Test
    public void eachListShowsOnlyItsOwnType() {
        database.insertPerson("أحمد", "0");
        database.insertPerson("سارة", "1");
        assertEquals(List.of("أحمد"), rows(Robolectric.buildActivity(DeadActivity.class).setup().get(), R.id.dead_lst));
        assertEquals(List.of("سارة"), rows(Robolectric.buildActivity(AliveActivity.class).setup().get(), R.id.alive_lst));
        // selectByType matches the exact string, so a row of any other type is still stored and
        // counted.
        database.insertPerson("نور", "حي");
        assertEquals(1, count("حي"));
    }

    @Test
    public void addedDeceasedNameIsStoredAndShownAfterRestart() {
        DeadActivity dead = Robolectric.buildActivity(DeadActivity.class).setup().get();
        // The spaces around the name are stripped before storing, as the restarted list shows.
        Intent restart = addName(dead, " خالد ");
        assertTrue(dead.isFinishing());
        // Checks that the name was not filed under the living type.
        assertEquals(0, count("1"));
        // Building from the captured intent reopens the list, which reads the stored rows again.
        assertEquals(List.of("خالد"), rows(Robolectric.buildActivity(DeadActivity.class, restart).setup().get(), R.id.dead_lst));
    }

    @Test
    public void addedLivingNameIsStoredWithTypeOne() {
        AliveActivity alive = Robolectric.buildActivity(AliveActivity.class).setup().get();
        Intent restart = addName(alive, "مريم");
        assertEquals(0, count("0"));
        assertEquals(List.of("مريم"), rows(Robolectric.buildActivity(AliveActivity.class, restart).setup().get(), R.id.alive_lst));
    }

    @Test
    public void emptyNameIsRefusedOnBothLists() {
        addName(Robolectric.buildActivity(DeadActivity.class).setup().get(), "");
        assertEquals("لايمكن إضافة بيانات فارغة", ShadowToast.getTextOfLatestToast());
        addName(Robolectric.buildActivity(AliveActivity.class).setup().get(), "");
        assertEquals("لايمكن إضافة بيانات فارغة", ShadowToast.getTextOfLatestToast());
        // An empty name is refused on both screens and stores nothing under either type.
        assertEquals(0, count("0") + count("1"));
    }

    /**
     * Clicks the delete icon inside a freshly built row view, so this relies on getView attaching
     * the click handler. It returns the confirmation dialog that the click opens.
     */
    private AlertDialog deleteDialog(Activity activity, int listId, int row) {
        ListView list = (ListView) activity.findViewById(listId);
        list.getAdapter().getView(row, null, list).findViewById(R.id.deleteIcon).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void deleteRemovesOnlyTheChosenRowAndRestartsTheList() {
        database.insertPerson("أحمد", "0");
        database.insertPerson("علي", "0");
        DeadActivity dead = Robolectric.buildActivity(DeadActivity.class).setup().get();
        // Row 1 is the second name inserted, so only the first name should remain after the
        // restart.
        press(deleteDialog(dead, R.id.dead_lst, 1), AlertDialog.BUTTON_POSITIVE);
        Intent restart = shadowOf(dead).getNextStartedActivity();
        assertTrue(dead.isFinishing());
        assertEquals(List.of("أحمد"), rows(Robolectric.buildActivity(DeadActivity.class, restart).setup().get(), R.id.dead_lst));
    }

    @Test
    public void deleteFromTheLivingListRestartsTheLivingList() {
        database.insertPerson("سارة", "1");
        AliveActivity alive = Robolectric.buildActivity(AliveActivity.class).setup().get();
        press(deleteDialog(alive, R.id.alive_lst, 0), AlertDialog.BUTTON_POSITIVE);
        // Deleting on the living list restarts AliveActivity, not the deceased list.
        assertEquals(AliveActivity.class.getName(), shadowOf(alive).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, count("1"));
    }

    @Test
    public void answeringNoKeepsTheRow() {
        database.insertPerson("أحمد", "0");
        DeadActivity dead = Robolectric.buildActivity(DeadActivity.class).setup().get();
        press(deleteDialog(dead, R.id.dead_lst, 0), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, count("0"));
        // The negative answer neither deletes nor starts an activity, so no intent is recorded.
        assertEquals(null, shadowOf(dead).getNextStartedActivity());
    }

    @Test
    public void myPersonsListsTheThreeNamesAndDeletesOne() {
        MyPersons activity = Robolectric.buildActivity(MyPersons.class).setup().get();
        // These three names are shown even though the database holds no rows at this point.
        assertEquals(List.of("omar", "hassan", "saleh"), rows(activity, R.id.myPersons));
        database.insertPerson("omar", "1");
        // The test expects that deleting the first shown row removes the stored type "1" row and
        // finishes the screen.
        press(deleteDialog(activity, R.id.myPersons, 0), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(0, count("1"));
    }
}
