package com.valtatix.sign.engine.use_case.requests;

import com.valtatix.android.internal.common.model.WCRequest;
import com.valtatix.android.verify.model.VerifyContext;
import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams;

/** The sign-in request's verify context is known: the request goes to the client with it. */
public final class OnSessionAuthenticateUseCase$invoke$2 {
    private OnSessionAuthenticateUseCase$invoke$2() {}

    public static Object onVerifyContext(OnSessionAuthenticateUseCase useCase, WCRequest request, SignParams.SessionAuthenticateParams params, VerifyContext verifyContext) {
        return useCase.onVerified(request, params, verifyContext);
    }
}
