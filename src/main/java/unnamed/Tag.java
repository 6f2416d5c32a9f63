package unnamed;

/**
 * Declares no members of its own beyond those of ListenableFuture.
 */
public interface Tag extends com.google.common.util.concurrent.ListenableFuture {}
