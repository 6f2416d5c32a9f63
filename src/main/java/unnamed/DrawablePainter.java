/*
 * Compose Painter that draws an Android Drawable. The intrinsic size is kept in state as two
 * packed floats. The invalidation callback is built lazily, attached by reset and removed by
 * flush, and onDraw fits the drawable to the draw area before drawing it on the native canvas.
 * Changes to alpha, color filter and layout direction go straight to the drawable.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.runtime.MutableState;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Wrapper to render [Drawable]s in Compose
 */
public final class DrawablePainter extends Painter implements StateHandler {
  public final Drawable drawable;
  public final MutableState invalidateTick = StateFactory.stateOf(0);
  public final MutableState size;
  public final Lazy callback;

  public DrawablePainter(Drawable source) {
    drawable = source;
    MeasureScope handler = DrawablePainterSupport.handlerHolder;
    long packedSize;
    if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
      float width = source.getIntrinsicWidth();
      float height = source.getIntrinsicHeight();
      // Width fills the high 32 bits and height the low 32, with the mask keeping the int from
      // sign-extending over the width; 24x16 packs to 0x41C0000041800000.
      packedSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    } else {
      // NaN width and height: no intrinsic size
      packedSize = 9205357640488583168L;
    }
    size = StateFactory.stateOf(new PackedSize(packedSize));
    callback = LazyKt.lazy(new SwitchFunction((byte) 1, this));
    if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
      // Bounds start at the intrinsic size, and onDraw replaces them with the draw size except on
      // the canvas-scaling path.
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
  }

  @Override
  public final boolean applyAlpha(float f) {
    // Alpha 0..1 maps to 0..255 with clamping, so 1.2 gives 306, stored as 255.
    drawable.setAlpha(RangeUtils.coerceIn(MathUtils.roundToInt(f * 255.0F), 0, 255));
    return true;
  }

  @Override
  public final boolean applyColorFilter(FrameListener filter) {
    Drawable drawable = this.drawable;
    ColorFilter colorFilter = null;
    if (filter != null) {
      colorFilter = filter.colorFilter;
    }
    drawable.setColorFilter(colorFilter);
    return true;
  }

  @Override
  public final void reset() {
    Drawable drawable = this.drawable;
    // The callback is built on the first reset and reused after that; flush sets it back to null.
    drawable.setCallback((Drawable.Callback) callback.getValue());
    drawable.setVisible(true, true);
    if (drawable instanceof Animatable) {
      ((Animatable) drawable).start();
    }
  }

  @Override
  public final void onLayoutDirectionChanged(androidx.compose.ui.unit.LayoutDirection direction) {
    direction.getClass();
    int ordinal = direction.ordinal();
    int i;
    // Ordinal 0 maps to direction 0 (LTR) and 1 to 1 (RTL); any other value goes to
    // ConfigTypeAdapter.fail and leaves the drawable unchanged.
    if (ordinal == 0) {
      i = 0;
    } else if (ordinal == 1) {
      i = 1;
    } else {
      ConfigTypeAdapter.fail();
      return;
    }
    drawable.setLayoutDirection(i);
  }

  @Override
  public final void dispose() {
    flush();
  }

  @Override
  public final void flush() {
    Drawable drawable = this.drawable;
    if (drawable instanceof Animatable) {
      ((Animatable) drawable).stop();
    }
    drawable.setVisible(false, false);
    drawable.setCallback(null);
  }

  @Override
  public final long getIntrinsicSize() {
    return ((PackedSize) size.getValue()).packedValue;
  }

  @Override
  public final void onDraw(ComposeOwner scope) {
    scope.getClass();
    // Reading the tick during drawing makes this draw depend on that state, so a write to it
    // triggers a redraw.
    GraphicsLayer canvas = scope.drawContext().canvas();
    ((Number) this.invalidateTick.getValue()).intValue();
    try {
      canvas.save();
      int sdkVersion = Build.VERSION.SDK_INT;
      Drawable drawable = this.drawable;
      // On API 28 to 30 an AnimatedImageDrawable is scaled through the canvas by draw size over
      // intrinsic size, so 48x32 over 24x16 gives 2x2, instead of having its bounds changed.
      if (sdkVersion >= 28 && sdkVersion < 31 && drawable instanceof AnimatedImageDrawable) {
        float scaleX = PackedSize.getWidth(scope.size()) / PackedSize.getWidth(getIntrinsicSize());
        float scaleY = PackedSize.getHeight(scope.size()) / PackedSize.getHeight(getIntrinsicSize());
        canvas.scale(scaleX, scaleY);
      } else {
        drawable.setBounds(0, 0, MathUtils.roundToInt(PackedSize.getWidth(scope.size())), MathUtils.roundToInt(PackedSize.getHeight(scope.size())));
      }
      Canvas nativeCanvas = CanvasHelper2.sharedCanvas;
      drawable.draw(((NativeCanvasHolder) canvas).canvas);
    } finally {
      // Restoring in finally keeps the scale from reaching later drawing, even if draw throws.
      canvas.restore();
    }
  }
}
