/*
 * Placeholder process registered with id -1. Its start ignores all arguments and returns the
 * manager's shared empty handle once the owner is confirmed non-null.
 */
package unnamed;

public final class EmptyProcess extends ProcessBase {

    public final ProcessManager owner;

    public EmptyProcess(ProcessManager owner) {
        super(owner, -1, "Empty Process");
        this.owner = owner;
    }

    @Override
    public final ProcessHandle start(long time, String name, long timeout) {
        this.owner.getClass();
        return ProcessManager.EMPTY_HANDLE;
    }
}
