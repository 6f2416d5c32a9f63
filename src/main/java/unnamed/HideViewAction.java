/*
 * Callback that hides the owner's view at the stored index by setting it to View.GONE (8), then
 * marks the PanelController as not showing and returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideViewAction implements Function0 {
    public final PanelController owner;
    public final byte index;

    public HideViewAction(PanelController owner, int index) {
        this.owner = owner;
        this.index = (byte) index;
    }

    @Override
    public final Object invoke() {
        ComposeKeys composeKeys = PanelController.KEYS;
        PanelController owner = this.owner;
        Object view = owner.getViews().get(this.index);
        ((View) view).setVisibility(8);
        owner.isShowing = false;
        return Unit.INSTANCE;
    }
}
