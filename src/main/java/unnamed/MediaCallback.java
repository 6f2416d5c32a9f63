package unnamed;

/**
 * Adds no methods to Listener.
 */
public interface MediaCallback extends Listener {}
