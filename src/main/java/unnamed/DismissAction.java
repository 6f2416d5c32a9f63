/*
 * Callback object that closes a ConfirmDialog, first running one of its optional handlers
 * depending on kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final ConfirmDialog owner;
    public final byte kind;

    public DismissAction(ConfirmDialog owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 only closes; kind 1 runs onDismiss and any other kind runs onConfirm, each read
        // from the owner at call time and skipped when null, before close.
        switch (kind) {
            case 0:
                ConfirmDialog owner = this.owner;
                owner.close();
                return Unit.INSTANCE;
            case 1:
                Function0 onDismiss = this.owner.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }

                this.owner.close();
                return Unit.INSTANCE;
            default:
                Function0 onConfirm = this.owner.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }

                this.owner.close();
                return Unit.INSTANCE;
        }
    }
}
