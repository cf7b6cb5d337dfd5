package components;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A component container: the instances it was given, looked up by type. */
public class ComponentContainer {
    private final List<?> components;

    public ComponentContainer(List<?> components) {
        this.components = components;
    }

    /** Every held instance of the given type, in the order given. */
    public <T> Set<T> setOf(Class<T> type) {
        // LinkedHashSet keeps the list's order and keeps one of two equal instances.
        Set<T> found = new LinkedHashSet<>();
        for (Object component : components) {
            // isInstance also matches subclasses and implementers; a null component never matches.
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
        }
        return found;
    }
}
