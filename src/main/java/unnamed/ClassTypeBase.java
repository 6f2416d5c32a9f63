package unnamed;

/** A type backed by a Java class, which it keeps. */
public abstract class ClassTypeBase<T> {
    public final Class<T> javaClass;

    public ClassTypeBase(Class<T> javaClass) {
        this.javaClass = javaClass;
    }
}
