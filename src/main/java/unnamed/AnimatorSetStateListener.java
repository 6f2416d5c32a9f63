/*
 * Merges the callbacks of the owner's child animations into one start and one end event for the
 * owner's listener, passing null as the animation. Only the first child start goes through; the
 * end fires when completedCount reaches the owner's animator count, and then the counter, the
 * started flag and owner.running are reset for the next run.
 */
package unnamed;

import android.view.View;

public final class AnimatorSetStateListener extends AnimatorListenerAdapter2 {
    public AnimatorSetStateListener(AnimatorSet2 owner) {
        this.owner = owner;
        started = false;
        completedCount = 0;
    }

    @Override
    public final void onAnimationStart(View animation) {
        if (!started) {
            started = true;
            if (owner.listener != null) {
                owner.listener.onAnimationStart(null);
            }
        }
    }

    @Override
    public final void onAnimationEnd(View animation) {
        completedCount++;
        if (completedCount == owner.animators.size()) {
            if (owner.listener != null) {
                owner.listener.onAnimationEnd(null);
            }
            completedCount = 0;
            started = false;
            owner.running = false;
        }
    }

    public final AnimatorSet2 owner;
    public int completedCount;
    public boolean started;
}
