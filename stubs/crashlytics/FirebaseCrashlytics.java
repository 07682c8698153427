// Stands in for Firebase Crashlytics' FirebaseCrashlytics (served firebase-crashlytics 19.3.0) for the older Java
// layer. The served one cannot be registered here: it starts by fetching its settings from Google's servers, and on
// any uncaught exception where no other handler stands (a JVM has none) it ends the process with System.exit.
// This one keeps the user id and the log lines a crash report would carry, and writes them to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
        Log.d("FirebaseCrashlytics", "user id " + identifier);
    }

    public void log(String message) {
        Log.d("FirebaseCrashlytics", (userId != null ? "[" + userId + "] " : "") + message);
    }
}
