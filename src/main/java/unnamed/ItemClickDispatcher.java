/*
 * Routes list-item clicks to one of two handlers chosen by the kind byte, casting target to match.
 * Kind 0 treats target as a ReferenceCleaner: it records the selection with select, then forwards
 * the click to the cleaner's listener, cast to GalleryActivity, when a listener is set. Any other
 * kind treats target as a BiometricTimeFragment and may open a PIN dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import one.mixin.android.widget.gallery.ui.GalleryActivity;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final Object target;
    public final byte kind;

    public ItemClickDispatcher(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        byte kind = this.kind;
        Object target = this.target;

        if (kind != 0) {
            BiometricTimeFragment owner = (BiometricTimeFragment) target;

            // The dialog opens only for a position inside OPTIONS that differs from the current
            // selection, so tapping the interval that is already chosen does nothing. The
            // BiometricIntervalListener receives the position and the fragment.
            if (position < BiometricTimeFragment.OPTIONS.length && owner.currentSelection().index != position) {
                PinVerifyDialog dialog = PinVerifyDialog.Companion.newInstance(false);
                dialog.callback = new BiometricIntervalListener(position, owner);
                dialog.w1(owner.N(), "PinBiometricsBottomSheetDialogFragment");
            }
        } else {
            ReferenceCleaner cleaner = (ReferenceCleaner) target;
            cleaner.select(parent.getContext(), position);
            GalleryActivity activity = (GalleryActivity) cleaner.listener;
            if (activity != null) {
                activity.onItemSelected(parent, view, position, id);
            }
        }
    }
}
