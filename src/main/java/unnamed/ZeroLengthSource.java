/*
 * A SizedSource that always reports a length of zero.
 */
package unnamed;

public final class ZeroLengthSource extends SizedSource {
    @Override
    public final long getLength() {
        return 0L;
    }
}
