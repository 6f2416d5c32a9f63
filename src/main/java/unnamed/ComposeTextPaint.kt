/*
 * Text paint that remembers the last brush, color, blend mode, draw style, shadow and decoration
 * it was given, and touches the underlying paint only when a value changes. Solid colors and
 * shader brushes exclude each other: a new color drops all cached shader state, and applying a
 * shader brush forgets the remembered color. Settings that need the wider paint API go through
 * androidPaint, created on first use around this same paint.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

class ComposeTextPaint(flags: Int) : TextPaint(flags) {
    private var backingAndroidPaint: CanvasMatrixState? = null
    private var textDecoration: StrokeCap? = null
    private var blendMode: Byte = 0
    private var shadow: DrawStyle? = null
    private var colorValue: Color2? = null
    private var brush: FrameCallback? = null
    private var shaderCache: DeferredValue<Shader?>? = null
    private var shaderSize: ShaderSize? = null
    private var drawStyle: Shader2? = null

    /**
     * Built once on first access and reused afterwards, wrapping this paint.
     */
    val androidPaint: CanvasMatrixState
        get() = backingAndroidPaint ?: CanvasMatrixState(this).also { backingAndroidPaint = it }

    fun setBlendMode(blendMode: Int) {
        // Compared with the byte-stored value, so an unchanged mode makes no call to the paint.
        if (blendMode == this.blendMode.toInt()) return
        androidPaint.setBlendMode(blendMode)
        this.blendMode = blendMode.toByte()
    }

    fun setBrush(brush: FrameCallback?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderCache = null
            this.brush = null
            shaderSize = null
            shader = null
        } else if (brush is SolidColor) {
            // Alpha is folded into the color itself, and setColor2 then drops any shader.
            setColor2(ColorUtilsKt.scaleAlpha(brush.color, alpha))
        } else if (brush is ShaderBrush) {
            var cache = shaderCache
            val sameBrush = this.brush == brush
            val s = shaderSize
            // The cached shader is reused only when the brush equals the previous one and the
            // stored size matches the new one.
            val isValid = sameBrush && s != null && ShaderSize.sameSize(s.value, size)
            // 9205357640488583168L is the packed unspecified size.
            if (!isValid && size != 9205357640488583168L) {
                this.brush = brush
                shaderSize = ShaderSize(size)
                shaderCache = LazyFactory.create(TimedAction(brush, size, 0.toByte()))
                cache = shaderCache
            }
            // With an unspecified size and no valid cache, the previous cache, possibly null, is
            // applied unchanged.
            androidPaint.setShader(cache?.value as Shader?)
            // Forgetting the color lets a later setColor2 with the same color re-apply it instead
            // of being skipped as unchanged.
            colorValue = null
            BaseFile.applyAlpha(this, alpha)
        } else {
            ConfigTypeAdapter.fail()
        }
    }

    fun setColor2(value: Long) {
        val v = colorValue
        // 16L is the packed unspecified color.
        if ((v == null || !PackedValues.areEqual(v.value, value)) && value != 16L) {
            colorValue = Color2(value)
            // A real color change drops every piece of shader state, so a stale shader never
            // overrides the new color.
            color = ColorPacking.toArgb(value)
            shaderCache = null
            this.brush = null
            shaderSize = null
            shader = null
        }
    }

    fun setDrawStyle(drawStyle: Shader2?) {
        // Null means no change, and an equal style is skipped.
        if (drawStyle == null || this.drawStyle == drawStyle) return
        this.drawStyle = drawStyle
        if (drawStyle == EmptyShader) {
            style = Paint.Style.FILL
        } else if (drawStyle is Stroke) {
            androidPaint.setPaintingStyle(1)
            androidPaint.setStrokeWidth(drawStyle.width)
            (androidPaint.internalPaint as Paint).strokeMiter = drawStyle.miter
            androidPaint.setStrokeJoin(drawStyle.join)
            androidPaint.setStrokeCap(drawStyle.cap)
            androidPaint.setPathEffect(drawStyle.pathEffect)
        } else {
            ConfigTypeAdapter.fail()
        }
    }

    fun setShadow(shadow_: DrawStyle?) {
        if (shadow_ == null || shadow == shadow_) return
        shadow = shadow_
        if (shadow == DrawStyle.NONE) {
            clearShadowLayer()
        } else {
            // Replace a zero blur radius with the smallest positive float.
            val radius = if (shadow!!.blurRadius == 0.0f) Float.MIN_VALUE else shadow!!.blurRadius
            // The offset Long packs two float bit patterns: the high 32 bits give x and the low 32
            // bits give y.
            setShadowLayer(
                radius,
                Float.fromBits((shadow!!.offset shr 32).toInt()),
                Float.fromBits((shadow!!.offset and 0xffffffffL).toInt()),
                ColorPacking.toArgb(shadow!!.color)
            )
        }
    }

    fun setTextDecoration(textDecoration_: StrokeCap?) {
        if (textDecoration_ == null || textDecoration == textDecoration_) return
        textDecoration = textDecoration_
        val underlineMask = textDecoration_.mask
        // Bit 1 of the mask turns on underline and bit 2 strike-through; for example mask 3
        // enables both, mask 2 only strike-through.
        isUnderlineText = (underlineMask or 1) == underlineMask
        val strikeMask = textDecoration!!.mask
        isStrikeThruText = (strikeMask or 2) == strikeMask
    }
}
