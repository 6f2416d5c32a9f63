package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;

/** Owner of the suspending wallet actions whose frames are WalletTransactionContinuation and WalletActionContinuation. */
public interface WalletActionHandler {
    Object handleTransactionAction(Object action, Continuation<?> continuation);

    Object handleGearAction(Object action, Continuation<?> continuation);
}
