package unnamed;

/**
 * The field is final, so the held ValueState reference never changes.
 */
public final class ValueHolder3 {
    public final ValueState value;

    public ValueHolder3(ValueState value) {
        this.value = value;
    }
}
