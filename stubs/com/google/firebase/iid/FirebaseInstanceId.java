// Stand-in for the Firebase instance-id client: the token is a random id made once for this run
// of the app, in place of the one the instance-id server would issue.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here; Firebase gives null before issuing one.
     */
    public String getToken() {
        return token;
    }
}
