package unnamed;

/**
 * A kind MarkerElement implements; its users call no member of it.
 */
public interface MarkerProvider {
}
