package unnamed;

/**
 * A list kind PrimitiveArrayList implements; its users call no member of it.
 */
public interface p1f {
}
