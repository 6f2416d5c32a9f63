/*
 * Forwards a Throwable to one of three error handlers for authenticate and settle responses, with
 * the tag choosing which one and the single captured use case passed along.
 */
package com.valtatix.sign.engine.use_case.responses;

import kotlin.jvm.functions.Function1;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function1.
public final class AuthenticateSettleResponseCallback implements Function1 {
    public final byte kind;
    public final Object useCase;

    /**
     * Kinds 0 and 1 need an OnSessionAuthenticateResponseUseCase and any other kind an
     * OnSessionSettleResponseUseCase, since invoke casts useCase to that type.
     */
    public AuthenticateSettleResponseCallback(byte kind, Object useCase) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: return OnSessionAuthenticateResponseUseCase$invoke$2.onFailure((OnSessionAuthenticateResponseUseCase) useCase, (Throwable) arg);
            case 1: return OnSessionAuthenticateResponseUseCase$invoke$2.onError((OnSessionAuthenticateResponseUseCase) useCase, (Throwable) arg);
            default: return OnSessionSettleResponseUseCase$invoke$2.onFailure((OnSessionSettleResponseUseCase) useCase, (Throwable) arg);
        }
    }
}
