/*
 * Builds a StaticLayoutParams from the given text and styling and keeps maxLines in the index
 * field. Most remaining parameter slots get fixed nulls, zeros or extreme values.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextLayoutHolder {
  public final StaticLayoutParams layout;
  public final int index;

  public static final CodecB DEFAULT_SPACING = new CodecB((byte) 5);

  public TextLayoutHolder(
      SpannableStringBuilder text,
      Layout.Alignment alignment,
      float spacingMultiplier,
      int spacingAdd,
      float maxWidth,
      int needEllipsize,
      boolean hasShadow,
      int shadowColor,
      int maxLines) {
    // Without a shadow, the caller's colour is ignored and -16777216 (0xFF000000, opaque black) is
    // used.
    int safeShadowColor = hasShadow ? shadowColor : -16777216;
    // Integer.MIN_VALUE and -3.4028235E38F are the most negative int and float values.
    this.layout =
        new StaticLayoutParams(
            text,
            alignment,
            null,
            null,
            spacingMultiplier,
            0,
            spacingAdd,
            maxWidth,
            needEllipsize,
            Integer.MIN_VALUE,
            -3.4028235E38F,
            -3.4028235E38F,
            -3.4028235E38F,
            hasShadow,
            safeShadowColor,
            Integer.MIN_VALUE,
            0.0F,
            0);
    this.index = maxLines;
  }
}
