// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingRegistrar (not served here):
// a(container) gives the messaging instance its component provides.
package com.google.firebase.messaging;

import androidx.appcompat.widget.n4_2;

public final class FirebaseMessagingRegistrar {
    public static Object a(n4_2 container) {
        return FirebaseMessaging.getInstance();
    }
}
