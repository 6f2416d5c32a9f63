package com.valtatix.sign.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result handlers of SignProtocol's respond: its success hands the call's params back to the caller's onSuccess, a failure hands the caller's onError the cause as a Sign.Model.Error.
 */
public final class SignProtocol$respond$1 {
    private SignProtocol$respond$1() {}

    public static Unit execute(Function1 onSuccess, Sign.Params.Response params) {
        onSuccess.invoke(params);
        return Unit.INSTANCE;
    }

    public static Unit onError(Function1 onError, Throwable error) {
        onError.invoke(new Sign.Model.Error(error));
        return Unit.INSTANCE;
    }
}
