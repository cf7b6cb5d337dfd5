// Stand-in for Firebase's com.google.firebase.installations.FirebaseInstallationsRegistrar (not served
// here): a(container) builds its component's instance; this stand-in has no other, so it is one of its own.
package com.google.firebase.installations;

import androidx.appcompat.widget.n4_2;

public final class FirebaseInstallationsRegistrar {
    public static Object a(n4_2 container) {
        return new FirebaseInstallationsRegistrar();
    }
}
