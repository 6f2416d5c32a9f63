/*
 * Wraps AnchoredPopupBase for a FragmentHost in one of two modes, picked by the constructor used:
 * a popup built from a PopupConfig (mode 0) or from a ListController (mode 1). Both constructors
 * copy the host's canvasState into the popup and pass it to the parent delegate when one exists.
 * On dismiss the popup first resets the host fields tied to its mode, then lets the base class
 * close it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class AnchoredPopup extends AnchoredPopupBase {

    public final FragmentHost fragment;
    /**
     * Set only by the constructors: 0 for the PopupConfig constructor, 1 for the ListController
     * constructor; dismiss branches on it.
     */
    public final byte mode;

    @Override
    public final void dismiss() {
        byte mode = this.mode;
        FragmentHost host = this.fragment;
        switch (mode) {
            case 0:
                // Mode 0 clears the host's pending view and offset before the base dismiss runs.
                host.pendingView = null;
                host.pendingOffset = 0;
                super.dismiss();
                return;
            default: {
                // Any mode other than 0 suppresses the host's list controller, if it has one, and
                // detaches itself from host.activePopup.
                ListController controller = host.listController;
                if (controller != null) {
                    controller.setSuppressed(true);
                }

                host.activePopup = null;
                super.dismiss();
                return;
            }
        }
    }

    public AnchoredPopup(FragmentHost fragmentHost, Context context, PopupConfig popupConfig, View anchorView) {
        this.mode = 0;
        this.fragment = fragmentHost;
        super(context, popupConfig, anchorView, false, 2130968611, 0);
        // When bit 32 of the menu item's flags is clear, the anchor passed in is replaced by the
        // host's anchorView, or by its fallbackAnchor when anchorView is null.
        if ((popupConfig.menuItem.flags & 32) != 32) {
            View fragAnchor = fragmentHost.anchorView;
            this.anchorView = fragAnchor == null ? (View) fragmentHost.fallbackAnchor : fragAnchor;
        }
        // The popup and the host share one canvasState object, and the delegate is only updated
        // when the base class created one.
        CanvasState state = (CanvasState) (this.canvasState = fragmentHost.canvasState);
        PopupDelegate parentDelegate = this.delegate;
        if (parentDelegate != null) {
            parentDelegate.setCanvasState(state);
        }
    }

    public AnchoredPopup(FragmentHost fragmentHost, Context context, ListController listController, View anchorView) {
        this.mode = 1;
        this.fragment = fragmentHost;
        super(context, listController, anchorView, true, 2130968611, 0);
        this.gravity = 8388613;
        CanvasState state = (CanvasState) (this.canvasState = fragmentHost.canvasState);
        PopupDelegate parentDelegate = this.delegate;
        if (parentDelegate != null) {
            parentDelegate.setCanvasState(state);
        }
    }
}
