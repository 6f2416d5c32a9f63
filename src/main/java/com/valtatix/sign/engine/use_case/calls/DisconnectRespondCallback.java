/*
 * Defers a success handler for either a session disconnect or a session request response. The
 * constructor fixes the tag and captures the use case, topic, a payload and a completion callback,
 * and invoke, which takes no argument, passes them on.
 */
package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.android.internal.common.JsonRpcResponse;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function0.
public final class DisconnectRespondCallback implements Function0 {
    public final byte kind;
    public final Object useCase;
    public final String topic;
    /**
     * Holds a CoroutineScope for kind 0 and a JsonRpcResponse for kind 1, so its meaning follows
     * the tag.
     */
    public final Object payload;
    public final Function0 onSuccess;

    public DisconnectRespondCallback(DisconnectSessionUseCase useCase, String topic, CoroutineScope payload, Function0 onSuccess) {
        this.kind = 0;
        this.useCase = useCase;
        this.topic = topic;
        this.payload = payload;
        this.onSuccess = onSuccess;
    }

    /**
     * Sets kind 1 for the respond path. invoke hands onSuccess over first on this path but last on
     * the disconnect path.
     */
    public DisconnectRespondCallback(Function0 onSuccess, RespondSessionRequestUseCase useCase, String topic, JsonRpcResponse payload) {
        this.kind = 1;
        this.onSuccess = onSuccess;
        this.useCase = useCase;
        this.topic = topic;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return DisconnectSessionUseCase$disconnect$2.onSuccess((DisconnectSessionUseCase) useCase, topic, (CoroutineScope) payload, onSuccess);
            default: return RespondSessionRequestUseCase$respondSessionRequest$2.onSuccess(onSuccess, (RespondSessionRequestUseCase) useCase, topic, (JsonRpcResponse) payload);
        }
    }
}
