package unnamed;

/**
 * Holds one instance given at construction; its users read the value field.
 */
public final class InstanceProvider {
    public final Object value;

    public InstanceProvider(Object value) {
        this.value = value;
    }
}
