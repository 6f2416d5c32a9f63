/*
 * Suspension state for FileWriteTask.write: invokeSuspend stores the resumed value, sets the sign
 * bit of label and calls write again with this object, which also keeps two output streams.
 */
package unnamed;

import java.io.FileOutputStream;

public final class WriteContinuation extends ContinuationBase {

    public Object result;
    public FileOutputStream output;
    public FileOutputStream extraOutput;
    public int label;
    public final FileWriteTask task;

    public WriteContinuation(FileWriteTask task, ContinuationBase completion) {
        super(completion);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.task.write(null, this);
    }
}
