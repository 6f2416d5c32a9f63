package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.foundation.common.model.Topic;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result handlers of ApproveSessionAuthenticateUseCase.approveSessionAuthenticate: once the
 * answer is out the sign-in is no longer pending; on a failure the session and keys it set up are
 * undone and the failure goes to the caller.
 */
public final class ApproveSessionAuthenticateUseCase$approveSessionAuthenticate$2 {
    private ApproveSessionAuthenticateUseCase$approveSessionAuthenticate$2() {}

    public static Unit onSuccess(ArrayList accounts, ApproveSessionAuthenticateUseCase useCase, Topic pairingTopic, Topic sessionTopic) {
        useCase.onApproved(pairingTopic, sessionTopic);
        return Unit.INSTANCE;
    }

    public static Unit onFailure(Function1 onFailure, ApproveSessionAuthenticateUseCase useCase, ArrayList accounts, Topic responseTopic, Topic sessionTopic, Throwable error) {
        useCase.cleanUp(responseTopic, sessionTopic);
        onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
