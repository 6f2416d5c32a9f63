package unnamed;

/**
 * The message a ChannelCallback is told of; its users read no member of it.
 */
public interface DummyTypeContext {
}
