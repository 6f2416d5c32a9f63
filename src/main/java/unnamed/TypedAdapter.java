package unnamed;

/** An adapter for values of type T; ObjectAdapter takes any object. */
public abstract class TypedAdapter<T> {
}
