package unnamed;

/**
 * A buffer source InputConsumer extends; its users call no member of it.
 */
public interface BufferProvider {
}
