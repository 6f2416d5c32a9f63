package unnamed;

/** Wraps a value of type T. */
public abstract class BaseWrapper<T> {
}
