package unnamed;

/**
 * Callback of a channel: told of errors, messages and packets.
 */
public abstract class ChannelCallback {
    public abstract void onError(int i);

    public abstract void onMessage(int i, DummyTypeContext dummyTypeContext);

    public abstract void onPacket(int i, Packet packet);
}
