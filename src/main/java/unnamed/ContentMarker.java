package unnamed;

/**
 * The `stickers` DAO (as the component and the jobs name its type).
 */
public interface ContentMarker extends Listener {
    /** Stores a sticker the API answered, or updates its row; a stored last_use_at stays. */
    void insertUpdate(StickerRecord sticker);
}
