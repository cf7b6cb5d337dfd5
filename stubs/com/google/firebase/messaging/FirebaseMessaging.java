// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served here): the app's calls only.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /**
     * No FirebaseApp is needed here, unlike in Firebase.
     */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** No messaging server here: the subscription completes at once, successfully. */
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
