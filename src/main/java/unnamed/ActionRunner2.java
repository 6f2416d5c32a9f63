/*
 * Wraps an ActionTarget as a Runnable, so that each run() calls the target's c method and does
 * nothing else.
 */
package unnamed;

import unnamed.actions.ActionTarget;

public final class ActionRunner2
        implements Runnable {

    public final ActionTarget target;

    public ActionRunner2(
            final ActionTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.c();
    }
}
