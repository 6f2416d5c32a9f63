/*
 * A continuation frame for a suspend call in CoroutineHost. It keeps locals and a state label
 * between suspensions. On resumption it records the result, sets the label's sign bit and
 * re-enters outer.runSuspend with itself.
 */
package unnamed;

public final class SuspendStateMachine3 extends ContextualContinuation {

    public Object result;

    public String str;

    int label;

    public final CoroutineHost outer;

    public String text;

    public CoroutineHost host;

    public StoredValue storedValue;

    public SuspendStateMachine3(CoroutineHost coroutineHost, ContextualContinuation continuation) {
        super(continuation);
        this.outer = coroutineHost;
    }

    @Override // unnamed.ContextualContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label of
        // 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.outer.runSuspend(null, null, null, this);
    }
}
