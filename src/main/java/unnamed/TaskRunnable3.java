/*
 * Runnable that performs one channel operation on an owner's engine for a given event context.
 * Depending on action it tries to resume a pending owner, dispatches one of several messages, or
 * cancels. Each dispatch pairs a numeric code with a message built from a TaskDispatcher of a
 * matching kind.
 */
package unnamed;

public final class TaskRunnable3 implements Runnable {
    public final byte action;
    public final ChannelOwner owner;
    public final EventContext context;

    public TaskRunnable3(ChannelOwner event, EventContext block, byte action) {
        this.action = action;
        this.owner = event;
        this.context = block;
    }

    @Override
    public final void run() {
        ChannelOwner session = this.owner;
        EventContext socket = this.context;
        switch (this.action) {
            case 0: {
                // Action 0 resumes only when the owner is open, pending and the context is not
                // blocked. pending is cleared only after tryResume succeeds, so a later run can
                // try again after a failed attempt.
                if (!session.isClosed()) {
                    if (session.pending) {
                        if (ChannelOwner.isBlocked(socket)) {
                            return;
                        }
                        boolean resumed = session.tryResume(socket);
                        if (resumed) {
                            session.pending = false;
                        }
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Every dispatch and cancel passes Integer.MIN_VALUE as the second argument.
                session.engine.dispatch(socket, Integer.MIN_VALUE, 9, MessageFactory.create(new TaskDispatcher((byte) 8)));
                return;
            }
            case 2: {
                session.engine.dispatch(socket, Integer.MIN_VALUE, 7, MessageFactory.create(new TaskDispatcher((byte) 6)));
                return;
            }
            case 3: {
                session.engine.dispatch(socket, Integer.MIN_VALUE, 12, MessageFactory.create(new TaskDispatcher((byte) 7)));
                return;
            }
            case 4: {
                session.engine.dispatch(socket, Integer.MIN_VALUE, 11, MessageFactory.create(new TaskDispatcher((byte) 5)));
                return;
            }
            case 5: {
                session.engine.dispatch(socket, Integer.MIN_VALUE, 3, MessageFactory.create(new TaskDispatcher((byte) 9)));
                return;
            }
            case 6: {
                session.engine.dispatch(socket, Integer.MIN_VALUE, 1, MessageFactory.create(new TaskDispatcher((byte) 4)));
                return;
            }
            case 7: {
                ChannelOwnerEngine engine = session.engine;
                // Actions 7 and 8 both cancel with identical arguments.
                engine.cancel(socket, Integer.MIN_VALUE);
                return;
            }
            case 8: {
                ChannelOwnerEngine engine = session.engine;
                engine.cancel(socket, Integer.MIN_VALUE);
                return;
            }
        }
        // Any action above 8, or a negative one, repeats action 6: code 1 with a kind-4
        // TaskDispatcher.
        session.engine.dispatch(socket, Integer.MIN_VALUE, 1, MessageFactory.create(new TaskDispatcher((byte) 4)));
    }
}
