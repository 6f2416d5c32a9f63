/*
 * Runs one deferred state change chosen by kind: kinds 0 to 2 set a flag on a ProgressHolder, and
 * any other kind syncs an AnimatedLayer's completion flag with its progress.
 */
package unnamed;

public final class AnimationStateUpdater implements StateUpdate {
    public final byte kind;
    public final Object target;

    public AnimationStateUpdater(byte kind, Object value) {
        this.kind = kind;
        this.target = value;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((ProgressHolder) target).flag = true;
                return;
            case 1:
                ((ProgressHolder) target).flag = true;
                return;
            case 2:
                ((ProgressHolder) target).flag = true;
                return;
            default:
                // Completion means progress is exactly 1.0f, and the drawable is invalidated only
                // when that state flips, so repeated runs at the same progress trigger no redraw.
                AnimatedLayer layer = (AnimatedLayer) target;
                boolean complete = layer.progress.getValue() == 1.0f;
                if (complete != layer.complete) {
                    layer.complete = complete;
                    layer.drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
