// Stand-in for Firebase's com.google.firebase.datatransport.TransportRegistrar (not served here):
// a(container) builds its component's instance; this stand-in has no other, so it is one of its own.
package com.google.firebase.datatransport;

import androidx.appcompat.widget.n4_2;

public final class TransportRegistrar {
    public static Object a(n4_2 container) {
        return new TransportRegistrar();
    }
}
