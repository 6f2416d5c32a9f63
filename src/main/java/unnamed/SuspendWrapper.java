/*
 * Continuation for BiometricPromptHost.runSuspendBlocks, keeping the arguments, counters and last
 * result across suspensions.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationBase {

    public final BiometricPromptHost owner;

    public SuspendWrapper(BiometricPromptHost host, ContinuationBase continuation) {
        super(continuation);
        this.owner = host;
    }

    public Object[] args;
    public int count;
    public int index;
    public Object input;
    public Result2 lastResult;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // The sign bit of state is set, then the host's runSuspendBlocks is re-entered with a null
        // first argument and this continuation.
        this.state |= Integer.MIN_VALUE;
        BiometricPromptHost host = this.owner;
        return host.runSuspendBlocks(null, this);
    }
}
