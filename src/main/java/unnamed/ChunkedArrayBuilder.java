/*
 * Collects array chunks in a singly linked list of HashNode entries, where each node's hash is the
 * number of entries in its value, and joins them into one array. append links a chunk, adds its
 * count to totalSize and returns a fresh, larger array for the next chunk. concatenate copies
 * every linked chunk plus one final partial chunk into a new array. build clears the list and
 * returns the last chunk, keeping it in buffer.
 */
package unnamed;

public abstract class ChunkedArrayBuilder<T> {

    protected T buffer;

    protected HashNode<T> head;

    protected HashNode<T> tail;

    protected int totalSize;

    /**
     * The default chunk factory returns a boolean[]; the method is not final, so a subclass can
     * allocate another array type.
     */
    public Object allocate(int size) {
        return new boolean[size];
    }

    public final Object append(int hash, Object value) {
        HashNode<T> it = new HashNode<>(hash, value);
        if (head == null) {
            this.tail = it;
            head = it;
        } else {
            HashNode<T> tail = this.tail;
            // The tail must be the last node; a tail that already has a successor fails the check.
            if (tail.next != null) {
                Checks.throwIllegalState("Check failed.");
                return null;
            }
            tail.next = it;
            this.tail = it;
        }
        totalSize += hash;
        // next chunk doubles while small, then grows by a quarter
        return allocate(hash < 16384 ? hash << 1 : hash + (hash >> 2));
    }

    public final int getTotalSize() {
        return this.totalSize;
    }

    public final Object concatenate(int appendHash, Object append) {
        // The size is the sum of all linked chunks plus appendHash entries from append; with
        // chunks of 4 and 8 and an appendHash of 3, total is 15 and the copies land at offsets 0,
        // 4 and 12.
        int total = totalSize + appendHash;
        Object obj = allocate(total);
        HashNode next = this.head;
        int i7 = 0;
        for (; next != null; next = next.next) {
            Object entryValue = next.value;
            int chunkSize = next.hash;
            System.arraycopy(entryValue, 0, obj, i7, chunkSize);
            i7 += chunkSize;
        }
        System.arraycopy(append, 0, obj, i7, appendHash);
        int copied = i7 + appendHash;
        if (copied == total) {
            return obj;
        }
        Logger3.error(BundleFactory.concat(total, "Should have gotten ", copied, " entries, got "));
        return null;
    }

    public final T build() {
        HashNode<T> tail = this.tail;
        if (tail != null) {
            this.buffer = tail.value;
        }
        this.tail = null;
        this.head = null;
        this.totalSize = 0;
        T buffer = this.buffer;
        // When no chunk was ever appended, a new 12-entry array is returned.
        if (buffer == null) {
            return (T) allocate(12);
        }
        return buffer;
    }
}
