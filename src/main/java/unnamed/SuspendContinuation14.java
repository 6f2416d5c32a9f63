/*
 * Resumption state for a ChatRepository lookup: it stores the incoming result, sets the sign bit
 * of label, and re-enters lookup with itself, so that call can pick up from the saved fields.
 */
package unnamed;

public final class SuspendContinuation14 extends ContextualContinuation {
    int label;

    public String pendingKey;
    public String pendingName;
    public final ChatRepository owner;
    public byte state;

    public int index;

    public Object result;

    public SuspendContinuation14(ChatRepository chatRepository, ContextualContinuation completion) {
        super(completion);
        owner = chatRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.lookup(null, null, 0, this);
    }
}
