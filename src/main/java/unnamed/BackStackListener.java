/*
 * Enables the given back-press callback only while the landing activity's fragment back stack is
 * empty, and re-checks this on every back stack change.
 */
package unnamed;

import one.mixin.android.ui.landing.LandingActivity;

public final class BackStackListener implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    public final androidx.activity.OnBackPressedCallback callback;
    public final LandingActivity activity;

    public BackStackListener(androidx.activity.OnBackPressedCallback callback, LandingActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        // A count of zero enables the callback, and any pushed entry disables it again.
        boolean isEmpty = this.activity.getSupportFragmentManager().getBackStackEntryCount() == 0;
        this.callback.setEnabled(isEmpty);
    }
}
