/*
 * Appends each written CueInput to one CueList, and returns that same list as the dispatcher.
 */
package unnamed;

public final class ByteBufferWriter implements SendableBuilder, BufferProvider {
    public final CueList buffer;

    public ByteBufferWriter(CueList buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void write(CueInput input) {
        buffer.add(input);
    }

    @Override
    public final CueList getDispatcher() {
        return buffer;
    }

    @Override
    public final SendableBuilder getSelf() {
        // Returns a new writer over a newly built CueList, sharing nothing with this one.
        return new ByteBufferWriter(new CueList((byte) 0));
    }
}
