/*
 * Two-argument Kotlin function that, when invoked with a TransitionScope and TransitionValues,
 * reports the animation as started to its callback and returns Unit. When animate is set, it also
 * gives the shared view the transition name "transition" and binds the helper's click listener to
 * it.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransitionStartAction implements Function2 {
    public final byte mode;
    public final TransitionCallback callback;
    public final boolean animate;
    public final SharedTransitionView sharedView;
    public final TaggedDelegate sharedElementHelper;

    public TransitionStartAction(
            TransitionCallback callback,
            boolean animate,
            SharedTransitionView sharedView,
            TaggedDelegate sharedElementHelper,
            byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.animate = animate;
        this.sharedView = sharedView;
        this.sharedElementHelper = sharedElementHelper;
    }

    @Override
    public final Object invoke(Object scopeArg, Object valuesArg) {
        byte currentMode = this.mode;
        TaggedDelegate helper = this.sharedElementHelper;
        final View cachedSharedView = this.sharedView;
        boolean doAnimate = this.animate;
        final TransitionCallback transitionCallback = this.callback;

        TransitionScope scope = (TransitionScope) scopeArg;
        TransitionValues transitionValues = (TransitionValues) valuesArg;
        // getClass on each argument throws NullPointerException for a null argument before the
        // callback is reached.
        scope.getClass();
        transitionValues.getClass();

        switch (currentMode) {
            case 0:
                // True is reported to the callback before the view is touched, so the state is
                // sent even when animate is false.
                transitionCallback.onAnimationState(true);

                if (doAnimate) {
                    final WeakHashMap viewTags = ViewCompatHelper2.tags;
                    cachedSharedView.setTransitionName("transition");
                    helper.bindClickListener(cachedSharedView);
                }

                return Unit.INSTANCE;
            default:
                // Every mode value other than 0 runs the same steps as mode 0.
                transitionCallback.onAnimationState(true);

                if (doAnimate) {
                    final WeakHashMap viewTags = ViewCompatHelper2.tags;
                    cachedSharedView.setTransitionName("transition");
                    helper.bindClickListener(cachedSharedView);
                }

                return Unit.INSTANCE;
        }
    }
}
