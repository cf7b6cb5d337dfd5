package priority;

/** Event priorities; each is stored as its ordinal. */
public enum PriorityCodes {
    /**
     * Codes are ordinals, so reordering or inserting constants changes what stored codes mean.
     */
    DEFAULT, VERY_LOW, HIGHEST;

    /** The priority stored as the given code. */
    public static PriorityCodes fromValue(int value) {
        // Only codes 0 to 2 map; any other throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }
}
