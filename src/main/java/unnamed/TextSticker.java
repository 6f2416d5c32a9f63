/*
 * Draws editable multi-line text as a sticker in one of four modes: regular, highlight, underline
 * or outline. The text is split on newlines into TextLine objects. updateLines reuses those
 * objects when the line count is unchanged and then calls updateSelection, which hands each line
 * selection offsets relative to its own start. applyColor sets the three paints according to the
 * mode. draw walks the lines, stacking each line's matrices and drawing a backdrop, a selection,
 * the fill text and an outline. It also recomputes the bounds that containsPoint tests, so hit
 * testing reflects the last draw; before the first draw the bounds are empty and no point is
 * contained. Only text, color and mode are written to a parcel.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import one.mixin.android.widget.imageeditor.DimensionUnit;
import one.mixin.android.widget.imageeditor.renderers.MultiLineTextRenderer$Mode;

public final class TextSticker extends BaseSticker implements Colorable {
    public static final float TEXT_SIZE_DP;
    public static final float HIGHLIGHT_PAD_X;
    public static final float HIGHLIGHT_PAD_TOP;
    public static final float HIGHLIGHT_PAD_BOTTOM;
    public static final float HIGHLIGHT_RADIUS;
    public static final Parcelable.Creator<TextSticker> CREATOR;
    /**
     * selectionStart and selectionEnd are offsets into the whole text, with each newline counted
     * as one character.
     */
    public int selectionEnd;
    public boolean animating;
    public ValueAnimator animator;
    /**
     * Scales the caret alpha in draw: 0.5 gives 64 out of 255.
     */
    public float alphaFactor;
    public int color;
    public int selectionStart;
    /**
     * Ratio of the fill text size after it is set to 100 to its size before; a prior size of 12
     * gives about 8.33.
     */
    public final float textScale;
    public List lines;
    public String text;

    /**
     * Carries the text itself, in the chosen color in REGULAR mode and white in every other mode.
     */
    public final Paint fillPaint;

    public final Paint highlightPaint;

    /**
     * Draws the highlight and underline backdrops and the OUTLINE stroke, and always carries the
     * chosen color.
     */
    public final Paint strokePaint;

    public final Matrix matrix;
    /**
     * Rebuilt at the end of every draw; containsPoint reads it.
     */
    public final RectF bounds;
    public final MultiLineTextRenderer$Mode mode;

    static {
        // Converted once from dp to pixels at class load.
        DimensionUnit dimensionUnit = DimensionUnit.DP;
        TEXT_SIZE_DP = dimensionUnit.toPixels(30.0f);
        HIGHLIGHT_PAD_X = dimensionUnit.toPixels(8.0f);
        HIGHLIGHT_PAD_TOP = dimensionUnit.toPixels(10.0f);
        HIGHLIGHT_PAD_BOTTOM = dimensionUnit.toPixels(6.0f);
        HIGHLIGHT_RADIUS = dimensionUnit.toPixels(4.0f);
        CREATOR = new TypedParcelCreator((byte) 27);
    }

    public TextSticker(String str, int i, MultiLineTextRenderer$Mode mode) {
        // Every field that applyColor and updateLines read, including mode, is set before either
        // is called.
        this.text = "";
        fillPaint = new Paint();
        highlightPaint = new Paint();
        strokePaint = new Paint();
        lines = Collections.emptyList();
        matrix = new Matrix();
        bounds = new RectF();
        this.mode = mode;
        // Black weight (900) with a sans-serif fallback, shared by the stroke and fill paints.
        Typeface typefaceBuild = new Typeface.Builder("").setFallback("sans-serif").setWeight(900).build();
        strokePaint.setAntiAlias(true);
        strokePaint.setTextSize(100.0f);
        strokePaint.setTypeface(typefaceBuild);
        applyColor(i);
        // Read before setTextSize(100) so that textScale captures the change in size.
        float textSize = fillPaint.getTextSize();
        fillPaint.setAntiAlias(true);
        fillPaint.setTextSize(100.0f);
        fillPaint.setTypeface(typefaceBuild);
        this.textScale = fillPaint.getTextSize() / textSize;
        highlightPaint.setAntiAlias(true);
        // Null text is treated as empty.
        if (str == null) {
            str = "";
        }
        if (!this.text.equals(str)) {
            this.text = str;
            updateLines();
        }
        // Also covers empty text: "" splits into one empty segment, so exactly one TextLine is
        // created. After a non-empty set, this call finds the same count and unchanged strings, so
        // it only reapplies the selection.
        updateLines();
    }

    @Override // unnamed.Colorable
    public final int getColor() {
        return this.color;
    }

    @Override
    public final boolean containsPoint(float f2, float f3) {
        return this.bounds.contains(f2, f3);
    }

    public final void updateLines() {
        // A limit of -1 keeps trailing empty segments, so "a\n" yields two lines and a trailing
        // newline gets its own line.
        String[] strArrSplit = this.text.split("\n", -1);
        // When the count matches, the existing TextLine objects are kept and only those whose text
        // changed are updated; otherwise every line is rebuilt.
        if (strArrSplit.length == this.lines.size()) {
            for (int i = 0; i < strArrSplit.length; i++) {
                String str = strArrSplit[i];
                TextLine textLine = (TextLine) this.lines.get(i);
                if (!textLine.text.equals(str)) {
                    textLine.text = str;
                    textLine.update();
                }
            }
        } else {
            this.lines = new ArrayList(strArrSplit.length);
            for (String str2 : strArrSplit) {
                this.lines.add(new TextLine(this, str2));
            }
        }
        // Line boundaries may have moved, so the global selection is spread over the lines again.
        updateSelection(this.selectionStart, this.selectionEnd);
    }

    public final void applyColor(int i) {
        this.color = i;
        MultiLineTextRenderer$Mode multiLineTextRenderer$Mode = MultiLineTextRenderer$Mode.REGULAR;
        // In REGULAR mode the fill and highlight paints take the color; other modes paint them
        // opaque white (-1 is 0xFFFFFFFF).
        if (this.mode == multiLineTextRenderer$Mode) {
            this.fillPaint.setColor(i);
            this.highlightPaint.setColor(i);
        } else {
            this.fillPaint.setColor(-1);
            this.highlightPaint.setColor(-1);
        }
        if (this.mode == MultiLineTextRenderer$Mode.OUTLINE) {
            // 15 dp divided by 10 gives a stroke width of 1.5 dp.
            this.strokePaint.setStrokeWidth(DimensionUnit.DP.toPixels(15.0f) / 10.0f);
            this.strokePaint.setStyle(Paint.Style.STROKE);
        } else {
            this.strokePaint.setStyle(Paint.Style.FILL);
        }
        this.strokePaint.setColor(i);
        refresh();
    }

    public final void setAnimating(boolean z) {
        // Does nothing when the state is unchanged. Any running animator is cancelled first, so at
        // most one animator exists at a time.
        if (this.animating != z) {
            this.animating = z;
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                this.animator = null;
            }
            if (z) {
                // Loops from 0 to 1 every second without end, with linear timing, passing each
                // frame to a dispatcher that holds this sticker.
                ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                this.animator = valueAnimatorOfFloat;
                valueAnimatorOfFloat.setInterpolator(new LinearInterpolator2());
                this.animator.setRepeatCount(-1);
                this.animator.setDuration(1000L);
                this.animator.addUpdateListener(new AnimatorUpdateDispatcher((byte) 15, this));
                this.animator.start();
            } else {
                refresh();
            }
        }
    }

    @Override // unnamed.BaseSticker
    public final void draw(CanvasStateHelper canvasStateHelper) {
        float f2;
        super.draw(canvasStateHelper);
        CanvasMatrixState canvasMatrixState = canvasStateHelper.matrixStack;
        float maxHeight = 0.0f;
        float width = 0.0f;
        for (TextLine textLine : (List<TextLine>) this.lines) {
            RectF rectF = textLine.textRect;
            RectF rectF2 = textLine.selectionRect;
            RectF rect = textLine.paddedRect;
            Canvas canvas = canvasStateHelper.canvas;
            // preMatrix and postMatrix are applied outside save/restore, so they carry over to
            // later lines; lineMatrix is undone by restore2.
            canvasMatrixState.concat(textLine.preMatrix);
            canvasStateHelper.save2();
            canvasMatrixState.concat(textLine.lineMatrix);
            TextSticker textSticker = textLine.sticker;
            MultiLineTextRenderer$Mode multiLineTextRenderer$Mode = textSticker.mode;
            Paint paint = textSticker.highlightPaint;
            Paint paint2 = textSticker.fillPaint;
            Paint paint3 = textSticker.strokePaint;
            if (multiLineTextRenderer$Mode == MultiLineTextRenderer$Mode.HIGHLIGHT) {
                // The box spans the text horizontally and the selection rectangle vertically,
                // padded by the highlight constants.
                rect.set(rectF.left - HIGHLIGHT_PAD_X, rectF2.top - HIGHLIGHT_PAD_TOP, rectF.right + HIGHLIGHT_PAD_X, rectF2.bottom + HIGHLIGHT_PAD_BOTTOM);
                // Each paint's alpha is scaled by the helper only for this draw call and then
                // restored, so the stored alpha stays unchanged.
                int alpha = paint3.getAlpha();
                paint3.setAlpha(canvasStateHelper.scaleAlpha(alpha));
                canvas.drawRoundRect(rect, HIGHLIGHT_RADIUS, HIGHLIGHT_RADIUS, paint3);
                paint3.setAlpha(alpha);
            } else if (multiLineTextRenderer$Mode == MultiLineTextRenderer$Mode.UNDERLINE) {
                rect.set(rectF.left, rectF2.top, rectF.right, rectF2.bottom);
                // The rectangle is grown by 2 dp on every side and then cut to a band ending 2 dp
                // above its bottom and at most 4 dp tall. For a grown rectangle spanning 0 to 40,
                // the band runs from 34 to 38 (in dp).
                rect.inset(-DimensionUnit.DP.toPixels(2.0f), -DimensionUnit.DP.toPixels(2.0f));
                rect.set(rect.left, Math.max(rect.top, rect.bottom - DimensionUnit.DP.toPixels(6.0f)), rect.right, rect.bottom - DimensionUnit.DP.toPixels(2.0f));
                int alpha2 = paint3.getAlpha();
                paint3.setAlpha(canvasStateHelper.scaleAlpha(alpha2));
                canvas.drawRect(rect, paint3);
                paint3.setAlpha(alpha2);
            }
            // The selection shows only while animating. A caret (start equal to end) blinks with
            // alphaFactor, while a range is drawn at a fixed alpha of 128.
            if (textSticker.animating && textLine.hasSelection()) {
                if (textLine.selectionStart == textLine.selectionEnd) {
                    paint.setAlpha((int) (textSticker.alphaFactor * 128.0f));
                } else {
                    paint.setAlpha(128);
                }
                canvas.drawRect(rectF2, paint);
            }
            int alpha3 = paint2.getAlpha();
            paint2.setAlpha(canvasStateHelper.scaleAlpha(alpha3));
            canvas.drawText(textLine.text, 0.0f, 0.0f, paint2);
            paint2.setAlpha(alpha3);
            if (multiLineTextRenderer$Mode == MultiLineTextRenderer$Mode.OUTLINE) {
                int alpha4 = paint3.getAlpha();
                paint3.setAlpha(canvasStateHelper.scaleAlpha(alpha3));
                canvas.drawText(textLine.text, 0.0f, 0.0f, paint3);
                paint3.setAlpha(alpha4);
            }
            canvasStateHelper.restore2();
            canvasMatrixState.concat(textLine.postMatrix);
            f2 = textLine.lineTop;
            // Bounds use the widest line and the summed line heights plus gaps. Two lines, 200 and
            // 150 wide, each 50 tall with a gap of 10, give a height of 120 and bounds of (-210,
            // -10, 210, 70).
            width = Math.max(textLine.textRect.width(), width);
            maxHeight += (textLine.lineBottom - f2) + textLine.lineGap;
        }
        this.bounds.set(-width - 10.0f, -10.0f, width + 10.0f, maxHeight / 2.0f + 10.0f);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    public final void updateSelection(int i, int i2) {
        this.selectionStart = i;
        this.selectionEnd = i2;
        for (TextLine textLine : (List<TextLine>) this.lines) {
            // Only lines whose relative offsets changed are updated.
            if (i != textLine.selectionStart || i2 != textLine.selectionEnd) {
                textLine.selectionStart = i;
                textLine.selectionEnd = i2;
                textLine.update();
            }
            // Shift the offsets past this line and its newline.
            int length = textLine.text.length() + 1;
            // Example: for "ab\ncd" with the selection at 4..4, the first line receives 4,4 and
            // the second receives 1,1, a caret after "c".
            i -= length;
            i2 -= length;
        }
    }

    @Override // unnamed.Colorable
    public final void setColor(int i) {
        // Repeating the current color skips the paint update and refresh.
        if (this.color != i) {
            applyColor(i);
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Written in the order text, color, mode; a reader must consume the fields in that same
        // order.
        parcel.writeString(this.text);
        parcel.writeInt(this.color);
        parcel.writeInt(MultiLineTextRenderer$Mode.serialize(mode));
    }
}
