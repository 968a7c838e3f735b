// Stand-in for Firebase Crashlytics: no registry here serves it, and crash reports are not sent anywhere.
package com.google.firebase.crashlytics;

/** Crash reporter; getting the instance is all the app does with it. */
public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }
}
