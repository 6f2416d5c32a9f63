package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.android.internal.common.model.WCRequest;
import com.valtatix.sign.common.model.vo.proposal.ProposalVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The result handlers of RejectSessionUseCase.reject: once the rejection reached the relay the
 * proposal is dropped and the caller told; a failure is handed to the caller's handler.
 */
public final class RejectSessionUseCase$reject$2 {
    private RejectSessionUseCase$reject$2() {}

    public static Unit onSuccess(RejectSessionUseCase useCase, ProposalVO proposal, Function0 onSuccess, String reason, WCRequest request) {
        useCase.forget(proposal.getProposerPublicKey());
        onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public static Unit onFailure(RejectSessionUseCase useCase, ProposalVO proposal, Function1 onFailure, Throwable error) {
        onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
