/*
 * A Transcoder step that reads a count from the reader's first int and moves the flusher up that
 * many times.
 */
package unnamed;

public final class PopRepeat extends Transcoder {
    public static final PopRepeat INSTANCE = new PopRepeat(1, 0, 2);

    @Override
    public final void execute(ProtoReader protoReader, Flusher flusher, OperationResult operationResult, Buffering buffering, ItemSource itemSource) {
        // A count of zero or less runs the loop no times, so nothing moves.
        int n = protoReader.getInt(0);
        int n2 = 0;
        while (n2 < n) {
            flusher.moveUp();
            ++n2;
        }
    }

    public PopRepeat(int n, int n2, int n3) {
        super(n, n2, n3);
    }
}
