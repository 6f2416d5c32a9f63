package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.foundation.common.model.Topic;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The failure handler of ApproveSessionUseCase.approve: what the approval set up (the topics it
 * subscribed to, the session and its key) is undone, then the failure goes to the caller's handler.
 */
public final class ApproveSessionUseCase$approve$2 {
    private ApproveSessionUseCase$approve$2() {}

    public static Unit onFailure(Function1 onFailure, ApproveSessionUseCase useCase, ArrayList subscribed, Topic sessionTopic, Throwable error) {
        useCase.cleanUp(subscribed, sessionTopic);
        onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
