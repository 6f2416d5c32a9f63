package unnamed;

/**
 * The base of the ID3 frames copied into the tree (media3's Id3Frame, without the Parcelable part
 * that the copies don't write): the frame's id.
 */
public abstract class CacheKey4 {
    public final String id;

    public CacheKey4(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
