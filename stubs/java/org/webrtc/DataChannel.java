// Stand-in for org.webrtc.DataChannel of the WebRTC engine (can't be had here): a data channel of
// a PeerConnection. The stand-in has no transport: a channel is open at once, what is sent while
// it is open counts as sent at once, and no message ever arrives.
// The static one-letter methods are the engine's lambda bodies run by the app's lambda classes:
//   e send, f register observer, d release a native channel.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    /** How the channel is set up (the stand-in reads none of it). */
    public static class Init {
    }

    /** One message: its bytes and whether they are binary or UTF-8 text. */
    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    /** The native side of one channel. */
    static final class NativeChannel {
        volatile State state = State.OPEN;
        volatile Observer observer;
    }

    private long nativeDataChannel;

    public DataChannel(long nativeDataChannel) {
        this.nativeDataChannel = nativeDataChannel;
    }

    /** A new native channel, as PeerConnection.createDataChannel makes one. */
    static long createNative(String label, Init init) {
        return NativeObjects.put(new NativeChannel());
    }

    private NativeChannel channel() {
        if (nativeDataChannel == 0) {
            throw new IllegalStateException("DataChannel has been disposed.");
        }
        return (NativeChannel) NativeObjects.get(nativeDataChannel);
    }

    /** Sends buffer: false unless the channel is open. */
    public static Object e(DataChannel dataChannel, Buffer buffer) {
        NativeChannel channel = dataChannel.channel();
        if (channel.state != State.OPEN || buffer == null) {
            return false;
        }
        return true;
    }

    /** Sets the observer told of the channel's state and messages. */
    public static void f(DataChannel dataChannel, Observer observer) {
        dataChannel.channel().observer = observer;
    }

    /** Releases a native channel. */
    public static void d(long pointer) {
        NativeObjects.release(pointer);
    }
}
