/*
 * Kotlin coroutine frame for StateMachine.resume. Its fields keep that function's locals and
 * suspension label across suspensions, and invokeSuspend re-enters the function with this frame.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResumableState extends BaseContinuation
{
    public int label;
    public String name;
    public StreamHandle handle;
    public Function1 block;
    public SourceBuffer buffer;
    public AutoCloseable counter;
    public CountingSink closeable;
    public long transform;
    public Object result;
    public final StateMachine this$0;

    public ResumableState(StateMachine this$0, BaseContinuation completion)
    {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Setting the top bit of label marks the call as a resumption. resume then gets null for
        // its other arguments and reads its state from this frame.
        label = label | 0x80000000;
        return this$0.resume(null, null, null, this);
    }
}
