// Stand-in for Firebase's com.google.firebase.datatransport.TransportRegistrar (not served here):
// a(container) builds its component's instance; this stand-in has no other, so it is one of its own.
package com.google.firebase.datatransport;

import components.ComponentContainer;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return new TransportRegistrar();
    }
}
