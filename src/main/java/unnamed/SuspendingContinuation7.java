/*
 * Continuation for WalletKeyRepository.getPrivateKey that keeps context, texts, an object, a key
 * record and bytes in fields across suspension. invokeSuspend stores the resumed result, sets the
 * top bit of label and calls getPrivateKey again with null arguments and itself.
 */
package unnamed;

import android.content.Context;

public final class SuspendingContinuation7 extends ContextualContinuation {
    public Context savedContext;
    public String savedFirstText;
    public String savedSecondText;
    int label;
    public Object savedObject;
    public KeyRecord savedRecord;
    public byte[] savedBytes;
    public Object result;
    public final WalletKeyRepository owner;

    public SuspendingContinuation7(WalletKeyRepository walletKeyRepository, ContextualContinuation continuation) {
        super(continuation);
        this.owner = walletKeyRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits: label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPrivateKey(null, null, null, this);
    }
}
