/*
 * Wraps one Payload; toString shows it as [Result: <Value: …>], printing a null payload as null.
 */
package unnamed;

public final class ValueResult {
    public final Payload value;

    public ValueResult(Payload value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "[Result: <" + ("Value: " + value) + ">]";
    }
}
