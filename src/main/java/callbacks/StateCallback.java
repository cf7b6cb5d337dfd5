package callbacks;

/** Told when a state flag changes. */
public interface StateCallback {
    /**
     * Carries only the flag's value; other state is read elsewhere.
     */
    void onStateChanged(boolean flag);
}
