package com.valtatix.sign.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result handlers of SignProtocol's disconnect: its success hands the call's params back to the caller's onSuccess, a failure hands the caller's onError the cause as a Sign.Model.Error.
 */
public final class SignProtocol$disconnect$1 {
    private SignProtocol$disconnect$1() {}

    public static Unit execute(Function1 onSuccess, Sign.Params.Disconnect params) {
        onSuccess.invoke(params);
        return Unit.INSTANCE;
    }

    public static Unit onError(Function1 onError, Throwable error) {
        onError.invoke(new Sign.Model.Error(error));
        return Unit.INSTANCE;
    }
}
