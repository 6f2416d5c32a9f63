/*
 * Two static handlers, each of which writes one line naming the session's topic to the
 * "SignEngine" java.util.logging logger and then calls the caller's callback: onSuccess logs at
 * FINE and runs the no-argument callback, while onFailure logs at WARNING with the throwable
 * attached.
 */
package com.valtatix.sign.engine.use_case.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The result handlers of EmitEventUseCase.emit: the event was sent, or the failure goes to the caller. */
public final class EmitEventUseCase$emit$2 {
    private EmitEventUseCase$emit$2() {}

    public static Unit onSuccess(EmitEventUseCase useCase, String topic, Function0 onSuccess) {
        // FINE is below the INFO level that java.util.logging shows by default, so this line
        // appears only where the logging level has been lowered.
        java.util.logging.Logger.getLogger("SignEngine").fine("Event emitted on session " + topic);
        onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public static Unit onFailure(EmitEventUseCase useCase, String topic, Function1 onFailure, Throwable error) {
        java.util.logging.Logger.getLogger("SignEngine").log(java.util.logging.Level.WARNING, "Emitting an event failed on session " + topic, error);
        // The caller gets the same throwable that was logged, unwrapped.
        onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
