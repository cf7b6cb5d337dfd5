package components;

/** Builds a component's instance from the container that holds its dependencies. */
public interface InstanceFactory<T> {
    /**
     * Takes the container as its only input; T is the instance's type.
     */
    T create(ComponentContainer container);
}
