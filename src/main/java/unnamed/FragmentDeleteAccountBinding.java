/*
 * Holds the delete-account screen's account panel, its line view, the cancel and confirm rows and
 * the title bar, stored as passed.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import one.mixin.android.widget.TitleView;

/** Binding of the delete-account screen (fragment_delete_account) under a RelativeLayout root; built by DeleteAccountBindingFunction. */
public final class FragmentDeleteAccountBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout accountPanelLayout;
    public final View accountPanelLineFlag;
    public final RelativeLayout cancelLayout;
    public final RelativeLayout confirmLayout;
    public final TitleView titleView;

    /**
     * Three parameters are RelativeLayouts (panel, cancel, confirm), so a wrong order still
     * compiles and binds the wrong row, which matters for the cancel and confirm actions.
     */
    public FragmentDeleteAccountBinding(RelativeLayout rootView, RelativeLayout accountPanelLayout, View accountPanelLineFlag, RelativeLayout cancelLayout, RelativeLayout confirmLayout, TitleView titleView) {
        this.rootView = rootView;
        this.accountPanelLayout = accountPanelLayout;
        this.accountPanelLineFlag = accountPanelLineFlag;
        this.cancelLayout = cancelLayout;
        this.confirmLayout = confirmLayout;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
