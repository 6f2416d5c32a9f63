/*
 * When a transition ends, removes it from the list of running transitions stored for the manager's
 * scene root, then detaches itself from that transition.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionRemover extends TransitionListenerBase
{
    public final TransitionHost manager;
    public final SettingsState runningTransitions;

    public TransitionRemover(final TransitionHost manager, final SettingsState runningTransitions) {
        this.manager = manager;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public final void onTransitionEnd(final TransitionItem transition) {
        final ViewGroup sceneRoot = this.manager.sceneRoot;
        ((ArrayList<TransitionItem>)this.runningTransitions.get(sceneRoot)).remove(transition);
        // Detaching after the removal means this listener gets no further callbacks from the
        // finished transition.
        transition.removeListener(this);
    }
}
