/*
 * Home screen that sends every button tap through one shared click handler. onCreate loads the
 * layout, looks up each button and registers this activity as its listener. onClick then switches
 * on the tapped view's id to open a screen, show a prayer-category dialog, open a share chooser or
 * open a social profile.
 */
package com.evvadex.rememberthem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Each button is looked up in onCreate and has this activity registered as its click listener,
	 * so all taps arrive in onClick.
	 */
	Button deadBtn, aliveBtn, doaBtn, settingsBtn, shareBtn, followTwitterBtn;

	@Override
	public void onClick(View v) {
		// Any id not matched below falls through with no action.
		switch (v.getId()) {
		case R.id.dead_btn:

			startActivity(new Intent(this, DeadActivity.class));
			break;
		case R.id.alive_btn:
			startActivity(new Intent(this, AliveActivity.class));
			break;
		case R.id.doa_btn:

			// The order of these entries must match the indexes 0 and 1 handled in the dialog
			// listener below.
			final CharSequence[] items = { "الدعاء للميت", "الدعاء للمريض" };

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("أقسام الأدعية");
			builder.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// item is the index of the tapped entry in items, so 0 opens the dead-prayer
					// screen and 1 opens the sick-prayer screen.
					switch (item) {
					case 0:
						Intent deadIntent = new Intent(MainActivity.this,
								SingleDeadDoaActivity.class);
						// The "type" extra tells the launched activity which category was chosen.
						deadIntent.putExtra("type", "dead");
						startActivity(deadIntent);
						break;
					case 1:
						Intent sickIntent = new Intent(MainActivity.this,
								SingleSickDoaActivity.class);
						sickIntent.putExtra("type", "sick");
						startActivity(sickIntent);
						break;
					}

				}
			});
			builder.show();

			break;

		case R.id.settings_btn:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		case R.id.btnShare:
			// ACTION_SEND with text/plain offers the subject and body to any app that accepts
			// plain text.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);

			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "تطبيق اذكروهم بدعوة");

			sharingIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"ساعدنا في النشر كي لا ننسى احبابنا\n \nالاندرويد: http://goo.gl/exampleA\n\nالايفون: http://goo.gl/exampleB");
			// If no activity can handle the chooser, the exception is caught and ignored, so the
			// tap just logs and does nothing visible.
			try {
				startActivity(Intent.createChooser(sharingIntent, "مشاركة عبر"));
			} catch (ActivityNotFoundException e) {
			}
			Log.v("share", "sharing");

			break;
		case R.id.folloTwitter_btn:

			// Prefer the Twitter app, fall back to the browser
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("twitter://user?user_id=0000000000"));
				startActivity(intent);
			} catch (Exception e) {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://twitter.com/example_account"));
				startActivity(intent);
			}
			break;
		}

	}

	/**
	 * setContentView must run before findViewById. If an id were absent from the layout, its
	 * lookup would return null and the setOnClickListener call on it would throw.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		deadBtn = (Button) findViewById(R.id.dead_btn);
		aliveBtn = (Button) findViewById(R.id.alive_btn);
		doaBtn = (Button) findViewById(R.id.doa_btn);
		settingsBtn = (Button) findViewById(R.id.settings_btn);

		shareBtn = (Button) findViewById(R.id.btnShare);
		followTwitterBtn = (Button) findViewById(R.id.folloTwitter_btn);
		deadBtn.setOnClickListener(this);
		aliveBtn.setOnClickListener(this);
		doaBtn.setOnClickListener(this);
		settingsBtn.setOnClickListener(this);
		followTwitterBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);

	}
}
