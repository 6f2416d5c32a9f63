/*
 * Runnable that calls handlePostedAction on the fragment passed in. The actionId byte selects a
 * switch branch, but every branch (0, 1 and default) makes that same call.
 */
package unnamed;

import one.mixin.android.ui.home.web3.trade.perps.PerpsPositionShareBottomFragment;

public final class PerpsShareRunnable implements Runnable {
    public final byte actionId;
    /**
     * Strongly referenced, so the fragment stays reachable for as long as this runnable is.
     */
    public final PerpsPositionShareBottomFragment fragment;

    public PerpsShareRunnable(PerpsPositionShareBottomFragment perpsPositionShareBottomFragment, byte b) {
        this.actionId = b;
        this.fragment = perpsPositionShareBottomFragment;
    }

    @Override
    public final void run() {
        switch(this.actionId) {
            case 0:
                this.fragment.handlePostedAction();
                break;
            case 1:
                this.fragment.handlePostedAction();
                break;
            default:
                this.fragment.handlePostedAction();
        }
    }
}
