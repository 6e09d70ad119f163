/*
 * Tests SettingsActivity's stored preferences and the repeating alarm it schedules. save() sets
 * the checkbox and count, then saves. reminderText() fires the alarm's PendingIntent at
 * AlarmReceiver, drains the main looper so the broadcast runs, and reads the notification posted
 * with id 1.
 */
package com.evvadex.rememberthem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default shared preferences, the same store the settings screen writes to.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Saves the settings screen with the given choices and returns the alarm it schedules. */
    private ShadowAlarmManager.ScheduledAlarm save(boolean notify, int count) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((CheckBox) settings.findViewById(R.id.getNotify_chk)).setChecked(notify);
        NumberPicker picker = (NumberPicker) settings.findViewById(R.id.timesNotify_nbk);
        // The listener is called directly because NumberPicker.setValue does not fire it. The
        // current value is passed as the old one.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), count);
        settings.findViewById(R.id.save_btn).performClick();
        return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
    }

    private String reminderText(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // send() delivers the broadcast, and idling the looper lets AlarmReceiver run before the
        // notification is read.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(1);
        // Returns null when no notification with id 1 was posted.
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void firstOpenStoresTwoTimesADay() {
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // The first open alone stores the default of two reminders a day.
        assertEquals("2", prefs.getString("timeNotify", null));
    }

    @Test
    public void savingStoresThePrefsAndRepeatsTheAlarmOverADay() {
        ShadowAlarmManager.ScheduledAlarm alarm = save(true, 3);
        assertEquals(true, prefs.getBoolean("getNotify", false));
        assertEquals("3", prefs.getString("timeNotify", null));
        assertEquals(AlarmManager.RTC, alarm.type);
        // Three reminders a day give 24 / 3 = 8 hours, which is 8 × 60 × 60 × 1000 = 28,800,000
        // ms.
        assertEquals(8 * 60 * 60 * 1000L, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void reminderNamesAStoredPerson() throws Exception {
        new PersonsDatabase(app).insertPerson("أحمد", "0");
        assertEquals("لا تنسى أحمد من دعائك", reminderText(save(true, 2)));
    }

    @Test
    public void reminderWithoutNamesGivesTheGeneralTextAndTheFirstSound() throws Exception {
        // With no stored names the general text is used and the sound is the R.raw.a resource URI.
        assertEquals("لا تنسوا موتاكم وأحيائكم من الدعاء", reminderText(save(true, 2)));
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.a,
                String.valueOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1).sound));
    }

    @Test
    public void reminderIsSilentWhenNotificationsAreOff() throws Exception {
        new PersonsDatabase(app).insertPerson("أحمد", "0");
        // The alarm is still scheduled while notifications are off, but firing it posts nothing.
        assertNull(reminderText(save(false, 2)));
    }
}
