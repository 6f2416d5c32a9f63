package unnamed;

/**
 * The field is final, so the held State reference never changes.
 */
public final class ValueHolder3 {
    public final androidx.compose.runtime.State value;

    public ValueHolder3(androidx.compose.runtime.State value) {
        this.value = value;
    }
}
