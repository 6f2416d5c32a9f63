package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.media.pager.overlay.MediaTransitionView;

/**
 * One animation frame of a MediaTransitionView transition: moves the view to the progress and
 * passes the progress on. kind: 0 exit, 1 enter, 2 dismiss.
 */
public final class TransitionStep implements Function1<Float, Unit> {
    public final MediaTransitionView view;
    public final Function1<Float, Unit> onProgress;
    public final byte kind;

    public TransitionStep(MediaTransitionView view, Function1<Float, Unit> onProgress, byte kind) {
        this.view = view;
        this.onProgress = onProgress;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Float progress) {
        view.applyProgress(progress);
        onProgress.invoke(progress);
        return Unit.INSTANCE;
    }
}
