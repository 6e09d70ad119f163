/*
 * Writes the Firebase instance ID token to the verbose log each time Firebase reports a refresh.
 */
package com.evvadex.rememberthem;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIdService extends FirebaseInstanceIdService{

    @Override
    public void onTokenRefresh() {
        Log.v("token",FirebaseInstanceId.getInstance().getToken());
    }
}
