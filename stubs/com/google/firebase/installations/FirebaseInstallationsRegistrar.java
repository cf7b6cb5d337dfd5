// Stand-in for Firebase's com.google.firebase.installations.FirebaseInstallationsRegistrar (not served
// here): a(container) builds the registrar's component instance.
package com.google.firebase.installations;

import androidx.appcompat.widget.n4_2;

public final class FirebaseInstallationsRegistrar {
    public static Object a(n4_2 container) {
        return new FirebaseInstallationsRegistrar();
    }
}
