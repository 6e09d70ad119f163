// Stand-in for the Firebase Cloud Messaging client: a delivered message read from its intent's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    public static final String EXTRA_BODY = "body";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    /**
     * Never null here; Firebase returns null for messages without notification payload.
     */
    public Notification getNotification() {
        return new Notification(extras.getString(EXTRA_BODY));
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
