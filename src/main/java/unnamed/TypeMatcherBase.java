package unnamed;

/**
 * A test on a class: its subclasses say which classes match (e.g. AssignableTypeMatcher).
 */
public abstract class TypeMatcherBase {
    public abstract boolean matches(Class<?> clazz);
}
