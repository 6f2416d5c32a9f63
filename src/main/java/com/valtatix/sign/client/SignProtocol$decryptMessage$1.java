package com.valtatix.sign.client;

import com.valtatix.android.Core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result handlers of SignProtocol's decryptMessage: the core's decrypted message (the sign engine reads it as a Sign.Model.Message) goes to the caller's onSuccess, a failure to its onError as a Sign.Model.Error.
 */
public final class SignProtocol$decryptMessage$1 {
    private SignProtocol$decryptMessage$1() {}

    public static Unit onSuccess(Function1 onSuccess, Core.Model.Message message) {
        onSuccess.invoke((Sign.Model.Message) message);
        return Unit.INSTANCE;
    }

    public static Unit onError(Function1 onError, Throwable error) {
        onError.invoke(new Sign.Model.Error(error));
        return Unit.INSTANCE;
    }
}
