/*
 * Holds the two result handlers of sessionUpdate: each logs to the SignEngine logger, at fine
 * level on success and as a warning with the error on failure, then calls the caller's callback.
 */
package com.valtatix.sign.engine.use_case.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The result handlers of SessionUpdateUseCase.sessionUpdate: the update was sent, or the failure goes to the caller. */
public final class SessionUpdateUseCase$sessionUpdate$2 {
    private SessionUpdateUseCase$sessionUpdate$2() {}

    /**
     * useCase is taken but not read; topic is used only in the log line.
     */
    public static Unit onSuccess(SessionUpdateUseCase useCase, String topic, Function0 onSuccess) {
        java.util.logging.Logger.getLogger("SignEngine").fine("Session updated on session " + topic);
        onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public static Unit onFailure(SessionUpdateUseCase useCase, String topic, Function1 onFailure, Throwable error) {
        java.util.logging.Logger.getLogger("SignEngine").log(java.util.logging.Level.WARNING, "Updating failed on session " + topic, error);
        onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
