/*
 * The success handler logs at FINE on the "SignEngine" logger the topic of the pairing the
 * proposal went on, read through getTopic().getValue(), and then runs the caller's no-argument
 * callback.
 */
package com.valtatix.sign.engine.use_case.calls;

import com.valtatix.android.internal.common.model.Pairing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The success handler of ProposeSessionUseCase.proposeSession: the proposal is out on the pairing. */
public final class ProposeSessionUseCase$proposeSession$2 {
    private ProposeSessionUseCase$proposeSession$2() {}

    public static Unit onSuccess(ProposeSessionUseCase useCase, Pairing pairing, Function0 onSuccess) {
        java.util.logging.Logger.getLogger("SignEngine").fine("Session proposed on pairing " + pairing.getTopic().getValue());
        onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
