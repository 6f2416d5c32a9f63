/*
 * Stores the resumed result, sets the sign bit of label, then calls vso.C again with itself as
 * continuation.
 */
package unnamed;

public final class SuspendContinuation13 extends v04 {
    int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return vso.C(null, 0, false, this);
    }

    public SuspendContinuation13(t04 completion) {
        super(completion);
    }
}
