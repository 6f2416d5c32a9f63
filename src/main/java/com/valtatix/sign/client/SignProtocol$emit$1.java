package com.valtatix.sign.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result handlers of SignProtocol's emit: its success hands the call's params back to the caller's onSuccess, a failure hands the caller's onError the cause as a Sign.Model.Error.
 */
public final class SignProtocol$emit$1 {
    private SignProtocol$emit$1() {}

    public static Unit execute(Function1 onSuccess, Sign.Params.Emit params) {
        onSuccess.invoke(params);
        return Unit.INSTANCE;
    }

    public static Unit onError(Function1 onError, Throwable error) {
        onError.invoke(new Sign.Model.Error(error));
        return Unit.INSTANCE;
    }
}
