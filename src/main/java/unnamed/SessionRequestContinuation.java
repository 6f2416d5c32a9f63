/*
 * Coroutine continuation that resumes WalletConnectRepository.handleSessionRequest after a
 * suspension, with fields that carry values across suspension points.
 */
package unnamed;

import com.valtatix.walletkit.client.Wallet;

public final class SessionRequestContinuation extends ContextualContinuation {
    public final WalletConnectRepository handler;
    public SessionState sessionState;
    public Wallet.Model.SessionRequest sessionRequest;
    public ApiResponse sessionInfo;
    public Object result;
    int label;

    public SessionRequestContinuation(WalletConnectRepository walletConnectRepository, ContextualContinuation continuation) {
        super(continuation);
        this.handler = walletConnectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so the re-entered method treats its null arguments
        // as a continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return handler.handleSessionRequest(null, null, this);
    }
}
