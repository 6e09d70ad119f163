/*
 * Robolectric tests of the MainActivity home screen. Each test clicks a button and inspects the
 * intent the activity starts, which the shadow records instead of launching. They cover the list
 * and settings screens, the supplication chooser dialog, the share chooser and the follow button
 * with its web fallback.
 */
package com.evvadex.rememberthem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for every test, so each test gets its own freshly resumed
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Each call takes one recorded intent off the queue, and returns null when the click started
     * nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeShowsSixButtons() {
        int[] ids = {R.id.dead_btn, R.id.alive_btn, R.id.doa_btn, R.id.settings_btn, R.id.btnShare, R.id.folloTwitter_btn};
        for (int id : ids) {
            Button button = (Button) activity.findViewById(id);
            // isShown is true only when the button and all its ancestors are visible.
            assertEquals(true, button.isShown() && button.getText().length() > 0);
        }
    }

    @Test
    public void listAndSettingsButtonsOpenTheirScreens() {
        assertEquals(DeadActivity.class.getName(), click(R.id.dead_btn).getComponent().getClassName());
        assertEquals(AliveActivity.class.getName(), click(R.id.alive_btn).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(R.id.settings_btn).getComponent().getClassName());
    }

    @Test
    public void supplicationDialogOpensTheChosenSection() {
        // Item 0 should open the deceased pager with type "dead", and item 1 the sick pager with
        // type "sick".
        String[][] expected = {{SingleDeadDoaActivity.class.getName(), "dead"}, {SingleSickDoaActivity.class.getName(), "sick"}};
        for (int item = 0; item < 2; item++) {
            // The dialog is opened again on each pass, so each item is chosen from the newest
            // dialog.
            activity.findViewById(R.id.doa_btn).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(item);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(expected[item][0], started.getComponent().getClassName());
            assertEquals(expected[item][1], started.getStringExtra("type"));
        }
    }

    @Test
    public void shareOpensAChooserForPlainText() {
        Intent chooser = click(R.id.btnShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("تطبيق اذكروهم بدعوة", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT).startsWith("ساعدنا في النشر"));
    }

    @Test
    public void followOpensTheAppOrFallsBackToTheWebPage() {
        // Without activity checking, Robolectric records the first intent it is given, the
        // app-scheme one.
        assertEquals("twitter", click(R.id.folloTwitter_btn).getData().getScheme());

        // checkActivities(true) makes startActivity throw for intents that nothing resolves. The
        // app intent then fails, and only the web intent registered below can resolve, so the
        // second click must fall back to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), click(R.id.folloTwitter_btn).getData());
    }
}
