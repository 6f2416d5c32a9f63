/*
 * Packs four captured values and a kind tag into one Function1 so a single class can act as either
 * of two callbacks. invoke reads the tag and passes the captured values, plus its one argument, to
 * the matching handler.
 */
package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.android.internal.common.model.WCRequest;
import com.valtatix.foundation.common.model.Topic;
import com.valtatix.sign.common.model.vo.proposal.ProposalVO;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function1.
public final class ApproveRejectCallback implements Function1 {
    /**
     * Chooses the handler in invoke. 0 sends the call to the approve failure path and any other
     * value to the reject success path. The tag is fixed at construction, so the objects the
     * caller passes must fit the casts for that kind.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ApproveRejectCallback(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: return ApproveSessionUseCase$approve$2.onFailure((Function1) first, (ApproveSessionUseCase) second, (ArrayList) third, (Topic) fourth, (Throwable) arg);
            // Every kind other than 0 lands here, so arg is taken as the WCRequest and first as
            // the RejectSessionUseCase.
            default: return RejectSessionUseCase$reject$2.onSuccess((RejectSessionUseCase) first, (ProposalVO) second, (Function0) third, (String) fourth, (WCRequest) arg);
        }
    }
}
