/*
 * Extends TransferTaskBase with two immutable flags, isDisabled and isOffline; the first eleven
 * constructor arguments go to the base constructor unchanged and in the same order.
 */
package unnamed;

public final class TransferTask extends TransferTaskBase {
    public final boolean isDisabled;
    public final boolean isOffline;

    public TransferTask(String id, TransferKind transferKind, long createdAt, int status, long updatedAt, TransferOwner transferOwner, String source, String target, long position, long length, boolean flag, boolean isDisabled, boolean isOffline) {
        super(id, transferKind, createdAt, status, updatedAt, transferOwner, source, target, position, length, flag);
        this.isDisabled = isDisabled;
        this.isOffline = isOffline;
    }
}
