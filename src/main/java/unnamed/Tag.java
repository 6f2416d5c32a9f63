package unnamed;

/**
 * Declares no members of its own beyond those of AsyncResult.
 */
public interface Tag extends AsyncResult {}
