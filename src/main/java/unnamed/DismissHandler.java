/*
 * Closes whichever popup-linked UI a dismissed popup belongs to. The size byte chosen at
 * construction sets the branch and so also the runtime type that value must have; a mismatch
 * throws ClassCastException when the popup is dismissed.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import one.mixin.android.ui.wallet.AllTransactionsFragment;
import one.mixin.android.ui.wallet.AllWeb3TransactionsFragment;

public final class DismissHandler implements PopupWindow.OnDismissListener {
    public final byte size;
    public final Object value;

    public DismissHandler(byte size, Object value) {
        this.size = size;
        this.value = value;
    }

    @Override
    public final void onDismiss() {
        switch (this.size) {
            case 0:
                AllTransactionsFragment.Companion companion = AllTransactionsFragment.Companion;
                ((AllTransactionsFragment) this.value).getBinding().filterHeader.close();
                break;
            case 1:
                DelegatedProperty[] delegatedProperties = AllWeb3TransactionsFragment.delegatedProperties;
                ((AllWeb3TransactionsFragment) this.value).getBinding().filterHeader.close();
                break;
            case 2:
                ActionTarget actionTarget = (ActionTarget) this.value;
                FrameLayout container = (FrameLayout) actionTarget.binding.container;
                // The running animation is cancelled and reset before clearAnimation, so it stops
                // and returns to its start before being detached, and only then does the target
                // hear of the dismissal.
                Animation animation = container.getAnimation();
                if (animation != null) {
                    animation.cancel();
                    animation.reset();
                }

                container.clearAnimation();
                actionTarget.onDismissed();
                break;
            default:
                DropdownFragment dropdown = (DropdownFragment) this.value;
                // The dismiss callback runs first, then the arrow turns back to 0 degrees over 200
                // ms.
                dropdown.onDismissAction.invoke();
                dropdown.getBinding().arrowView.animate().rotation(0.0F).setDuration(200L).start();
        }

    }
}
