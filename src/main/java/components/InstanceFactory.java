package components;

import androidx.appcompat.widget.n4_2;

/** Builds a component's instance from the container that holds its dependencies. */
public interface InstanceFactory<T> {
    T create(n4_2 container);
}
