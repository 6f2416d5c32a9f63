/*
 * Error callback for wallet session calls: it formats the received error into a message, stores it
 * in the shared holder's value, logs it and counts down the latch, so a thread waiting on that
 * latch can wake and read the failure. The kind byte picks the operation named in the message: 0
 * for session request approval, 1 for session approval, anything else for session update.
 */
package unnamed;

import com.valtatix.walletkit.client.Wallet;

import java.util.concurrent.CountDownLatch;
import unnamed.ref.DragState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import one.mixin.android.tip.wc.WalletConnectHolder;

public final class WalletSessionErrorHandler implements Function1 {
    public final byte kind;
    public final DragState resultHolder;
    public final CountDownLatch latch;

    public WalletSessionErrorHandler(DragState dragState, CountDownLatch countDownLatch, byte kind) {
        this.kind = kind;
        this.resultHolder = dragState;
        this.latch = countDownLatch;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Wallet.Model.Error error = (Wallet.Model.Error) obj;
                DragState dragState = this.resultHolder;
                CountDownLatch countDownLatch = this.latch;
                WalletConnectHolder holder = WalletConnectHolder.INSTANCE;
                String message = "WalletConnectV2 approveSessionRequest error: " + error;
                // The value is written before countDown, so a waiter released by the latch sees
                // the message.
                dragState.value = message;
                AppLogger.treeRoot.d(message);
                countDownLatch.countDown();
                return Unit.INSTANCE;
            case 1:
                Wallet.Model.Error error2 = (Wallet.Model.Error) obj;
                DragState dragState2 = this.resultHolder;
                CountDownLatch countDownLatch2 = this.latch;
                WalletConnectHolder holder2 = WalletConnectHolder.INSTANCE;
                String message2 = "WalletConnectV2 approveSession error: " + error2;
                dragState2.value = message2;
                AppLogger.treeRoot.d(message2);
                countDownLatch2.countDown();
                return Unit.INSTANCE;
            default:
                Wallet.Model.Error error3 = (Wallet.Model.Error) obj;
                DragState dragState3 = this.resultHolder;
                CountDownLatch countDownLatch3 = this.latch;
                WalletConnectHolder holder3 = WalletConnectHolder.INSTANCE;
                String message3 = "WalletConnectV2 session update error: " + error3;
                dragState3.value = message3;
                // Unlike kinds 0 and 1, which log at debug level, session update errors log at
                // error level.
                AppLogger.treeRoot.e(message3);
                countDownLatch3.countDown();
                return Unit.INSTANCE;
        }
    }
}
