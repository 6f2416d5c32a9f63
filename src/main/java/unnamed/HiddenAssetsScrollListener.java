/*
 * Dismisses the fragment's snackbar once the user has scrolled the list far enough. The running
 * vertical offset lives in the fragment's scrolledY field, shared with the fragment. Dismissal
 * happens only while EventRouter reports that snackbar's callback as the current one, and only
 * then is the offset reset.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.ui.wallet.HiddenAssetsFragment;

public final class HiddenAssetsScrollListener extends ScrollListenerBase {

    public final HiddenAssetsFragment fragment;

    public HiddenAssetsScrollListener(HiddenAssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        HiddenAssetsFragment fragment = this.fragment;
        // Dismiss the shown snackbar once the list has scrolled far enough
        if (Math.abs(fragment.scrolledY) > DimenUtils.dp(50)) {
            BaseSnackbar snackbar = fragment.snackbar;
            if (snackbar != null) {
                EventRouter router = EventRouter.getInstance();
                SnackbarCallback callback = snackbar.callback;
                boolean isCurrent;
                // isCurrentLocked is only called while router.lock is held.
                synchronized (router.lock) {
                    isCurrent = router.isCurrentLocked(callback);
                }
                if (isCurrent) {
                    // The snackbar field is read again here rather than reusing the local from the
                    // null check above.
                    BaseSnackbar baseSnackbar = fragment.snackbar;
                    if (baseSnackbar != null) {
                        baseSnackbar.dispatchDismiss(3);
                    }
                    // The offset resets only after a dismissal, so while the snackbar is not
                    // current the total keeps growing and the check repeats on every scroll event.
                    fragment.scrolledY = 0;
                }
            }
        }
        // dy is added after the check, so each check sees the total from before the current event.
        fragment.scrolledY += dy;
    }
}
