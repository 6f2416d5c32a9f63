/*
 * Supplies a fragment-owned object on invoke, chosen by kind: kind 2 builds a
 * FragmentContextHelper from the fragment and its host context, and every other kind looks up a
 * view by resource id in the fragment's root view.
 */
package unnamed;

import androidx.camera.view.PreviewView;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.qr.FocusView;

public final class ViewLookup implements Function0 {
    public final byte kind;
    public final BaseFragment host;

    public ViewLookup(BaseFragment fragment, byte index) {
        this.kind = index;
        this.host = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        BaseFragment host = this.host;
        switch (kind) {
            case 0:
                // Only kinds 0 and 1 cast the found view, so a view of another type fails here
                // with ClassCastException.
                return (PreviewView) host.requireRootView().findViewById(2131364099);
            case 1:
                return (FocusView) host.requireRootView().findViewById(2131362728);
            case 2:
                return new FragmentContextHelper(host, host.requireHostContext());
            case 3:
                return host.requireRootView().findViewById(2131362297);
            case 4:
                return host.requireRootView().findViewById(2131362723);
            default:
                return host.requireRootView().findViewById(2131362762);
        }
    }
}
