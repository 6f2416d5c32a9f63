package unnamed;

/**
 * Lookup keyed by class, giving a yes/no check and a TypeInfo.
 */
public interface ClassLookup {
    boolean supports(Class<?> cls);

    TypeInfo findHandler(Class<?> cls);
}
