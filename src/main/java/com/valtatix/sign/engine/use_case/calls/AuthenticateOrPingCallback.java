/*
 * Holds the captured state for one of two callbacks and replays it when invoked. Kind 0 passes a
 * Throwable to the authenticate-approval failure handler, and kind 1 passes a Result to the ping
 * result handler. Each constructor sets its own tag, so an object built through them always has
 * fields that match the casts in invoke.
 */
package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.foundation.common.model.Topic;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function1.
public final class AuthenticateOrPingCallback implements Function1 {
    public final byte kind;
    public final Function1 callback;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Sets kind 0. The arg given to invoke is then expected to be a Throwable, and the two Topic
     * values keep their order, third before fourth.
     */
    public AuthenticateOrPingCallback(Function1 callback, ApproveSessionAuthenticateUseCase first, ArrayList second, Topic third, Topic fourth) {
        this.kind = 0;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Sets kind 1. The parameters come in a different order from the other constructor, so first
     * and second hold the scope and use case, and arg must be a Result.
     */
    public AuthenticateOrPingCallback(CoroutineScope first, PingUseCase second, Function1 callback, String third, Function1 fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: return ApproveSessionAuthenticateUseCase$approveSessionAuthenticate$2.onFailure(callback, (ApproveSessionAuthenticateUseCase) first, (ArrayList) second, (Topic) third, (Topic) fourth, (Throwable) arg);
            // Reached for kind 1, the only other value either constructor sets. Here callback is
            // the third handler argument, while in kind 0 it is the first.
            default: return PingUseCase$onPingSuccess$1$1.onResult((CoroutineScope) first, (PingUseCase) second, callback, (String) third, (Function1) fourth, (Result) arg);
        }
    }
}
