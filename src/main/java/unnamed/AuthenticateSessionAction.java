/*
 * Wraps one call on SessionAuthenticateUseCase as a no-argument function, so the call can be
 * handed on and run later with the pairing and deferred fixed at construction. The variant byte
 * picks which static method runs when invoke is called.
 */
package unnamed;

import com.valtatix.android.Core;
import com.valtatix.sign.engine.use_case.calls.SessionAuthenticateUseCase;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableDeferred;

public final class AuthenticateSessionAction implements Function0 {
    public final byte variant;
    public final CompletableDeferred deferred;
    public final Core.Model.Pairing pairing;
    public final SessionAuthenticateUseCase useCase;

    public AuthenticateSessionAction(SessionAuthenticateUseCase sessionAuthenticateUseCase, Core.Model.Pairing pairing, CompletableDeferred completableDeferred, byte b) {
        this.variant = b;
        this.useCase = sessionAuthenticateUseCase;
        this.pairing = pairing;
        this.deferred = completableDeferred;
    }

    @Override
    public final Object invoke() {
        byte b = this.variant;
        CompletableDeferred completableDeferred = this.deferred;
        Core.Model.Pairing pairing = this.pairing;
        SessionAuthenticateUseCase sessionAuthenticateUseCase = this.useCase;
        // Variant 0 calls b; every other value, not just 1, goes to f, and both receive the same
        // use case, pairing and deferred.
        switch (b) {
            case 0:
                return SessionAuthenticateUseCase.b(sessionAuthenticateUseCase, pairing, completableDeferred);
            default:
                return SessionAuthenticateUseCase.f(sessionAuthenticateUseCase, pairing, completableDeferred);
        }
    }
}
