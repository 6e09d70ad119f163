/*
 * Posts a reminder notification when the alarm broadcast arrives, but only if the "getNotify"
 * preference is true. onReceive reads the preferences, opens PersonsDatabase, fills names through
 * loadNames and closes the database. It then builds one of two notifications: one that names the
 * first returned name, or a general one when no names come back. Both open MainActivity when
 * tapped and use notification id 1, so a new reminder replaces one still on screen.
 */
package com.evvadex.rememberthem;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    SharedPreferences prefs;
    Boolean notifyEnabled;
    String timeNotify;

    Intent intent;

    PersonsDatabase dbHelper = null;

    /**
     * Filled by loadNames; onReceive only shows the first entry.
     */
    ArrayList<String> names = new ArrayList<String>();
    /**
     * Raw resource ids of the candidate sounds, added in onReceive before one is picked.
     */
    ArrayList<Integer> soundIds = new ArrayList<>();
    ArrayList<String> extraNames = new ArrayList<String>();

    /**
     * Appends column 0 of each row returned by selectRandomName to names. dbHelper must already be
     * set, as onReceive does just before calling it. The cursor is closed whether or not it had
     * rows.
     */
    public void loadNames(Context c) {

        Cursor cursor = dbHelper.selectRandomName();

        if (cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        cursor.close();

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        timeNotify = prefs.getString("timeNotify","2");
        // Defaults to false, so nothing is posted until the preference has been stored as true.
        notifyEnabled = prefs.getBoolean("getNotify",false);

        Log.v("getNotify",""+notifyEnabled);

        if (notifyEnabled) {
            dbHelper = new PersonsDatabase(context);

            loadNames(context);
            // Closed right after loading, because the rest of onReceive only uses the names
            // already copied into the list.
            dbHelper.close();

            soundIds.add(R.raw.a);
            soundIds.add(R.raw.f);

            // pick one of the notification sounds at random
            Random random = new Random();
            // nextInt(size) returns 0 to size-1; with the two sounds added above, n is 0 or 1 and
            // indexes soundIds.
            int n = random.nextInt(soundIds.size());

            if (names.size() > 0) {

                this.intent = new Intent(context, MainActivity.class);
                // With request code 0 and FLAG_UPDATE_CURRENT, each alarm updates the same pending
                // intent rather than adding another one.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, this.intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                // The sound is an android.resource URI built from the package name and the chosen
                // raw id, and the text inserts names.get(0), the first name the cursor returned.
                mBuilder.setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.icon_app_logo)
                        .setTicker("تنبيه!")
                        .setContentTitle("اذكروهم بدعوة")
                        .setContentText("لا تنسى " + names.get(0) + " من دعائك")
                        .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + String.valueOf(soundIds.get(n))))
                        .setContentIntent(pendingIntent)
                        .setContentInfo("Info");

                NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notifyMgr.notify(1, mBuilder.build());

            } else {
                this.intent = new Intent(context, MainActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, this.intent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                mBuilder.setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.drawable.icon_app_logo)
                        .setTicker("تنبيه!")
                        .setContentTitle("اذكروهم بدعوة")
                        .setContentText("لا تنسوا موتاكم وأحيائكم من الدعاء")
                        .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + String.valueOf(soundIds.get(n))))
                        .setContentIntent(pendingIntent)
                        .setContentInfo("Info");
                // This later setSound call replaces the random sound set in the chain above, so
                // this branch always plays R.raw.a.
                mBuilder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.a));

                NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notifyMgr.notify(1, mBuilder.build());

            }
        }
    }
}
