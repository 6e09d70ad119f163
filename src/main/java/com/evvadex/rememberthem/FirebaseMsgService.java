package com.evvadex.rememberthem;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.b.ac;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseMsgService extends FirebaseMessagingService{

    @Override
    public void a(com.google.firebase.messaging.a remoteMessage) {

        Log.v("msgggg",remoteMessage.a().a());

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes activities above an existing MainActivity instead of stacking another
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        ac.d notificationBuilder = new ac.d(this);

        notificationBuilder.a("اذكروهم بدعوة");
        notificationBuilder.b(remoteMessage.a().a());
        notificationBuilder.a(true);
        notificationBuilder.a(R.drawable.app_logo);
        notificationBuilder.a(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Id 0 differs from the alarm's id 1, so each push replaces only the previous push, never
        // the reminder.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.a());

    }
}
