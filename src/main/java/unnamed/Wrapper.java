/*
 * Immutable holder of a single Payload value set at construction.
 */
package unnamed;

public final class Wrapper {
    public final Payload value;

    public Wrapper(Payload value0) {
        value = value0;
    }
}
