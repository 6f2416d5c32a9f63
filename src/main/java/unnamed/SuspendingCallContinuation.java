/*
 * Continuation for WalletRepository.syncSnapshot that keeps that call's saved arguments and resume
 * label across suspension. invokeSuspend stores the result and calls syncSnapshot again with this
 * object.
 */
package unnamed;

public final class SuspendingCallContinuation extends ContextualContinuation {
    public ExtraPayload firstArg;
    public ApiResponse secondArg;
    public boolean started;
    int label;
    public Object result;
    public final WalletRepository owner;

    public SuspendingCallContinuation(WalletRepository walletRepository, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.owner = walletRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering syncSnapshot.
        this.label |= 0x80000000;
        return this.owner.syncSnapshot(null, null, null, this);
    }
}
