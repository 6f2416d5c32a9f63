/*
 * Combines two longs into one; also exposes a shared CodecA constant.
 */
package unnamed;

public interface LongPairOperation {
    public static final CodecA DEFAULT = CodecA.STANDARD;

    long combine(long j, long j2);
}
