/*
 * Holds a tag and value through TaggedHolder, plus enabled, started and frame-count state and a
 * fixed table of four sample rates.
 */
package unnamed;

public final class AudioEncoder extends TaggedHolder {
    public static final int[] SAMPLE_RATES = new int[]{5512, 11025, 22050, 44100};
    public boolean enabled;
    public boolean started;
    public int frameCount;

    public AudioEncoder(byte tag, Object value) {
        super(tag, value);
    }
}
