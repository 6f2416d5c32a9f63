package unnamed;

/**
 * The entry point through which a service's component holder finds the singleton component on the
 * application (the holder then builds the service component from it).
 */
public interface ServiceEntryPoint {
}
