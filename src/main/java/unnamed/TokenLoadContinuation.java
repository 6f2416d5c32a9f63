/*
 * Suspension frame for rcl.e: the L$ fields and label hold its state across suspension, and
 * invokeSuspend stores the result, sets label's sign bit and calls owner.e again with null
 * arguments and this frame.
 */
package unnamed;

import android.content.Context;

public final class TokenLoadContinuation extends v04 {
    public Context L$0;
    public String L$1;
    public String L$2;
    int label;
    public Object L$3;
    public i6j L$4;
    public byte[] L$5;
    public Object result;
    public final rcl owner;

    public TokenLoadContinuation(rcl owner, v04 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(null, null, null, this);
    }
}
