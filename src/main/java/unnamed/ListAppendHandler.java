/*
 * A transcoder that looks up the frame held at slot 0 of the reader in the engine's registry. When
 * a match exists, it pushes the current buffer onto a pending list and swaps in the matched
 * operation.
 */
package unnamed;

import java.util.ArrayList;

public final class ListAppendHandler extends Transcoder {

	public static final ListAppendHandler DEFAULT = new ListAppendHandler(0, 1, 1);

	@Override
	public final void transcode(ProtoReader reader, Flusher output, OperationResult ctx, Buffering engine,
			OperationCallback cb) {
		RecomposeScope frame = (RecomposeScope) reader.get(0);
		DurationScaleFlow gate = (DurationScaleFlow) engine.registry;
		OperationHandle txnCtx = gate != null ? (OperationHandle) gate.lookup(frame) : null;
		// With no registry or no match, the engine is left unchanged. The pending list is created
		// on first use, then the old buffer is saved before being replaced.
		if (txnCtx != null) {
			ArrayList pending = (ArrayList) engine.pending;
			if (pending == null) {
				pending = new ArrayList<>();
				engine.pending = pending;
			}
			pending.add((ObjectArrayBuffer) engine.buffer);
			engine.buffer = txnCtx.operation;
		}
	}

	public ListAppendHandler(int first, int second, int third) {
		super(first, second, third);
	}
}
