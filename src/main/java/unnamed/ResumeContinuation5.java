/*
 * Continuation for a suspending call on Suspender: on resume it stores the result, sets the sign
 * bit of label and re-enters owner.r, passing itself.
 */
package unnamed;

public final class ResumeContinuation5 extends ContextualContinuation {
	public ContinuationResult result;
	public Object resultValue;
	public int label;
	public final Suspender owner;

	public ResumeContinuation5(Suspender owner, ContextualContinuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.resultValue = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.r(0L, null, this);
	}
}
