/*
 * Keeps one state and one progress value, which onDraw turns into a picture. Each show method
 * except showLoading sets the state, resets progress to -1 and stops the spinner. showLoading and
 * setProgress keep the loading state and choose between a filling arc, for progress 0 to 99, and a
 * rotating quarter arc for any other value. The rotating arc is driven by the endless
 * ValueAnimator through spin. setBindId pulls any pending progress for its message from
 * MixinJobManager.
 */
package one.mixin.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.birbit.android.jobqueue.Job;

import one.mixin.android.job.MixinJobManager;

/**
 * The round progress control of a media message: an icon (play, pause, download, upload, cancel,
 * retry) inside a ring that fills with the transfer progress, spinning while the amount is not
 * known. It is bound to one message id so that progress of other messages is ignored.
 */
public class CircleProgress extends View {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private static final int STATE_NONE = 0;
    private static final int STATE_PLAY = 1;
    private static final int STATE_PAUSE = 2;
    private static final int STATE_DOWNLOAD = 3;
    private static final int STATE_UPLOAD = 4;
    private static final int STATE_LOADING = 5;
    private static final int STATE_CANCEL = 6;
    private static final int STATE_RETRY = 7;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    private final ValueAnimator spinner = ValueAnimator.ofFloat(0f, 360f);
    private int state = STATE_NONE;
    /**
     * -1 means unknown; while loading, any value outside 0 to 99 makes the ring spin instead of
     * fill.
     */
    private int progress = -1;
    private float spin;
    private String bindId;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        iconPaint.setColor(Color.WHITE);
        iconPaint.setStrokeWidth(4f);
        // The animator runs from 0 to 360 once a second, endlessly; each frame stores the angle in
        // spin and redraws.
        spinner.setDuration(1000L);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(LINEAR_INTERPOLATOR);
        spinner.addUpdateListener(animation -> {
            spin = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /** Binds the view to a message and shows its pending progress, if any. */
    public void setBindId(String id) {
        bindId = id;
        // The pending value is used as a fraction and truncated, so 0.429 becomes 42. Applying it
        // does not switch to loading: outside the loading state setProgress only stores the
        // number.
        Float pending = id == null ? null : MixinJobManager.attachmentProgress(id);
        if (pending != null) {
            setProgress((int) (pending * 100));
        }
    }

    /** Binds the view to a message without changing what it shows. */
    public void setBindOnly(String id) {
        bindId = id;
    }

    /** Shows the job's transfer state: loading while a job for the message is pending. */
    public void bindJob(Job job) {
        if (job != null) {
            // A job with no known progress starts the ring at 0, which draws an empty arc and does
            // not spin; a null job leaves the view unchanged.
            showLoading(progress < 0 ? 0 : progress);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // The ring spins only while loading, with unknown progress (below 0) or complete progress
        // (100 or more); e.g. 100 keeps it spinning until a show method replaces the state.
        if (state == STATE_LOADING && (progress < 0 || progress >= 100)) {
            startSpin();
        } else {
            stopSpin();
        }
        invalidate();
    }

    public void showLoading(int progress) {
        state = STATE_LOADING;
        setProgress(progress);
    }

    public void showPlay() {
        show(STATE_PLAY);
    }

    public void showPause() {
        show(STATE_PAUSE);
    }

    public void showDownload() {
        show(STATE_DOWNLOAD);
    }

    public void showUpload() {
        show(STATE_UPLOAD);
    }

    public void showDone() {
        show(STATE_NONE);
    }

    public void showPlayIcon() {
        showPlay();
    }

    public void showPauseIcon() {
        showPause();
    }

    public void showUploadIcon() {
        showUpload();
    }

    public void showCancelIcon() {
        show(STATE_CANCEL);
    }

    public void showRetryIcon() {
        show(STATE_RETRY);
    }

    /**
     * Every icon state discards progress, so a return to loading needs a new value through
     * showLoading.
     */
    private void show(int newState) {
        state = newState;
        progress = -1;
        stopSpin();
        invalidate();
    }

    private void startSpin() {
        if (!spinner.isStarted()) {
            spinner.start();
        }
    }

    private void stopSpin() {
        if (spinner.isStarted()) {
            spinner.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator so it does not keep redrawing a view that is no longer
        // attached.
        stopSpin();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == STATE_NONE) {
            return;
        }
        float w = getWidth(), h = getHeight();
        float r = Math.min(w, h) / 2f;
        float cx = w / 2f, cy = h / 2f;
        // The stroke is a twelfth of the radius but at least 2px, and the oval is inset by a full
        // stroke width so the ring stays inside the view; e.g. a 48px view gets r 24 and stroke 2.
        float stroke = Math.max(2f, r / 12f);
        ringPaint.setStrokeWidth(stroke);
        oval.set(cx - r + stroke, cy - r + stroke, cx + r - stroke, cy + r - stroke);
        if (state == STATE_LOADING) {
            if (progress >= 0 && progress < 100) {
                // The sweep grows clockwise from the top; e.g. progress 25 draws 90 degrees, to
                // the right side.
                canvas.drawArc(oval, -90f, 360f * progress / 100f, false, ringPaint);
            } else {
                canvas.drawArc(oval, spin - 90f, 90f, false, ringPaint);
            }
            // Loading always draws a small cross, a quarter of the radius, inside the ring.
            drawCross(canvas, cx, cy, r / 4f);
            return;
        }
        float s = r / 3f;
        path.reset();
        switch (state) {
            case STATE_PLAY:
                path.moveTo(cx - s / 2f, cy - s);
                path.lineTo(cx + s, cy);
                path.lineTo(cx - s / 2f, cy + s);
                path.close();
                iconPaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, iconPaint);
                break;
            case STATE_PAUSE:
                iconPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(cx - s, cy - s, cx - s / 3f, cy + s, iconPaint);
                canvas.drawRect(cx + s / 3f, cy - s, cx + s, cy + s, iconPaint);
                break;
            case STATE_DOWNLOAD:
            case STATE_UPLOAD:
                // dir flips the arrow by mirroring the shaft and the head around cy: 1 points down
                // for download, and -1 points up for upload.
                float dir = state == STATE_DOWNLOAD ? 1f : -1f;
                iconPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(cx, cy - s * dir, cx, cy + s * dir, iconPaint);
                canvas.drawLine(cx - s / 2f, cy + s / 2f * dir, cx, cy + s * dir, iconPaint);
                canvas.drawLine(cx + s / 2f, cy + s / 2f * dir, cx, cy + s * dir, iconPaint);
                break;
            case STATE_CANCEL:
                drawCross(canvas, cx, cy, s);
                break;
            case STATE_RETRY:
                iconPaint.setStyle(Paint.Style.STROKE);
                // oval is set again at the top of each onDraw, so using it here for the retry
                // circle does not affect the ring; the 300-degree sweep leaves a 60-degree gap.
                oval.set(cx - s, cy - s, cx + s, cy + s);
                canvas.drawArc(oval, -60f, 300f, false, iconPaint);
                break;
            default:
                break;
        }
    }

    private void drawCross(Canvas canvas, float cx, float cy, float s) {
        iconPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(cx - s, cy - s, cx + s, cy + s, iconPaint);
        canvas.drawLine(cx - s, cy + s, cx + s, cy - s, iconPaint);
    }
}
