/*
 * A suspended-call frame for WalletConnectRepository.handleSessionRequest. Its fields keep the
 * request, parameter and sign type across suspensions. invokeSuspend stores the resumed value,
 * marks the label and re-enters the repository method with this frame.
 */
package unnamed;

import com.valtatix.walletkit.client.Wallet;

public final class SessionRequestContinuation2 extends ContextualContinuation {
    public Object result;
    public String requestParam;
    public Wallet.Model.SessionRequest sessionRequest;
    public SignMessageType signType;
    int label;
    public final WalletConnectRepository repository;

    public SessionRequestContinuation2(WalletConnectRepository walletConnectRepository, ContextualContinuation contextualContinuation) {
        super(contextualContinuation);
        this.repository = walletConnectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so the re-entered method sees a resume rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; on resume the method reads its state from this
        // frame instead.
        return this.repository.handleSessionRequest(null, null, null, null, this);
    }
}
