/*
 * A Runnable that adds or removes a ConversationRef's pending ConversationTask on that ref's
 * TextState, depending on its kind byte.
 */
package unnamed;

public final class ScheduledTask implements Runnable {
    public final byte kind;
    public final ConversationRef owner;

    @Override
    public void run() {
        byte b = this.kind;
        ConversationRef conversationState = this.owner;
        switch (b) {
            case 0:
                // Kind 0 removes only an existing pending task. When none has been created, it
                // does nothing.
                ConversationTask jobTask = (ConversationTask) conversationState.pending;
                if (jobTask != null) {
                    ((TextState) conversationState.state).remove(jobTask);
                    return;
                }
                return;
            default:
                ConversationTask jobTask2 = (ConversationTask) conversationState.pending;
                if (jobTask2 == null) {
                    // Other kinds create the kind-2 task on first use and store it as pending.
                    // Later runs add and remove that same instance.
                    jobTask2 = new ConversationTask((byte) 2, conversationState);
                    conversationState.pending = jobTask2;
                }
                ((TextState) conversationState.state).add(jobTask2);
                return;
        }
    }

    public ScheduledTask(ConversationRef conversationRef, byte b) {
        this.kind = b;
        this.owner = conversationRef;
    }
}
