package com.valtatix.sign.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The failure handler of SignProtocol's request: the caller's onError gets the cause as a Sign.Model.Error.
 */
public final class SignProtocol$request$1 {
    private SignProtocol$request$1() {}

    public static Unit onError(Function1 onError, Throwable error) {
        onError.invoke(new Sign.Model.Error(error));
        return Unit.INSTANCE;
    }
}
