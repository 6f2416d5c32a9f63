/*
 * A runnable bound to one player control view: mode 0 hides the controls, and any other mode
 * refreshes progress.
 */
package unnamed;

import one.mixin.android.widget.PlayerBottomControlView;

public final class PlayerControlAction implements Runnable {
    /**
     * Set once at construction, so each instance always performs the same action.
     */
    public final byte mode;
    public final PlayerBottomControlView controlView;

    public PlayerControlAction(final PlayerBottomControlView view, final byte mode) {
        this.mode = mode;
        this.controlView = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PlayerBottomControlView.hideControls(controlView);
                break;
            default:
                this.controlView.refreshProgress();
        }
    }
}
