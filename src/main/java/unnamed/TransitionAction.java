/*
 * A two-argument callback invoked with a load request and init params. It marks the controller as
 * transitioning and, for shared transitions, names the photo view and starts the transition on it.
 * All three kinds run the same steps and differ only in the kind byte, and each returns Unit.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.mixin.android.widget.PhotoView.PhotoView;

public final class TransitionAction implements Function2 {
    public final byte kind;
    public final TransitionController controller;
    /**
     * When false, only the controller flag is set and the photo view is left unchanged.
     */
    public final boolean shared;
    public final PhotoView photoView;
    public final TransitionRunner transition;

    public TransitionAction(final TransitionController controller, final boolean shared, final PhotoView photoView, final TransitionRunner transition, final byte kind) {
        this.kind = kind;
        this.controller = controller;
        this.shared = shared;
        this.photoView = photoView;
        this.transition = transition;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                final LoadRequest loadRequest = (LoadRequest) o;
                final InitParams initParams = (InitParams) o2;
                // Both arguments must be non-null, since getClass throws before any state changes.
                loadRequest.getClass();
                initParams.getClass();
                // Set before the transition starts, so the controller already reports
                // transitioning when the transition on the view begins.
                this.controller.setTransitioning(true);
                if (this.shared) {
                    final WeakHashMap tags = TransitionTagCache.tags;
                    ((View)this.photoView).setTransitionName("transition");
                    // Started only after the transition name has been assigned, so the view
                    // already carries that name when start receives it.
                    this.transition.start((View)this.photoView);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final LoadRequest loadRequest2 = (LoadRequest) o;
                final InitParams initParams2 = (InitParams) o2;
                loadRequest2.getClass();
                initParams2.getClass();
                this.controller.setTransitioning(true);
                if (this.shared) {
                    final WeakHashMap tags2 = TransitionTagCache.tags;
                    ((View)this.photoView).setTransitionName("transition");
                    this.transition.start((View)this.photoView);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 arrives here, with the same behaviour.
            default: {
                final LoadRequest loadRequest3 = (LoadRequest) o;
                final InitParams initParams3 = (InitParams) o2;
                loadRequest3.getClass();
                initParams3.getClass();
                this.controller.setTransitioning(true);
                if (this.shared) {
                    final WeakHashMap tags3 = TransitionTagCache.tags;
                    ((View)this.photoView).setTransitionName("transition");
                    this.transition.start((View)this.photoView);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
