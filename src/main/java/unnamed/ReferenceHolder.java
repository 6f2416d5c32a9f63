package unnamed;

/**
 * Mutable holder whose value is null until it is assigned.
 */
public final class ReferenceHolder {
    public ViewModelStore value;
}
