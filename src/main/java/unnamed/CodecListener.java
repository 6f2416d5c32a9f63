package unnamed;

/**
 * The listener a DataCodec is given; its users call no member of it.
 */
public interface CodecListener {
}
