/*
 * Reports the hosting View's focus state. It is active only when attached and the view has
 * focusable content, and it also gives the focused descendant's rectangle relative to that view
 * when one exists.
 */
package unnamed;

import android.view.View;

public final class FocusAccessibility extends ModifierNode implements FocusInfoNode {
    @Override
    public final void onPopulateNodeInfo(StateListener4 listener) {
        View viewE = ClickableModifiers.requireView(this);
        listener.setActive(node.isAttached && ClickableModifiers.requireView(this).hasFocusable());
        View viewFindFocus = viewE.findFocus();
        if (viewFindFocus != null) {
            listener.onTransition(FocusInterop.focusedRect(viewFindFocus, viewE));
        }
    }
}
