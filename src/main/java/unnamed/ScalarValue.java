package unnamed;

/**
 * Base of NumberValue; declares no members of its own.
 */
public interface ScalarValue {
}
