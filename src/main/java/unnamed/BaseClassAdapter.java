package unnamed;

/** An adapter bound to one class, which it keeps. */
public abstract class BaseClassAdapter<T> {
    public final Class<T> handledType;

    public BaseClassAdapter(Class<T> handledType) {
        this.handledType = handledType;
    }
}
