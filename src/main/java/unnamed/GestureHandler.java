/*
 * Serves as one GestureDetector listener for several screens. The kind byte chooses both the
 * behaviour and the type that target is cast to, so kind and target must match or the casts throw
 * ClassCastException. Kind 0 drives double-tap zoom and scroll panning on a crop image view, and 1
 * selects and edits nodes in an ImageEditorView. Kind 2 forwards long presses through a
 * TransitionCallback and refuses flings, and 3 dismisses a PseudoNotificationView on fling or tap.
 * Kind 4 closes a TextPreviewActivity on a repeated tap, and 5 hit-tests taps against a
 * ViewfinderView's result points. For kinds it does not handle, each override falls back to the
 * SimpleOnGestureListener default.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.ArrayList;
import java.util.List;

import one.mixin.android.ui.imageeditor.ImageEditorCallback;
import one.mixin.android.ui.imageeditor.ImageEditorFragment;
import one.mixin.android.ui.preview.TextPreviewActivity;
import one.mixin.android.widget.PseudoNotificationView;
import one.mixin.android.widget.ViewfinderView;
import one.mixin.android.widget.imageeditor.ImageEditorView;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    /**
     * Set once at construction and used to pick the branch in every override.
     */
    public final byte kind;
    public final Object target;

    public GestureHandler(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) obj;
                float doubleTapTargetScale = gestureCropImageView.getDoubleTapTargetScale();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float maxScale = gestureCropImageView.getMaxScale();
                // The target scale is clamped to the view's maximum, so a target of 3.0 with a
                // maximum of 2.5 zooms to 2.5.
                if (doubleTapTargetScale > maxScale) {
                    doubleTapTargetScale = maxScale;
                }
                float currentScale = gestureCropImageView.getCurrentScale();
                // ZoomRunnable receives the start scale and the change still to apply, anchored at
                // the tap point; going from 1.5 to a clamped 2.5 the change is 1.0.
                ZoomRunnable zoomRunnable = new ZoomRunnable(gestureCropImageView, currentScale, doubleTapTargetScale - currentScale, x, y);
                // The runnable is stored on the view before it is posted, so the view keeps a
                // reference to the zoom in progress.
                gestureCropImageView.mZoomImageToPositionRunnable = zoomRunnable;
                gestureCropImageView.post(zoomRunnable);
                // Leaving the switch returns super.onDoubleTap, which is false, even though the
                // zoom has started.
                break;
            case 1:
                ImageEditorView imageEditorView = (ImageEditorView) obj;
                // Without a tap listener, an edit session or an editable view nothing happens, yet
                // the double tap is still reported as handled.
                if (imageEditorView.tapListener != null && imageEditorView.editSession != null && imageEditorView.isEditable()) {
                    ImageEditorListener listener = imageEditorView.tapListener;
                    SceneNode sceneNode = imageEditorView.editSession.node;
                    ImageEditorCallback callback = (ImageEditorCallback) listener;
                    // getClass() here and in later branches throws NullPointerException on a null
                    // reference, so it acts as a null check; its result is discarded.
                    callback.getClass();
                    ImageEditorFragment imageEditorFragment = callback.fragment;
                    // The previously selected node is unmarked before the session node replaces it
                    // and is marked. The editor view is then invalidated so the change is redrawn.
                    callback.setNodeSelected(imageEditorFragment.selectedNode, false);
                    imageEditorFragment.selectedNode = sceneNode;
                    callback.setNodeSelected(sceneNode, true);
                    ((ImageEditorView) imageEditorFragment.getBinding().imageEditorView).invalidate();
                    Renderer renderer = sceneNode.renderer;
                    // Only text nodes enter text editing. The renderer is read as a ColorRenderer,
                    // so a TextRenderer here must also be one, and its color becomes the
                    // fragment's text color before editing starts.
                    if (renderer instanceof TextRenderer) {
                        int color = ((ColorRenderer) renderer).getColor();
                        imageEditorFragment.setMode(ImageEditorFragment.Mode.Text, true);
                        imageEditorFragment.textColor = color;
                        imageEditorFragment.startTextEdit(sceneNode, false);
                    }
                }
                return true;
            case 6:
                motionEvent.getClass();
                motionEvent.getX();
                motionEvent.getY();
                return true;
        }
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                // Kind 1 reports the down event as not consumed.
                return false;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.kind) {
            case 2:
                return false;
            // Kind 3 dismisses the notification on any fling: the view slides up by 300 dp with
            // deceleration and is marked hidden, and then the default false is returned.
            case 3:
                motionEvent2.getClass();
                PseudoNotificationView pseudoNotificationView = (PseudoNotificationView) this.target;
                int initFlag = PseudoNotificationView.initFlag;
                ViewPropertyAnimator animate = pseudoNotificationView.animate();
                animate.translationY(-(float) DimenUtils.dpToPx(300));
                animate.setInterpolator(new DecelerateInterpolator());
                animate.start();
                pseudoNotificationView.showing = false;
                break;
        }
        return super.onFling(motionEvent, motionEvent2, f, f2);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            // Kind 1 ignores long presses and skips the default handling.
            case 1:
                return;
            case 2:
                // Kind 2 passes the long press on to targetView's listener when one is set.
                TransitionCallback transitionCallback = (TransitionCallback) this.target;
                View.OnLongClickListener onLongClickListener = transitionCallback.longClickListener;
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(transitionCallback.targetView);
                    return;
                }
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.kind) {
            // onScroll distances are the previous position minus the current one, so translating
            // by their negation moves the image with the finger.
            case 0:
                ((GestureCropImageView) this.target).postTranslate(-f, -f2);
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            // Kind 3 passes any current content to DeepLinkRouter.open, using the host context of
            // the callback's Contact. The notification is dismissed whether or not there is
            // content.
            case 3:
                motionEvent.getClass();
                PseudoNotificationView pseudoNotificationView = (PseudoNotificationView) obj;
                String currContent = pseudoNotificationView.getCurrContent();
                if (currContent != null) {
                    ServiceHolder3 callback = (ServiceHolder3) pseudoNotificationView.getCallback();
                    callback.getClass();
                    DeepLinkRouter.open(((Contact) callback.host).getHostContext(), false, currContent);
                }
                ViewPropertyAnimator animate = pseudoNotificationView.animate();
                animate.translationY(-(float) DimenUtils.dpToPx(300));
                animate.setInterpolator(new DecelerateInterpolator());
                animate.start();
                pseudoNotificationView.showing = false;
                return super.onSingleTapConfirmed(motionEvent);
            case 4:
                motionEvent.getClass();
                // Kind 4 needs two confirmed taps with no selection. The first tap only sets
                // tapped, and a later one finishes the activity; tapped is set even while a
                // selection exists.
                if (((TextPreviewActivity) obj).selection == null && ((TextPreviewActivity) obj).tapped) {
                    ((TextPreviewActivity) obj).finish();
                }
                ((TextPreviewActivity) obj).tapped = true;
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        boolean handled;
        byte b = this.kind;
        Object obj = this.target;
        boolean result = true;
        switch (b) {
            case 1:
                ImageEditorView imageEditorView = (ImageEditorView) obj;
                // Kind 1 consumes the tap only when a tap listener is set and the view is
                // editable.
                if (imageEditorView.tapListener != null && imageEditorView.isEditable()) {
                    EditSession editSession = imageEditorView.editSession;
                    // With no edit session, the selection is cleared in both the callback and the
                    // editor model.
                    if (editSession == null) {
                        ((ImageEditorCallback) imageEditorView.tapListener).onNodeSelected(null);
                        imageEditorView.editorModel.setSelectedNode(null);
                    } else {
                        SceneNode sceneNode = editSession.node;
                        Runnable runnable = imageEditorView.editorModel.redrawCallback;
                        Matrix matrix = new Matrix();
                        // The session node gets a 1.2x scale animation driven by the model's
                        // redraw callback.
                        matrix.setScale(1.2f, 1.2f);
                        MatrixAnimator matrixAnimator;
                        // Without a redraw callback no animator is built, and MatrixAnimator.NONE
                        // is assigned instead.
                        if (runnable == null) {
                            matrixAnimator = MatrixAnimator.NONE;
                        } else {
                            matrixAnimator = new MatrixAnimator(matrix, runnable);
                            matrixAnimator.setInterpolator(MatrixAnimator.DEFAULT_INTERPOLATOR);
                        }
                        // The animation is attached before the node is selected in the model and
                        // reported to the listener.
                        sceneNode.animation = matrixAnimator;
                        imageEditorView.editorModel.setSelectedNode(sceneNode);
                        ((ImageEditorCallback) imageEditorView.tapListener).onNodeSelected(sceneNode);
                    }
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            case 5:
                motionEvent.getClass();
                ViewfinderView viewfinderView = (ViewfinderView) obj;
                // Kind 5 handles taps only in result mode; otherwise the default result is
                // returned.
                if (viewfinderView.resultMode) {
                    int i = 0;
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    ArrayList arrayList = viewfinderView.resultPoints;
                    if (arrayList != null) {
                        int size = arrayList.size();
                        while (true) {
                            if (i < size) {
                                ArrayList points = viewfinderView.resultPoints;
                                points.getClass();
                                Point point = (Point) points.get(i);
                                float f = point.x;
                                float f2 = point.y;
                                // A tap hits a point when their Euclidean distance is within
                                // pointRadius; for example, point (100,100) and tap (103,104) are
                                // 5 apart.
                                if (((float) Math.sqrt(Math.pow(y - f2, 2.0d) + Math.pow(x - f, 2.0d))) <= viewfinderView.pointRadius) {
                                    PointClickListener pointClickListener = viewfinderView.pointClickListener;
                                    if (pointClickListener != null) {
                                        ScanResultClickHandler clickHandler = (ScanResultClickHandler) pointClickListener;
                                        ScannerFragment scannerFragment = (ScannerFragment) clickHandler.owner;
                                        // The point's index is also used to index the click
                                        // handler's items. Therefore resultPoints and items must
                                        // be in the same order, and items must be at least as
                                        // long.
                                        String value = ((DetectedItem) ((List) clickHandler.items).get(i)).barcode.getRawValue();
                                        value.getClass();
                                        ScannerFragmentCompanion companion = ScannerFragment.Companion;
                                        scannerFragment.handleResult(value);
                                    }
                                    // The first point hit wins. The tap is consumed whether or not
                                    // a listener is set, and also when nothing is hit or
                                    // resultPoints is null.
                                    return result;
                                }
                                i++;
                            } else {
                                return result;
                            }
                        }
                    } else {
                        return result;
                    }
                } else {
                    result = super.onSingleTapUp(motionEvent);
                }
                return result;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
