/*
 * Two compression modes. The raw flag is true only for RAW, because only its constructor code is
 * nonzero.
 */
package unnamed;

public enum CompressionMode {

    SMART(0),
    RAW(1);

    public final boolean raw;

    CompressionMode(int raw) {
        this.raw = raw != 0;
    }
}
