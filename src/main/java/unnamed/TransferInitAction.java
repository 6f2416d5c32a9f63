/*
 * Deferred action on a TransferFragment whose kind picks the work: kind 0 parses the
 * "args_transfer" string from the fragment's arguments into a transfer payload, and any other kind
 * marks the transfer view model as failed and returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.wallet.transfer.data.TransferStatus;

public final class TransferInitAction implements Function0 {
    public final byte kind;
    public final TransferFragment fragment;

    public TransferInitAction(TransferFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        byte kind = this.kind;
        TransferFragment fragment = this.fragment;

        switch (kind) {
            case 0:
                Bundle arguments = fragment.T0();
                String argsTransfer = arguments.getString("args_transfer");
                // Throws a NullPointerException before parsing if the argument is missing.
                argsTransfer.getClass();

                return TransferPayload.Companion.parse(argsTransfer);

            default:
                fragment.getTransferViewModel()
                        .updateStatus(TransferStatus.FAILED);

                return Unit.INSTANCE;
        }
    }
}
