/*
 * Marker interface that adds nothing to EncodedDataSegment beyond a type.
 */
package unnamed;

public interface ReadableSink extends EncodedDataSegment {}
