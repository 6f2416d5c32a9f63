/*
 * Closure that hides one view of an AccountSession, chosen by kind: 0 the loading view, 1 the
 * empty view, 2 the error view, any other value the content view.
 */
package unnamed;

import unnamed.layout.AccountSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideViewAction2 implements Function0 {
    public final byte kind;
    public final AccountSession layout;

    public HideViewAction2(AccountSession accountSession, byte kind) {
        this.kind = kind;
        this.layout = accountSession;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // 8 is View.GONE, so the hidden view also gives up its layout space.
                this.layout.loadingView.setVisibility(8);
                return Unit.INSTANCE;
            case 1:
                this.layout.emptyView.setVisibility(8);
                return Unit.INSTANCE;
            case 2:
                this.layout.errorView.setVisibility(8);
                return Unit.INSTANCE;
            default:
                this.layout.contentView.setVisibility(8);
                return Unit.INSTANCE;
        }
    }
}
