// Stand-in for Firebase's com.google.firebase.installations.FirebaseInstallationsRegistrar (not served
// here): a(container) builds its component's instance; this stand-in has no other, so it is one of its own.
package com.google.firebase.installations;

import components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar();
    }
}
