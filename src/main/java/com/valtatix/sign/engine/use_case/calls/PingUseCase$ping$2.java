package com.valtatix.sign.engine.use_case.calls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The failure handler of PingUseCase.ping: the ping could not be sent, so the caller gets the cause. */
public final class PingUseCase$ping$2 {
    private PingUseCase$ping$2() {}

    public static Unit onFailure(PingUseCase useCase, String topic, Function1 onFailure, Throwable error) {
        java.util.logging.Logger.getLogger("SignEngine").log(java.util.logging.Level.WARNING, "Ping failed on session " + topic, error);
        onFailure.invoke(error);
        return Unit.INSTANCE;
    }
}
