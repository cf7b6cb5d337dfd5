/*
 * Collects a backend name and priority through chained setters and hands them unchanged to a new
 * TransportInfo in build(). Extras has no setter, so callers assign the public field before
 * build().
 */
package contexts;

import priority.PriorityCodes;

/** Builds a {@link TransportInfo}. */
public final class TransportInfoBuilder {
    private String backendName;
    private PriorityCodes priority;
    /** The context's extras; null means none. */
    public byte[] extras;

    public TransportInfoBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public TransportInfoBuilder setPriority(PriorityCodes priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Nothing is checked here, so any value never set reaches TransportInfo as null.
     */
    public TransportInfo build() {
        return new TransportInfo(backendName, priority, extras);
    }
}
