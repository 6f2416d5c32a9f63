/*
 * Implements a ChannelCallback whose error, message and packet handlers all return without doing
 * anything.
 */
package unnamed;

public final class NoOpListener extends ChannelCallback {
    @Override
    public final void onError(int i) {
    }

    @Override
    public final void onMessage(int i, DummyTypeContext dummyTypeContext) {
    }

    @Override
    public final void onPacket(int i, Packet packet) {
    }
}
