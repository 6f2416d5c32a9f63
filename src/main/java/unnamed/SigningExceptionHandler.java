/*
 * Coroutine exception handler that turns an uncaught failure into an error response on the sign
 * view model and then reports the failure to it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SigningExceptionHandler extends kotlin.coroutines.a implements CoroutineExceptionHandler {

    public final SignViewModel responder;

    public SigningExceptionHandler(CoroutineExceptionHandler.Key key, SignViewModel responder) {
        super(key);
        this.responder = responder;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        String message = throwable.getMessage();
        if (message == null) {
            // Uses a fixed fallback text when the throwable has no message.
            message = "Signing failed";
        }
        SignViewModel signViewModel = responder;
        // The error response is sent before onFailure, using the fixed code -32603 and the
        // message.
        signViewModel.respondWithError(-32603, message);
        signViewModel.onFailure(throwable);
    }
}
