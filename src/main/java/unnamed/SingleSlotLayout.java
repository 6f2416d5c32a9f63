/*
 * Transcoder whose process step reads slot 0 from the reader and records the value into the
 * result. It ignores the encoder, options and source, and DEFAULT is built with 0, 1, 1.
 */
package unnamed;

public final class SingleSlotLayout extends Transcoder {
    public static final SingleSlotLayout DEFAULT = new SingleSlotLayout(0, 1, 1);

    public SingleSlotLayout(int i, int i2, int i3) {
        super(i, i2, i3);
    }



    @Override 
    public final void process(ProtoReader reader, Flusher encoder, OperationResult pendingScheduler, Buffering options, ItemSource bundler) {
        pendingScheduler.record(reader.read(0));
    }


}
