/*
 * Continuation for EmitterTask.emit. On resume it stores the result, sets the top bit of
 * labelState, and calls emit again with itself, so emit can tell a resumed call from a fresh one.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation4 extends ContinuationBase {
	public int[] labels;
	public Object result;
	public int labelState;
	public final EmitterTask owner;

	public ResumeContinuation4(EmitterTask owner, Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.labelState |= Integer.MIN_VALUE;
		return this.owner.emit(null, this);
	}
}
