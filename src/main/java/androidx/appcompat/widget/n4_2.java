package androidx.appcompat.widget;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A component container: the instances it was given, looked up by type. */
public class n4_2 {
    private final List<?> components;

    public n4_2(List<?> components) {
        this.components = components;
    }

    /** Every held instance of the given type, in the order given. */
    public <T> Set<T> h(Class<T> type) {
        Set<T> found = new LinkedHashSet<>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
        }
        return found;
    }
}
