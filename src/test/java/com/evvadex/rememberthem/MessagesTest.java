/*
 * Tests ContactUsActivity, which checks three text fields and starts an email chooser for a
 * result, and two Firebase-driven services. Each service is started with the intent action its
 * base class listens for, so its message or token callback runs inside startCommand. Later
 * assertions then read the posted notification or the log.
 */
package com.evvadex.rememberthem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private final ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();

    private EditText field(int id) {
        return (EditText) contact.findViewById(id);
    }

    /**
     * Fills the fields, presses send and returns the recorded start-for-result. The result is null
     * when validation refused the input.
     */
    private ShadowActivity.IntentForResult send(String name, String title, String message) {
        field(R.id.name_et).setText(name);
        field(R.id.title_et).setText(title);
        field(R.id.message_et).setText(message);
        contact.findViewById(R.id.send_btn).performClick();
        return shadowOf(contact).getNextStartedActivityForResult();
    }

    @Test
    public void contactOpensAnEmailChooserAndClearsOnlyAfterASentResult() {
        ShadowActivity.IntentForResult started = send("عمر", " سؤال ", "رسالة");
        // Request code 1 is what the later receiveResult calls are matched against.
        assertEquals(1, started.requestCode);
        Intent email = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("سؤال", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the message, a spaced blank line, then the sender's name after a label,
        // exactly as shown.
        assertEquals("رسالة\n \n  الاسم:عمر", email.getStringExtra(Intent.EXTRA_TEXT));

        // A cancelled result leaves the fields filled; only RESULT_OK clears all three.
        shadowOf(contact).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("عمر", field(R.id.name_et).getText().toString());
        shadowOf(contact).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("", field(R.id.name_et).getText().toString() + field(R.id.title_et).getText() + field(R.id.message_et).getText());
    }

    @Test
    public void contactRefusesAFieldUnderTwoCharacters() {
        // The padded message is three characters raw but one once trimmed, and it is refused, so
        // the length is checked on trimmed text.
        assertEquals(null, send("عمر", "سؤال", " ر "));
        assertEquals("جميع الحقول مطلوبة", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushMessagePostsItsBody() {
        // The service turns the intent's extras into the message, so the "body" extra becomes the
        // notification body.
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("body", "رسالة جديدة");
        Robolectric.buildService(FirebaseMsgService.class, delivery).create().startCommand(0, 1);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("رسالة جديدة", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void tokenRefreshLogsTheInstanceToken() {
        Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT");
        Robolectric.buildService(FirebaseIdService.class, refresh).create().startCommand(0, 1);
        // The token differs between runs, so the test only checks that a non-empty line was logged
        // under the "token" tag.
        assertTrue(ShadowLog.getLogsForTag("token").get(0).msg.length() > 0);
    }
}
