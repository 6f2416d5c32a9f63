package unnamed;

/**
 * Thrown when a DataCodec cannot process its input.
 */
public class CodecException2 extends Exception {
}
