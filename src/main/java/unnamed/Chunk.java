package unnamed;

/**
 * One link of ChunkedArrayBuffer's list of completed chunks: the chunk's data and the next link.
 */
public final class Chunk<T> {
    private final T data;
    private Chunk<T> next;

    public Chunk(T data, Chunk<T> next) {
        this.data = data;
        this.next = next;
    }

    public T data() {
        return data;
    }

    public Chunk<T> next() {
        return next;
    }

    public void setNext(Chunk<T> next) {
        this.next = next;
    }
}
