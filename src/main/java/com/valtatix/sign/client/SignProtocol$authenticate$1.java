package com.valtatix.sign.client;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result handlers of SignProtocol's authenticate: the sign-in URI goes to the caller's onSuccess, a failure to its onError as a Sign.Model.Error.
 */
public final class SignProtocol$authenticate$1 {
    private SignProtocol$authenticate$1() {}

    public static Unit onSuccess(String uri, Function1 onSuccess) {
        onSuccess.invoke(uri);
        return Unit.INSTANCE;
    }

    public static Unit onError(Function1 onError, Throwable error) {
        onError.invoke(new Sign.Model.Error(error));
        return Unit.INSTANCE;
    }
}
