package unnamed;

/**
 * The data a DataCodec processes and returns; its users read no member of it.
 */
public interface CodecResult {
}
