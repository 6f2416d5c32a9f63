package unnamed;

public final class NpfContinuation extends ContextualContinuation
{
    public Object result;
    public int label;
    public final ObfuscatedHolder this$0;

    public NpfContinuation(ObfuscatedHolder accountHandler, ContextualContinuation continuation)
    {
        this.this$0 = accountHandler;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= 0x80000000;
        return this.this$0.invokeWithCoroutine(null, this);
    }
}
