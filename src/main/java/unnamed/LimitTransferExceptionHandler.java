/*
 * Forwards uncaught coroutine exceptions to the LimitTransferBottomSheetDialogFragment's
 * handleException; the coroutine context is ignored.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import one.mixin.android.ui.wallet.LimitTransferBottomSheetDialogFragment;

public final class LimitTransferExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final LimitTransferBottomSheetDialogFragment fragment;

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        this.fragment.handleException(e);
    }

    public LimitTransferExceptionHandler(CoroutineExceptionHandler.Key key, LimitTransferBottomSheetDialogFragment limitTransferBottomSheetDialogFragment) {
        // The key passed to the superclass is the one under which this element is found in a
        // coroutine context.
        super(key);
        this.fragment = limitTransferBottomSheetDialogFragment;
    }
}
