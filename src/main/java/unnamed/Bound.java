package unnamed;

/**
 * One of the bounds a MarkerElement keeps; its users read no member of it.
 */
public interface Bound {
}
