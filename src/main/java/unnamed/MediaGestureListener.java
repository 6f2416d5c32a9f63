/*
 * One gesture listener shared by several views, where the kind byte decides what the target is
 * cast to and how each gesture is handled. Kind 0 pans and double-tap-zooms a crop image view,
 * kind 1 selects and edits image-editor elements, kind 2 forwards long presses and declines
 * flings, kind 3 controls a video player and kind 4 dismisses a pseudo notification. Kind 5 closes
 * a text preview on a repeated tap, kind 6 resolves taps on scan result points and kind 7 consumes
 * double taps. A callback with no case for the kind falls back to the SimpleOnGestureListener
 * default. The target must match the type its kind casts to, or that callback throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.imageeditor.ElementTapHandler;
import one.mixin.android.ui.imageeditor.ImageEditorFragment;
import one.mixin.android.ui.media.pager.PlayerView;
import one.mixin.android.ui.preview.TextPreviewActivity;
import one.mixin.android.widget.PseudoNotificationView;
import one.mixin.android.widget.ViewfinderView;
import one.mixin.android.widget.imageeditor.ImageEditorView;

public final class MediaGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final byte kind;
    /**
     * The single object the gestures act on; each case casts it to the type its kind expects.
     */
    public final Object target;

    public MediaGestureListener(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    private final void handleEvent(MotionEvent it) {
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) this.target;
                // The target scale is capped at the view's maximum. The runnable receives the
                // start scale, the delta and the tap coordinates; for example, current 1.0, target
                // 3.0 and maximum 2.5 give a delta of 1.5.
                float doubleTapTargetScale = gestureCropImageView.getDoubleTapTargetScale();
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (doubleTapTargetScale > gestureCropImageView.getMaxScale()) {
                    doubleTapTargetScale = gestureCropImageView.getMaxScale();
                }
                float currentScale = gestureCropImageView.getCurrentScale();
                // The runnable is stored in the view's field as well as posted, so the view keeps
                // a reference to the zoom in progress.
                gestureCropImageView.post(gestureCropImageView.mZoomImageToPositionRunnable = new DoubleTapZoomRunnable(gestureCropImageView, currentScale, doubleTapTargetScale - currentScale, x, y));
                return super.onDoubleTap(motionEvent);
            case 1:
                ImageEditorView imageEditorView = (ImageEditorView) this.target;
                // This needs a listener, an element hit by an earlier touch and enabled editing.
                // It clears the fragment's previous selection, selects the hit element and redraws
                // the editor view.
                if (imageEditorView.elementTapListener != null && imageEditorView.hitElement != null && imageEditorView.isEditingEnabled()) {
                    ElementTapListener tapListener = imageEditorView.elementTapListener;
                    EditorElement element = imageEditorView.hitElement.element;
                    ElementTapHandler tapHandler = (ElementTapHandler) tapListener;
                    tapHandler.getClass();
                    ImageEditorFragment imageEditorFragment = tapHandler.fragment;
                    tapHandler.setElementSelected(imageEditorFragment.selectedElement, false);
                    imageEditorFragment.selectedElement = element;
                    tapHandler.setElementSelected(element, true);
                    ((ImageEditorView) imageEditorFragment.getBinding().imageEditorView).invalidate();
                    ElementRenderer renderer = element.renderer;
                    // A text element also switches the fragment into text mode with the renderer's
                    // colour as currentColor, then opens text editing on that element.
                    if (renderer instanceof TextRenderer) {
                        int i = ((ColorRenderer) renderer).getColor();
                        imageEditorFragment.setMode(ImageEditorFragment.Mode.Text, true);
                        imageEditorFragment.currentColor = i;
                        imageEditorFragment.startTextEdit(element, false);
                    }
                }
                return true;
            case 3:
                motionEvent.getClass();
                PlayerView playerView = (PlayerView) this.target;
                ExoPlayer player = playerView.getPlayer();
                // Without a player, the double tap is not consumed.
                if (player == null) {
                    return false;
                }
                // The left 35% of the width seeks back 10 s, the right 35% seeks forward 10 s and
                // the middle gives 0. For width 1000, x = 300 gives -10, x = 700 gives +10 and x =
                // 500 gives 0.
                int i2 = motionEvent.getX() < ((float) playerView.getWidth()) * 0.35f ? -10 : motionEvent.getX() > ((float) playerView.getWidth()) * 0.65f ? 10 : 0;
                PlayerBase basePlayer;
                // Seeking needs a side zone, hidden controls, a seekable player and a known
                // duration; in every other case the tap toggles playback below. The seek itself
                // goes to the player of the registry's current session.
                if (i2 != 0 && !playerView.getPlayerControlView().isShowing() && (basePlayer = (PlayerBase) player).isSeekable() && basePlayer.getDuration() != -9223372036854775807L) {
                    PlayerSession session = PlayerRegistry.DEFAULT.current();
                    long j = i2 * 1000L;
                    long position = ((PlayerBase) session.getPlayer()).getPositionMs();
                    long duration = ((PlayerBase) session.getPlayer()).getDuration();
                    // An unknown duration becomes Long.MAX_VALUE, so the clamp has no upper bound,
                    // and a negative duration becomes 0.
                    if (duration == -9223372036854775807L) {
                        duration = Long.MAX_VALUE;
                    } else if (duration < 0) {
                        duration = 0;
                    }
                    if (position < 0) {
                        position = 0;
                    }
                    // Bounding the step to [-position, duration - position] keeps the target
                    // within 0..duration. For example, position 4000, duration 60000 and a step of
                    // -10000 give a bounded step of -4000 and a target of 0.
                    long target = MathUtils.clamp(j, -position, duration - position) + position;
                    ((PlayerBase) session.getPlayer()).seekTo(target);
                    AnimationTargets animationTargets = playerView.seekIndicators;
                    long jUptimeMillis = SystemClock.uptimeMillis();
                    int total = i2;
                    // taps in quick succession in the same direction add up
                    if (jUptimeMillis - playerView.lastDoubleTapTime < 800) {
                        // A tap in the other direction, or one more than 800 ms after the previous
                        // tap, restarts the count at ±10. Two forward taps 500 ms apart show 20.
                        int i3 = playerView.seekSeconds;
                        if ((i3 > 0) == (i2 > 0)) {
                            total = i3 + i2;
                        }
                    }
                    playerView.seekSeconds = total;
                    playerView.lastDoubleTapTime = jUptimeMillis;
                    // i2 is never 0 here, so z means forward. The indicator for the other
                    // direction is hidden.
                    boolean z = i2 >= 0;
                    TextView textView = z ? (TextView) animationTargets.forwardView : (TextView) animationTargets.rewindView;
                    View view = z ? (View) animationTargets.rewindView : (View) animationTargets.forwardView;
                    view.setVisibility(8);
                    // Cancelling the running fade keeps the label fully visible while taps keep
                    // coming.
                    textView.animate().cancel();
                    int i4 = playerView.seekSeconds;
                    // Forward text gets a "+" prefix; the rewind count is already negative.
                    textView.setText(i2 > 0 ? ErrorMessages.wrap(i4, "+", "") : ListUtils.append(i4, ""));
                    textView.setAlpha(1.0f);
                    textView.setVisibility(0);
                    // The label stays for 800 ms, then fades over 180 ms, and the end action runs
                    // on the label.
                    textView.animate().alpha(0.0f).setStartDelay(800L).setDuration(180L).withEndAction(new ViewActionRunnable((byte) 11, textView)).start();
                } else {
                    PlayerBase playerBase = (PlayerBase) player;
                    // Playback state 1 first calls the control view's prepare hook and then plays,
                    // state 4 restarts from position 0, and any other state toggles playWhenReady.
                    int state = playerBase.getPlaybackState();
                    if (state == 1) {
                        Function0<Unit> preparePlayback = playerView.getPlayerControlView().getPreparePlayback();
                        if (preparePlayback != null) {
                            preparePlayback.invoke();
                        }
                        playerBase.setPlayWhenReady(true);
                    } else if (state == 4) {
                        playerBase.seekTo(0L);
                        playerBase.setPlayWhenReady(true);
                    } else {
                        playerBase.setPlayWhenReady(!playerBase.getPlayWhenReady());
                    }
                }
                return true;
            case 7:
                // Kind 7 reads the coordinates but only consumes the double tap.
                motionEvent.getClass();
                motionEvent.getX();
                motionEvent.getY();
                return true;
            default:
                break;
        }
        return super.onDoubleTap(motionEvent);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            // Kind 1 declines the down event, while kind 3 claims it by returning true.
            case 1:
                return false;
            case 3:
                motionEvent.getClass();
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.kind) {
            case 2:
                return false;
            // Kind 4 slides the notification up by 300 dp with deceleration and marks it not
            // showing, whatever the fling's direction or speed.
            case 4:
                motionEvent2.getClass();
                PseudoNotificationView pseudoNotificationView = (PseudoNotificationView) this.target;
                ViewPropertyAnimator viewPropertyAnimatorAnimate = pseudoNotificationView.animate();
                viewPropertyAnimatorAnimate.translationY(-(float) DimenUtils.dp(300));
                viewPropertyAnimatorAnimate.setInterpolator(new DecelerateInterpolator());
                viewPropertyAnimatorAnimate.start();
                pseudoNotificationView.showing = false;
                return super.onFling(motionEvent, motionEvent2, f, f2);
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                break;
            case 2:
                // Kind 2 passes the controller's view to its long-click listener, if one is set.
                TransitionController transitionController = (TransitionController) this.target;
                View.OnLongClickListener onLongClickListener = transitionController.longClickListener;
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(transitionController.view);
                    break;
                }
                break;
            case 3:
                motionEvent.getClass();
                // Kind 3 calls the player view's callback onStop, if a callback is set.
                NavigationCallbacks callback = ((PlayerView) this.target).getCallback();
                if (callback != null) {
                    callback.onStop();
                    break;
                }
                break;
            default:
                super.onLongPress(motionEvent);
                break;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.kind) {
            case 0:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) this.target;
                // Scroll distances are the previous position minus the current one, so negating
                // them moves the image with the finger.
                gestureCropImageView.postTranslate(-f, -f2);
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
            case 3:
                motionEvent.getClass();
                // Kind 3 routes the confirmed tap through performClick, so the view's own click
                // handling runs.
                return ((PlayerView) this.target).performClick();
            case 4:
                motionEvent.getClass();
                PseudoNotificationView pseudoNotificationView = (PseudoNotificationView) this.target;
                String currContent = pseudoNotificationView.getCurrContent();
                // Content is opened in the host context only when the notification has content.
                // The notification is hidden either way.
                if (currContent != null) {
                    PseudoNotificationCallback callback = (PseudoNotificationCallback) pseudoNotificationView.getCallback();
                    callback.getClass();
                    ContentOpener.open(((NotificationHost) callback.host).requireHostContext(), false, currContent);
                }
                ViewPropertyAnimator viewPropertyAnimatorAnimate = pseudoNotificationView.animate();
                viewPropertyAnimatorAnimate.translationY(-(float) DimenUtils.dp(300));
                viewPropertyAnimatorAnimate.setInterpolator(new DecelerateInterpolator());
                viewPropertyAnimatorAnimate.start();
                pseudoNotificationView.showing = false;
                return super.onSingleTapConfirmed(motionEvent);
            case 5:
                motionEvent.getClass();
                TextPreviewActivity textPreviewActivity = (TextPreviewActivity) this.target;
                // The first confirmed tap only sets tappedOnce; a later one finishes the activity
                // unless an action mode is active. Nothing here clears tappedOnce.
                if (textPreviewActivity.actionMode == null && textPreviewActivity.tappedOnce) {
                    textPreviewActivity.finish();
                }
                textPreviewActivity.tappedOnce = true;
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                ImageEditorView imageEditorView = (ImageEditorView) this.target;
                // A tap on an element gives it a 1.2x scale animation, or NONE when the model has
                // no invalidate action. It then selects the element and notifies the listener. A
                // tap on empty space notifies the listener with null first and clears the
                // selection afterwards. Without a listener or with editing disabled, the tap is
                // declined.
                if (imageEditorView.elementTapListener != null && imageEditorView.isEditingEnabled()) {
                    ElementHit hit = imageEditorView.hitElement;
                    if (hit != null) {
                        EditorElement element = hit.element;
                        Runnable invalidateAction = imageEditorView.editorModel.invalidateAction;
                        Matrix matrix = new Matrix();
                        matrix.setScale(1.2f, 1.2f);
                        ElementAnimation animation;
                        if (invalidateAction == null) {
                            animation = ElementAnimation.NONE;
                        } else {
                            animation = new ElementAnimation(matrix, invalidateAction);
                            animation.setInterpolation(ElementAnimation.DEFAULT_INTERPOLATION);
                        }
                        element.animation = animation;
                        imageEditorView.editorModel.setSelectedElement(element);
                        ((ElementTapHandler) imageEditorView.elementTapListener).onElementTapped(element);
                    } else {
                        ((ElementTapHandler) imageEditorView.elementTapListener).onElementTapped(null);
                        imageEditorView.editorModel.setSelectedElement(null);
                    }
                    return true;
                }
                return false;
            case 6:
                motionEvent.getClass();
                ViewfinderView viewfinderView = (ViewfinderView) this.target;
                // Kind 6 uses the default handling while results are hidden. While they are shown,
                // every exit returns true, even when no point was hit or the point list is null.
                boolean z = viewfinderView.resultsShown;
                if (z) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    if (viewfinderView.resultPoints == null) {
                        return z;
                    }
                    int iSize = viewfinderView.resultPoints.size();
                    boolean z2 = z;
                    // The first point within the radius wins, and later points are not checked.
                    for (int i = 0; i < iSize; i++) {
                        ArrayList arrayList2 = viewfinderView.resultPoints;
                        arrayList2.getClass();
                        Point point = (Point) arrayList2.get(i);
                        float f = point.x;
                        float f2 = point.y;
                        // the tap hits a result when it lies within the point's radius
                        if (((float) Math.sqrt(Math.pow(y - f2, 2.0d) + Math.pow(x - f, 2.0d))) <= viewfinderView.pointRadius) {
                            ResultClickListener resultClickListener = viewfinderView.resultClickListener;
                            if (resultClickListener != null) {
                                CallbackHolder callbackHolder = (CallbackHolder) resultClickListener;
                                ScanResultFragment fragment = (ScanResultFragment) callbackHolder.fragment;
                                // The point's index is reused to index the holder's results list,
                                // so both lists must stay in the same order.
                                ScanResult code = (ScanResult) ((List) callbackHolder.results).get(i);
                                String strD = code.barcode.getRawValue();
                                strD.getClass();
                                fragment.handleResult(strD);
                            }
                            return true;
                        }
                    }
                    return z2;
                }
                return super.onSingleTapUp(motionEvent);
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
