package unnamed;

/**
 * An optional value: present (PresentOptional) or absent. Its users ask whether a value is there
 * and read it.
 */
public abstract class OptionalBase {
    public abstract Object get();

    public abstract boolean isPresent();

    public abstract Object orNull();
}
