package unnamed;

/**
 * Base of the ID3 frames: each carries its frame id (for example "GEOB").
 */
public abstract class Id3Frame {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }
}
