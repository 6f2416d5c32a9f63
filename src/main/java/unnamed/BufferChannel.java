package unnamed;

/** A channel of buffers made with a given capacity. */
public final class BufferChannel {
    public final int capacity;

    public BufferChannel(int capacity) {
        this.capacity = capacity;
    }
}
