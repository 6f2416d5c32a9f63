/*
 * Collects bytes into a growable array during a session. start opens the session only when its
 * argument equals the constructor's priority, and sets length to 3 so that writes begin after the
 * first three bytes. write appends only while the session is active. rollback subtracts from
 * length, ends the session and sets closed. reset clears both flags. start fails its state check
 * if a session is already active.
 */
package unnamed;

import java.util.Arrays;

public final class FrameBuffer {
    public final short version;
    public byte[] buffer = new byte[131];
    public int length;
    public boolean active;
    public boolean closed;

    public FrameBuffer(int framePriority) {
        version = (short) framePriority;
        buffer[2] = (byte) 1;
    }

    public void write(byte[] primitiveByteArray, int offset, int limit) {
        if (!active) {
            return;
        }

        int len = limit - offset;
        int newLength = length + len;
        byte[] dst = buffer;
        int dstLen = dst.length;
        if (dstLen < newLength) {
            // The array grows to twice the needed length. For example, with a 131-byte array,
            // length 120 and a 20-byte write, 140 bytes are needed, so the array becomes 280
            // bytes.
            dst = Arrays.copyOf(dst, newLength << 1);
            buffer = dst;
        }

        System.arraycopy(primitiveByteArray, offset, dst, length, len);
        length = newLength;
    }

    public boolean rollback(int len) {
        if (!active) {
            return false;
        }

        length -= len;
        active = false;
        closed = true;

        return true;
    }

    public void reset() {
        active = closed = false;
    }

    public void start(int i) {
        com.google.common.base.Preconditions.checkState(!active);
        active = i == version;
        if (active) {
            length = 3;
            closed = false;
        }
    }

}
