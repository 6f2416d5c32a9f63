/*
 * Creates and releases graphics layers for a view host and picks each layer's drawing strategy by
 * API level. API 29 and above use the platform strategy. Below that, the view-based strategy is
 * tried until it throws once, and from then on every instance uses a strategy backed by one lazily
 * added LayerHostView child, since the flag is static. The constructor registers component
 * callbacks on the application context if the view is already attached, and adds an attach-state
 * listener. createLayer and release both run under lock.
 */
package unnamed;

import one.mixin.android.R;

import android.content.Context;
import android.os.Build;

import kotlin.Unit;

public final class WindowRecomposerPolicy implements LayerProvider {

    public static boolean useLegacyComposition = true;

    public final AndroidViewsHost view;
    public final Object lock;
    public final MemoryLogger componentCallbacks;

    public LayerHostView composeViewGroup;
    /**
     * Starts false and is set once the callbacks are registered on the application context.
     */
    public boolean registered;

    public WindowRecomposerPolicy(AndroidViewsHost view) {
        this.view = view;
        this.lock = new Object();
        this.componentCallbacks = new MemoryLogger(this);

        if (view.isAttachedToWindow()) {
            Context context = view.getContext();
            if (!registered) {
                context.getApplicationContext().registerComponentCallbacks(componentCallbacks);
                registered = true;
            }
        }
        view.addOnAttachStateChangeListener(new AttachStateListener((byte) 0, this));
    }

    @Override
    public final void release(GraphicsLayerImpl layer) {
        synchronized (lock) {
            // Only the first release, while hasParent is false, sets it and calls releaseChildren.
            // Later calls on the same layer do nothing.
            if (!layer.hasParent) {
                layer.hasParent = true;
                layer.releaseChildren();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final GraphicsLayerImpl createLayer() {
        LayerStrategy strategy;
        synchronized (lock) {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 29) {
                LayerPlatformSupport.prepare(view);
                strategy = new PlatformLayerStrategy();
            } else if (useLegacyComposition) {
                try {
                    strategy = new ViewLayerStrategy(view, new LayerCanvasHolder(), new LayerDrawParams());
                } catch (Throwable t) {
                    // If an exception was thrown during set up, stop using this path from now on
                    useLegacyComposition = false;
                    strategy = new ContainerLayerStrategy(getOrCreateComposeView(view));
                }
            } else {
                strategy = new ContainerLayerStrategy(getOrCreateComposeView(view));
            }
            return new GraphicsLayerImpl(strategy);
        }
    }

    /**
     * Creates one LayerHostView on first use and caches it in composeViewGroup, so every container
     * strategy shares that child. It clips neither children nor padding, is tagged with
     * compose_view_saveable_id_tag set to TRUE, and is appended after ownerView's existing
     * children (index -1). The method has no lock of its own, and createLayer calls it while
     * holding lock.
     */
    public final LayerContainer getOrCreateComposeView(AndroidViewsHost ownerView) {
        LayerHostView composeView = composeViewGroup;
        if (composeView == null) {
            Context context = ownerView.getContext();
            LayerHostView view = new LayerHostView(context);
            view.setClipChildren(false);
            view.setClipToPadding(false);
            view.setTag(R.id.compose_view_saveable_id_tag, Boolean.TRUE);
            ownerView.addView(view, -1);
            composeViewGroup = view;
            return view;
        } else {
            return composeView;
        }
    }
}
