/*
 * Turns a coroutine failure into feedback on the held fragment host. Server errors show a message
 * formatted with their code. A balance error replaces the host with a fee sheet that carries the
 * failed transfer item. Timeouts and other I/O failures show fixed string resources. Anything else
 * is reported and logged, and then its message is shown.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import one.mixin.android.api.ServerErrorException;
import one.mixin.android.ui.common.biometric.AssetBiometricItem;
import one.mixin.android.ui.conversation.link.parser.BalanceError;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final FragmentHost2 fragment;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, FragmentHost2 fragment) {
        super(key);
        this.fragment = fragment;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        boolean z = exception instanceof ServerErrorException;
        FragmentHost2 fragment = this.fragment;
        if (z) {
            // The server's error code fills the format string resource, so the user sees which
            // code came back.
            fragment.showError(fragment.getString(2132019000, ((ServerErrorException) exception).getCode()));
        } else if (exception instanceof BalanceError) {
            AssetBiometricItem item = ((BalanceError) exception).getItem();
            AddFeeHost addFeeHost = new AddFeeHost();
            Bundle bundle = new Bundle();
            bundle.putParcelable("args_transfer", item);
            addFeeHost.setArguments(bundle);
            // The sheet is shown through the parent fragment manager before the host dismisses
            // itself, so the sheet outlives the host.
            addFeeHost.show(fragment.getParentFragmentManager(), "TransferBalanceErrorBottomSheetDialogFragment");
            fragment.dismiss();
        } else if (exception instanceof SocketTimeoutException) {
            fragment.showError(2132018919);
        } else if (exception instanceof UnknownHostException) {
            fragment.showError(2132017797);
        } else if (exception instanceof IOException) {
            fragment.showError(2132017797);
        } else {
            ErrorScope scope = ErrorScopes.DEFAULT;
            CrashReporter.report(exception);
            AppLogger.INSTANCE.e(exception);
            String message = exception.getMessage();
            // Exceptions without a message fall back to a generic string resource, so showError
            // always gets text.
            if (message == null) {
                message = fragment.getString(2132018311);
            }
            fragment.showError(message);
        }
    }
}
