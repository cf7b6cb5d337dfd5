// Stand-in for Firebase's com.google.firebase.datatransport.TransportRegistrar (not served here):
// a(container) builds the registrar's component instance.
package com.google.firebase.datatransport;

import androidx.appcompat.widget.n4_2;

public final class TransportRegistrar {
    public static Object a(n4_2 container) {
        return new TransportRegistrar();
    }
}
