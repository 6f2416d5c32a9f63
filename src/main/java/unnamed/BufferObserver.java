/*
 * A callback interface that is handed a MixableBuffer through observe.
 */
package unnamed;

public interface BufferObserver {
    void observe(MixableBuffer buffer);
}
