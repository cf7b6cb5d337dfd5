// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingRegistrar (not served here):
// a(container) gives the messaging instance its component provides.
package com.google.firebase.messaging;

import components.ComponentContainer;

public final class FirebaseMessagingRegistrar {
    public static Object a(ComponentContainer container) {
        return FirebaseMessaging.getInstance();
    }
}
