/*
 * Two handlers for the end of an extension: on success a FINE line names the session's topic
 * before the no-argument callback runs; on failure the throwable is logged at WARNING with the
 * topic, then handed unchanged to the one-argument callback.
 */
package com.valtatix.sign.engine.use_case.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The result handlers of ExtendSessionUseCase.extend: the extension was sent, or the failure goes to the caller. */
public final class ExtendSessionUseCase$extend$2 {
    private ExtendSessionUseCase$extend$2() {}

    public static Unit onSuccess(ExtendSessionUseCase useCase, String topic, Function0 onSuccess) {
        java.util.logging.Logger.getLogger("SignEngine").fine("Session extended on session " + topic);
        onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public static Unit onFailure(ExtendSessionUseCase useCase, String topic, Function1 onFailure, Throwable error) {
        java.util.logging.Logger.getLogger("SignEngine").log(java.util.logging.Level.WARNING, "Extending failed on session " + topic, error);
        onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
