/*
 * Suspension state for LayoutHelper.execute: each resume stores the result, sets the sign bit of
 * label and re-enters execute with this object.
 */
package unnamed;

import unnamed.execution.LayoutHelper;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper6 extends ContinuationBase {
	public final LayoutHelper owner;
	public Object result;
	public int label;
	public Object argument;

	public ContinuationWrapper6(LayoutHelper receiver, Continuation completion) {
		super(completion);
		this.owner = receiver;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.execute(null, this);
	}
}
