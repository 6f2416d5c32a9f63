/*
 * A click listener on a upg fragment, with the variant byte choosing the action.
 */
package unnamed;

import android.view.View;

import kotlin.text.StringsKt;

import one.mixin.android.ui.home.MainActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final byte variant;

    public final upg field;

    public NavigationClickListener(upg fragment, byte b) {
        this.variant = b;
        this.field = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte variant = this.variant;
        upg fragment = this.field;
        switch (variant) {
            case 0:
                String str = fragment.Y;
                // Only a null or blank Y makes the host activity, cast to MainActivity, run c0. A
                // non-blank Y does nothing.
                if (str == null || StringsKt.isBlank(str)) {
                    ((MainActivity) fragment.S0()).c0();
                    return;
                }
                return;
            default:
                CacheHolder companion = upg.D1;
                // The keyboard is hidden from the edit text before onBackPressed, while the view
                // is still in place.
                ViewUtils2.hideKeyboard(fragment.L1().c.getEt());
                fragment.S0().onBackPressed();
                return;
        }
    }
}
