package unnamed;

/**
 * Network connection info that NetworkEncoder writes (its fields are on ConnectionInfoImpl).
 */
public interface ConnectionInfo {
}
