package unnamed;

/**
 * The packet a ChannelCallback is told of; its users read no member of it.
 */
public interface Packet {
}
