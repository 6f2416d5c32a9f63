package unnamed;

/**
 * Holds no state; the int constructor ignores its argument.
 */
public final class EmptyMarker {

    public EmptyMarker() {
    }

    public EmptyMarker(int seen) {
    }
}
