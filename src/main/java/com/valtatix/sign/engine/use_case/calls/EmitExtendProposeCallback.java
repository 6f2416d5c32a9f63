/*
 * Wraps the success step of one of four session operations as a no-argument Function0. It keeps
 * the use case, one operation argument and the completion callback until invoke runs, and the tag
 * picks the handler and so how argument is cast.
 */
package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.android.internal.common.model.Pairing;

import kotlin.jvm.functions.Function0;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function0.
public final class EmitExtendProposeCallback implements Function0 {
    public final byte kind;
    public final Object useCase;
    /**
     * A String for kinds 0, 1 and 3 and a Pairing for kind 2; the caller must match it to the tag.
     */
    public final Object argument;
    public final Function0 onSuccess;

    public EmitExtendProposeCallback(Object useCase, Object argument, Function0 onSuccess, byte kind) {
        this.kind = kind;
        this.useCase = useCase;
        this.argument = argument;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return EmitEventUseCase$emit$2.onSuccess((EmitEventUseCase) useCase, (String) argument, onSuccess);
            case 1: return ExtendSessionUseCase$extend$2.onSuccess((ExtendSessionUseCase) useCase, (String) argument, onSuccess);
            case 2: return ProposeSessionUseCase$proposeSession$2.onSuccess((ProposeSessionUseCase) useCase, (Pairing) argument, onSuccess);
            // Any tag other than 0, 1 or 2 reaches the session update handler.
            default: return SessionUpdateUseCase$sessionUpdate$2.onSuccess((SessionUpdateUseCase) useCase, (String) argument, onSuccess);
        }
    }
}
