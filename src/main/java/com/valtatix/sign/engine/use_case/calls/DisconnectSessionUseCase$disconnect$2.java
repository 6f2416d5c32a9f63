package com.valtatix.sign.engine.use_case.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * The success handler of DisconnectSessionUseCase.disconnect: once the peer was told, the session
 * is dropped (its topic left in the given scope) and the caller told.
 */
public final class DisconnectSessionUseCase$disconnect$2 {
    private DisconnectSessionUseCase$disconnect$2() {}

    public static Unit onSuccess(DisconnectSessionUseCase useCase, String topic, CoroutineScope scope, Function0 onSuccess) {
        useCase.forget(topic, scope);
        onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
