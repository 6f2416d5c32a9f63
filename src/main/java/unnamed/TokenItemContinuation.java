/*
 * Keeps the fields of a suspended TokenActionHelper.process call; invokeSuspend stores the resumed
 * result, sets label's sign bit to flag a resume, and re-enters process with null arguments and
 * this continuation.
 */
package unnamed;

import one.mixin.android.vo.safe.TokenItem;

public final class TokenItemContinuation extends ContinuationBase {
	public String address;
	public String memo;
	public ChainNetwork network;
	public PendingState state;
	public TokenItem token;
	public Object result;
	public final TokenActionHelper owner;
	int label;

	public TokenItemContinuation(TokenActionHelper owner, ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		return owner.process(null, null, null, null, null, 0, this);
	}
}
