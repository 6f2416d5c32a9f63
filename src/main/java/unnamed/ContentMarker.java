package unnamed;

/**
 * Adds no members to Listener; it only tags implementing types.
 */
public interface ContentMarker extends Listener {}
