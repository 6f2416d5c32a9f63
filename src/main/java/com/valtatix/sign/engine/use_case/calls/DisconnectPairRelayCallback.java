/*
 * Keeps one captured object and a tag from 0 to 3 that decides which of four single-argument
 * handlers receives it, together with the call argument. The types of both the captured value and
 * the argument change with the tag.
 */
package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.android.Core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AsyncResult;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function1.
public final class DisconnectPairRelayCallback implements Function1 {
    public final byte kind;
    public final Object captured;

    /**
     * The caller must pair kind with a captured object of the type invoke casts it to for that
     * kind, for example kind 2 with a Function1 error callback.
     */
    public DisconnectPairRelayCallback(byte kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: return DisconnectSessionUseCase$disconnect$2.onError((DisconnectSessionUseCase) captured, (Throwable) arg);
            case 1: return PairUseCase$pair$2.onSuccess((Function0) captured, (Core.Params.Pair) arg);
            case 2: return PairUseCase$pair$2.onFailure((Function1) captured, (Core.Model.Error) arg);
            default: return SessionRequestUseCase$triggerRelayRequest$1$1$1.onResult((CoroutineScope) captured, (AsyncResult) arg);
        }
    }
}
