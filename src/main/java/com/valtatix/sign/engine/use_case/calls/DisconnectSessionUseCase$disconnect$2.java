package com.valtatix.sign.engine.use_case.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The result handlers of DisconnectSessionUseCase.disconnect: once the peer was told, the session
 * is dropped (its topic left in the given scope) and the caller told; a failure goes to the caller.
 */
public final class DisconnectSessionUseCase$disconnect$2 {
    private DisconnectSessionUseCase$disconnect$2() {}

    public static Unit onSuccess(DisconnectSessionUseCase useCase, String topic, CoroutineScope scope, Function0 onSuccess) {
        useCase.forget(topic, scope);
        onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public static Unit onFailure(DisconnectSessionUseCase useCase, String topic, Function1 onFailure, Throwable error) {
        java.util.logging.Logger.getLogger("SignEngine").log(java.util.logging.Level.WARNING, "Disconnecting failed on session " + topic, error);
        onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
