package unnamed;

/**
 * Single-method source of a value of any type, returned by provideValue.
 */
public interface ValueProvider5 {
    Object provideValue();
}
