/*
 * Routes one call argument plus three captured values to one of eight handlers chosen by a tag,
 * covering several failure paths and the authenticated-approval success path. For tags 1 to 7 the
 * captured values share one shape: a use case, then a String, ProposalVO or JsonRpcResponse, then
 * a Function1 error callback, with arg a Throwable. Tag 0 differs, starting with a list and taking
 * a Topic as arg.
 */
package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.android.internal.common.JsonRpcResponse;
import com.valtatix.foundation.common.model.Topic;
import com.valtatix.sign.common.model.vo.proposal.ProposalVO;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function1.
public final class SessionCallDispatcher implements Function1 {
    /**
     * Fixed at construction. Values 0 to 6 each have their own branch, and every other value goes
     * to the session update failure handler.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SessionCallDispatcher(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            // The one success branch: arg here is a Topic rather than a Throwable, and the list
            // comes first instead of the use case.
            case 0: return ApproveSessionAuthenticateUseCase$approveSessionAuthenticate$2.onSuccess((ArrayList) first, (ApproveSessionAuthenticateUseCase) second, (Topic) third, (Topic) arg);
            case 1: return DisconnectSessionUseCase$disconnect$2.onFailure((DisconnectSessionUseCase) first, (String) second, (Function1) third, (Throwable) arg);
            case 2: return EmitEventUseCase$emit$2.onFailure((EmitEventUseCase) first, (String) second, (Function1) third, (Throwable) arg);
            case 3: return ExtendSessionUseCase$extend$2.onFailure((ExtendSessionUseCase) first, (String) second, (Function1) third, (Throwable) arg);
            case 4: return PingUseCase$ping$2.onFailure((PingUseCase) first, (String) second, (Function1) third, (Throwable) arg);
            case 5: return RejectSessionUseCase$reject$2.onFailure((RejectSessionUseCase) first, (ProposalVO) second, (Function1) third, (Throwable) arg);
            case 6: return RespondSessionRequestUseCase$respondSessionRequest$2.onFailure((RespondSessionRequestUseCase) first, (JsonRpcResponse) second, (Function1) third, (Throwable) arg);
            default: return SessionUpdateUseCase$sessionUpdate$2.onFailure((SessionUpdateUseCase) first, (String) second, (Function1) third, (Throwable) arg);
        }
    }
}
