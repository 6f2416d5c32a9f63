/*
 * Carries a request and its parameters until a VerifyContext arrives, then hands all three, with
 * the use case, to either the authenticate handler or the proposal handler. Each constructor
 * accepts only its own use case and params type and sets the matching tag, so the casts in invoke
 * fit the captured values.
 */
package com.valtatix.sign.engine.use_case.requests;

import com.valtatix.android.internal.common.model.WCRequest;
import com.valtatix.android.verify.model.VerifyContext;
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams;

import kotlin.jvm.functions.Function1;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function1.
public final class SessionRequestVerifyCallback implements Function1 {
    public final byte kind;
    public final Object useCase;
    public final WCRequest request;
    /**
     * Typed as the common SignParams so one field can hold either authenticate or propose
     * parameters.
     */
    public final SignParams params;

    public SessionRequestVerifyCallback(OnSessionAuthenticateUseCase useCase, WCRequest request, SignParams.SessionAuthenticateParams params) {
        this.kind = 0;
        this.useCase = useCase;
        this.request = request;
        this.params = params;
    }

    /**
     * Sets kind 1; on this path params comes before request, which is also the order the proposal
     * handler takes them.
     */
    public SessionRequestVerifyCallback(OnSessionProposalUseCase useCase, SignParams.SessionProposeParams params, WCRequest request) {
        this.kind = 1;
        this.useCase = useCase;
        this.params = params;
        this.request = request;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: return OnSessionAuthenticateUseCase$invoke$2.onVerifyContext((OnSessionAuthenticateUseCase) useCase, request, (SignParams.SessionAuthenticateParams) params, (VerifyContext) arg);
            default: return OnSessionProposalUseCase$invoke$2.onVerifyContext((OnSessionProposalUseCase) useCase, (SignParams.SessionProposeParams) params, request, (VerifyContext) arg);
        }
    }
}
