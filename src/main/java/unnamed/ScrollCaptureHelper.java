/*
 * Chooses one scrollable semantics node and offers it as an Android ScrollCaptureTarget.
 * startScrollCapture collects candidates from the owner's session, sorts them by two keys and
 * takes the last. It then builds a CaptureCallback tied to a new coroutine scope from the given
 * context, and passes the target, with its bounds and scroll bounds, to the controller consumer.
 * isCapturing is shared with that callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScrollCaptureHelper {

    /**
     * Starts false and is handed to each CaptureCallback through this helper.
     */
    public final MutableState isCapturing;

    public ScrollCaptureHelper() {
        isCapturing = StateFactory.createState(Boolean.FALSE);
    }

    public final void startScrollCapture(AndroidViewsHost composeView, AutofillSyncer owner, CoroutineContext parentCoroutineContext, Consumer controller) {
        ObjectArrayBuffer candidates = new ObjectArrayBuffer(new ScrollCandidate[16]);
        Utils.collectSemanticsNodes(owner.createSession(), 0, new CollectingConsumer(1, candidates, ObjectArrayBuffer.class, "add", "add(Ljava/lang/Object;)Z", 8, (byte) 2));
        Function1[] functions = {new SortKeyFunction((byte) 19), new SortKeyFunction((byte) 20)};
        ComparatorFunction comparator = new ComparatorFunction((byte) 2, functions);
        Arrays.sort(candidates.elements, 0, candidates.size, comparator);
        int size = candidates.size;
        // The last candidate after sorting is the one to capture
        ScrollCandidate target = (ScrollCandidate) (size == 0 ? null : candidates.elements[size - 1]);
        // With no candidate, nothing is offered to the controller.
        if (target == null) {
            return;
        }
        Viewport viewport = target.viewport;
        CoroutineScope scrollCaptureScope = CoroutineScopeKt.CoroutineScope(parentCoroutineContext);
        CaptureCallback callback = new CaptureCallback(target.source, viewport, scrollCaptureScope, this, composeView);
        NodeHolder node = target.holder;
        RoundRect bounds = NodeLookup.lookup(node).boundsInRoot(node, true);
        long remotePos = viewport.getPackedPoint();
        Rect rect = BoundsMapper.toRect(StreamUtils.toRectF(bounds));
        // The viewport packs x in the high 32 bits and y in the low 32, so 0x0000000A00000014
        // gives (10, 20).
        Point remotePosition = new Point((int) (remotePos >> 32), (int) (remotePos & 0xffffffffL));
        ScrollCaptureTarget captureTarget = new ScrollCaptureTarget(composeView, rect, remotePosition, callback);
        // Scroll bounds come from the viewport, while rect holds the node's bounds in root
        // coordinates.
        captureTarget.setScrollBounds(BoundsMapper.toRect(viewport));
        controller.accept(captureTarget);
    }
}
