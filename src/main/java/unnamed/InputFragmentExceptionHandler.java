/*
 * Coroutine exception handler tied to one InputFragment. When a coroutine fails, it puts the
 * fragment into an error state and redraws it.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import one.mixin.android.ui.wallet.InputFragment;

public final class InputFragmentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final InputFragment fragment;
    public final String errorMessage;

    public InputFragmentExceptionHandler(CoroutineExceptionHandler.Key key, InputFragment inputFragment, String errorMessage) {
        super(key);
        this.fragment = inputFragment;
        this.errorMessage = errorMessage;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        // All fields are set before refreshViews so the redraw sees the stored message as the
        // input, no quote, the described error, and loading and refreshing both off.
        fragment.currentInput = errorMessage;
        fragment.currentQuote = null;
        // Reads the shared instance so its holder class is initialized.
        ErrorDescriber describer = ErrorDescriptions.INSTANCE;
        fragment.errorText = ErrorFormatter.describe(throwable);
        fragment.loading = false;
        fragment.refreshing = false;
        fragment.refreshViews();
    }
}
