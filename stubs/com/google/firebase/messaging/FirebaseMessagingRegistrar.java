// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingRegistrar (not served here):
// a(container) builds the registrar's component instance.
package com.google.firebase.messaging;

import androidx.appcompat.widget.n4_2;

public final class FirebaseMessagingRegistrar {
    public static Object a(n4_2 container) {
        return new FirebaseMessagingRegistrar();
    }
}
