package unnamed;

/**
 * The sticker DAO's type (the Mixin database's stickerDao); adds no members to the DAO supertype Listener.
 */
public interface ContentMarker extends Listener {}
