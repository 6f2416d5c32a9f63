package unnamed;

/**
 * Marker type of an encoded data segment; ReadableSink extends it. No file calls a member on it.
 */
public interface EncodedDataSegment {
}
