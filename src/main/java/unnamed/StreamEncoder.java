package unnamed;

/**
 * The encoder a {@link ByteStreamWriter} writes its values with into its buffer. Nothing is called
 * on it yet beyond holding it.
 */
public interface StreamEncoder {
}
