package unnamed;

/**
 * A provider handing out one object.
 */
public interface ObjectProvider {
    Object get();
}
