/*
 * Lets the user switch notifications on or off and pick how many per day, from 1 to 12. Both
 * choices are stored in the default SharedPreferences, as the boolean "getNotify" and the string
 * "timeNotify". The times field mirrors the picker through onValueChange, and the save handler
 * reads it. Saving writes both preferences and schedules a repeating broadcast to AlarmReceiver
 * that splits one day by that count.
 */
package com.evvadex.rememberthem;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressWarnings("deprecation")
public class SettingsActivity extends AppCompatActivity implements NumberPicker.OnValueChangeListener {
	CheckBox notifyCheck;
	NumberPicker timesPicker;
	SharedPreferences prefs;
	Button saveBtn;
	SharedPreferences.Editor editor;
	int times;
	Intent alarmIntent;
	List<String> entries = new ArrayList<String>();
	PersonsDatabase dbHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_settings);

		dbHelper = new PersonsDatabase(this);

		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// "non" is the fallback used when "timeNotify" has never been stored.
		String savedTimes = prefs.getString("timeNotify", "non");
		Boolean getNotify = prefs.getBoolean("getNotify", false);

		notifyCheck = (CheckBox) findViewById(R.id.getNotify_chk);
		timesPicker = ((NumberPicker) findViewById(R.id.timesNotify_nbk));
		timesPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		saveBtn = (Button) findViewById(R.id.save_btn);

		notifyCheck.setChecked(getNotify);

		timesPicker.setMaxValue(12);
		timesPicker.setMinValue(1);
		// On first launch the key is missing, so "2" is written and shown. On later launches the
		// stored string, such as "5", is parsed back into the picker.
		if (savedTimes.equals("non")) {

			SharedPreferences.Editor edit = prefs.edit();

			edit.putString("timeNotify", "2");
			edit.commit();
			timesPicker.setValue(2);
		} else {
			// parseInt works here because this class only ever stores the key as String.valueOf of
			// an int.
			timesPicker.setValue(Integer.parseInt(prefs.getString("timeNotify",
					"2")));
		}
		// Seeding times from the picker means saving without touching the picker stores the value
		// that is shown.
		this.times = timesPicker.getValue();
		timesPicker.setWrapSelectorWheel(false);
		// Keeps times in step with every scroll of the picker.
		timesPicker.setOnValueChangedListener(SettingsActivity.this);

		saveBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				editor = prefs.edit();
				editor.putString("timeNotify", String.valueOf(times));
				editor.putBoolean("getNotify", notifyCheck.isChecked());
				editor.commit();
				timesPicker.setValue(1);

				Calendar calendar = Calendar.getInstance();

				calendar.add(Calendar.MILLISECOND, 5000);
				alarmIntent = new Intent(SettingsActivity.this,
						AlarmReceiver.class);

				// Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every
				// save. setRepeating then replaces the earlier alarm for it instead of adding a
				// second one.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(
						SettingsActivity.this, 0, alarmIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				// Spread the notifications evenly over one day
				long repeatAt = AlarmManager.INTERVAL_DAY / times;

				// With times = 3, the interval is 86,400,000 / 3 = 28,800,000 ms, or 8 hours. The
				// picker range of 1 to 12 keeps the divisor nonzero, and 12 gives 2 hours. RTC
				// alarms fire first at the current time and do not wake a sleeping device.
				alarmManager.setRepeating(
						AlarmManager.RTC,
						System.currentTimeMillis(), repeatAt, pendingIntent);

				SettingsActivity.this.finish();

				Toast.makeText(
						SettingsActivity.this,
						"تم حفظ الإعدادات بنجاح"
						, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Called on every picker change; only the new value is kept.
	 */
	@Override
	public void onValueChange(NumberPicker view, int oldVal, int newVal) {
		times = newVal;
	}
}
