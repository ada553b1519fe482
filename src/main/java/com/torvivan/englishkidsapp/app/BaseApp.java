/*
 * Sets up app-wide services when the process starts. It subscribes the device to an FCM topic and
 * initialises ActivityContextHolder with this Application. It then passes a token request to
 * AppUtils.execute, whose completion listener writes the token to the debug log.
 */
package com.torvivan.englishkidsapp.app;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.sysabex.AppUtils;

import lifecycle.ActivityContextHolder;

public class 	BaseApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging.getInstance().subscribeToTopic("EnglishKidsApp");
        ActivityContextHolder.init(this);
        AppUtils.execute(BaseApp::requestFcmToken);
    }

    private static void requestFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(BaseApp::logToken);
    }

    private static void logToken(Task<String> task) {
        try {
            // getResult throws if the token task failed, so the empty catch means a failed fetch
            // logs nothing.
            AppUtils.logDebug("FirebaseMessaging Token: " + task.getResult());
        } catch (Exception ignore) {
        }
    }
}
