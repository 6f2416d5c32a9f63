package unnamed;

/** The source a PlaybackSource plays from. */
public interface SourceEntry {
}
