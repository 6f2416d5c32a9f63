/*
 * A job-queue message of type CONSTRAINT_CHANGE that carries one changed flag, cleared when the
 * message is recycled.
 */
package unnamed;

public class ConstraintChangeEvent extends com.birbit.android.jobqueue.messaging.Message {
    public boolean changed;

    public ConstraintChangeEvent() {
        super(com.birbit.android.jobqueue.messaging.Type.CONSTRAINT_CHANGE);
    }

    @Override
    public final void onRecycled() {
        // Clears the flag so a reused instance does not carry over the previous event's value.
        changed = false;
    }
}
