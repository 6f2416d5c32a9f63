/*
 * Declares a sample source that starts, reads samples into a Buffer2, reports its StreamFormat and
 * releases.
 */
package unnamed;

public interface Playback2 {
    StreamFormat getFormat();

    void release();

    int readSample(Buffer2 buffer);

    void start();
}
