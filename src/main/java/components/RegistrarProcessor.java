package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Turns a registrar into the list of components it contributes. */
public interface RegistrarProcessor {
    /**
     * A raw List, so element types are not checked by the compiler.
     */
    List process(ComponentRegistrar registrar);
}
