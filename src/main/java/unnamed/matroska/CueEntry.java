package unnamed.matroska;

/** A Matroska cue point read by CueSeekMap (CueEntry in package unnamed is a subtitle cue). */
public final class CueEntry {
    public final long timeUs;
    public final long position;

    public CueEntry(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
