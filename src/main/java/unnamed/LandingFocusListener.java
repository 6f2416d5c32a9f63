/*
 * Forwards a view's focus changes to LandingInputFragment.onInputFocusChanged with the new
 * hasFocus flag.
 */
package unnamed;

import android.view.View;

import one.mixin.android.ui.landing.LandingInputFragment;

public final class LandingFocusListener implements View.OnFocusChangeListener {

    public final byte $t;
    public final LandingInputFragment fragment;

    public LandingFocusListener(LandingInputFragment fragment, byte t) {
        $t = t;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        byte b = $t;
        LandingInputFragment fragment = this.fragment;
        // Tag 0 and every other tag take the same path, so every focus change reaches the fragment
        // whatever $t holds.
        switch (b) {
            case 0: {
                final LandingInputFragment.Companion companion = LandingInputFragment.Companion;
                fragment.onInputFocusChanged(hasFocus);
                break;
            }
            default: {
                final LandingInputFragment.Companion companion = LandingInputFragment.Companion;
                fragment.onInputFocusChanged(hasFocus);
                break;
            }
        }
    }
}
