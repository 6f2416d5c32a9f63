/*
 * Holds a ByteBuffer and a kind byte, then hands the buffer to one of two static calls when run is
 * invoked.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.webrtc.JavaI420Buffer;
import org.webrtc.YuvConverter;

public final class BufferReleaseTask implements Runnable {
    public final byte kind;
    public final ByteBuffer buffer;

    public BufferReleaseTask(ByteBuffer byteBuffer, byte kind) {
        this.kind = kind;
        this.buffer = byteBuffer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        ByteBuffer byteBuffer = this.buffer;
        // Only kind 0 goes to JavaI420Buffer.a; every other value, not just 1, falls through to
        // YuvConverter.a.
        switch (kind) {
            case 0:
                JavaI420Buffer.a(byteBuffer);
                return;
            default:
                YuvConverter.a(byteBuffer);
                return;
        }
    }
}
