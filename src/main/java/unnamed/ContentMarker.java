package unnamed;

/**
 * Adds no members to MarkerBase; it only tags implementing types.
 */
public interface ContentMarker extends MarkerBase {}
