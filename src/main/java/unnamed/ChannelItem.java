package unnamed;

/** An item queued on a channel. */
public interface ChannelItem {
}
