package com.valtatix.sign.engine.use_case.requests;

import com.valtatix.android.internal.common.model.WCRequest;
import com.valtatix.android.verify.model.VerifyContext;
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams;

/** The proposal's verify context is known: the proposal goes to the client with it. */
public final class OnSessionProposalUseCase$invoke$2 {
    private OnSessionProposalUseCase$invoke$2() {}

    public static Object onVerifyContext(OnSessionProposalUseCase useCase, SignParams.SessionProposeParams params, WCRequest request, VerifyContext verifyContext) {
        return useCase.onVerified(params, verifyContext);
    }
}
