package kotlin.jvm.internal;

/** A reference to a Kotlin class, as {@link ClassReference} gives it (which is final, so wrapped). */
public final class e_2 {
    private final ClassReference reference;

    public e_2(Class<?> jClass) {
        reference = new ClassReference(jClass);
    }

    /** The class's simple name, or null for an anonymous class. */
    public String g() {
        return reference.getSimpleName();
    }
}
