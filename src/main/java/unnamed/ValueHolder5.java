/*
 * Wraps one ActionHandler2 and returns it unchanged from getValue.
 */
package unnamed;

public final class ValueHolder5 implements FlowOwner2 {
    public final ActionHandler2 value;

    public ValueHolder5(ActionHandler2 value) {
        this.value = value;
    }

    @Override
    public final ActionHandler2 getValue() {
        return this.value;
    }
}
