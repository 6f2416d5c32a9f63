/*
 * Adapts a Kotlin one-argument function into an error callback bound to one use case, topic and
 * deferred. invoke casts its argument to Throwable and hands it, with the captured values, to one
 * of two static handlers on SessionAuthenticateUseCase. The mode byte fixed at construction picks
 * the handler.
 */
package unnamed;

import com.valtatix.foundation.common.model.Topic;
import com.valtatix.sign.engine.use_case.calls.SessionAuthenticateUseCase;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;

public final class AuthenticateErrorHandler implements Function1 {
    public AuthenticateErrorHandler(SessionAuthenticateUseCase useCase, Topic topic, CompletableDeferred deferred, byte mode) {
        this.mode = mode;
        this.useCase = useCase;
        this.topic = topic;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        CompletableDeferred deferred = this.deferred;
        Topic topic = this.topic;
        SessionAuthenticateUseCase useCase = this.useCase;
        // An argument that is not a Throwable fails here with ClassCastException; null passes
        // through to the handler.
        Throwable error = (Throwable) obj;
        switch (mode) {
            case 0:
                return SessionAuthenticateUseCase.d(useCase, topic, deferred, error);
            // Every mode other than 0, negative values included, goes to a.
            default:
                return SessionAuthenticateUseCase.a(useCase, topic, deferred, error);
        }
    }

    public final byte mode;
    public final CompletableDeferred deferred;
    public final Topic topic;
    public final SessionAuthenticateUseCase useCase;
}
