/*
 * Rejects input containing an unpaired surrogate; the message names the index.
 */
package unnamed;

public final class SurrogateException extends IllegalArgumentException {
    public SurrogateException(int i, int i2) {
        super(BundleFactory.concat(i, "Unpaired surrogate at index ", i2, ""));
    }
}
