package unnamed;

/** Holds values; ValueSetHolder keeps them as a set. */
public interface ValueContainer {
}
