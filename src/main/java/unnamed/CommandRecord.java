/*
 * A job-queue message of type COMMAND that carries an integer status. The status is reset to -1
 * when the message is recycled.
 */
package unnamed;

public class CommandRecord extends com.birbit.android.jobqueue.messaging.Message {
    public int status;

    public CommandRecord() {
        super(com.birbit.android.jobqueue.messaging.Type.COMMAND);
    }

    @Override
    public final void onRecycled() {
        // Resetting the status keeps a reused instance from carrying the status of its previous
        // use.
        this.status = -1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Command[");
        return StringBuilderFactory.append(this.status, "]", builder);
    }
}
