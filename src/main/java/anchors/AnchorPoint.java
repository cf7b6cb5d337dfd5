package anchors;

/** Anchor points are numbered from 1: 1 the text baseline, 2 the line bottom. */
public final class AnchorPoint {
    private AnchorPoint() {
    }

    /** The 0-based index of an anchor point: 0 for the baseline, 1 for the line bottom. */
    public static int toIndex(int anchorPoint) {
        // Example: anchor point 2 gives index 1. There is no range check: 0 gives -1.
        return anchorPoint - 1;
    }
}
