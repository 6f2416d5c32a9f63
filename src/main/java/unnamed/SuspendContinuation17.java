/*
 * Resume state for ChatProcessor.process: invokeSuspend saves the result, sets label's sign bit
 * and calls process again with this continuation and a null first argument.
 */
package unnamed;

public final class SuspendContinuation17 extends ContextualContinuation {
    public String key;
    public Object result;
    int label;
    public final ChatProcessor owner;

    public SuspendContinuation17(ChatProcessor chatProcessor, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = chatProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
