/*
 * Collects a flow of strings and submits each emitted value to the owner's view-model source as
 * the third argument, with empty strings for the first two.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class StringEmitCollector implements FlowCollector {
	public final ComposeBottomSheet2 owner;

	public StringEmitCollector(ComposeBottomSheet2 owner) {
		this.owner = owner;
	}

	@Override
	public final Object emit(Object obj, Continuation coroutineContinuation2) {
		((SnapshotRemoteSource) owner.viewModel.getValue()).submit("", "", (String) obj);
		return Unit.INSTANCE;
	}
}
