/*
 * Holds the two result handlers of respondSessionRequest: success only calls the caller's
 * callback, while failure logs a warning naming the response id and then passes the error on.
 */
package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.android.internal.common.JsonRpcResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The success handler of RespondSessionRequestUseCase.respondSessionRequest: the answer reached the
 * relay, so the caller is told.
 */
public final class RespondSessionRequestUseCase$respondSessionRequest$2 {
    private RespondSessionRequestUseCase$respondSessionRequest$2() {}

    /**
     * useCase, topic and response are taken but not read; only the callback runs.
     */
    public static Unit onSuccess(Function0 onSuccess, RespondSessionRequestUseCase useCase, String topic, JsonRpcResponse response) {
        onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public static Unit onFailure(RespondSessionRequestUseCase useCase, JsonRpcResponse response, Function1 onFailure, Throwable error) {
        // The warning is logged before onFailure, so the record exists even if the callback
        // throws.
        java.util.logging.Logger.getLogger("SignEngine").log(java.util.logging.Level.WARNING, "Answering request " + response.getId() + " failed", error);
        onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
