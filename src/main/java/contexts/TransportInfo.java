package contexts;

import priority.PriorityCodes;

/** A transport context: the backend events go to, their priority and the backend's extras. */
public final class TransportInfo {
    public final String backendName;
    public final PriorityCodes priority;
    /**
     * extras is held as given, not copied; later changes to the array show here.
     */
    public final byte[] extras;

    public TransportInfo(String backendName, PriorityCodes priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /**
     * Starts a builder with every field unset.
     */
    public static TransportInfoBuilder builder() {
        return new TransportInfoBuilder();
    }
}
