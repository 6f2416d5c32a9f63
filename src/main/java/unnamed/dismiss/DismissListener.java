package unnamed.dismiss;

/**
 * The drag callback of {@link one.mixin.android.ui.media.pager.overlay.MediaDismissLayout} (the tree's
 * {@code unnamed.DismissListener} is a PopupWindow listener under the same name): a vertical drag on a
 * page starts, moves by a progress of 0..1, is released past the threshold ({@link #onDismiss(float)},
 * with the release velocity in pixels per second), or settles back ({@link #onDismiss()}, once the page
 * is back in place).
 */
public interface DismissListener {
    void onDragStart();

    void onDrag(float progress);

    void onDismiss(float velocityY);

    void onDismiss();
}
