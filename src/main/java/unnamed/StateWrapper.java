/*
 * A builder subclass that only passes its GeneratedMessageLite to the superclass constructor.
 */
package unnamed;

public final class StateWrapper extends GeneratedMessageLite.Builder {
    public StateWrapper(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
