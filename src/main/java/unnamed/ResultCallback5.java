package unnamed;

/**
 * Callback that receives a single sticker record as its result.
 */
public interface ResultCallback5 {
    void onResult(StickerRecord result);
}
