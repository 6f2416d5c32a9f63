package unnamed;

import android.text.Layout;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Log;

// -3.4028235E38F marks an unset dimension, Integer.MIN_VALUE an unset type.
public final class WebvttCueBuilder {
  public long startTime = 0L;
  public long endTime = 0L;
  public byte textAlignment = 2;
  public float line = -3.4028235E38F;
  public boolean snapToLines = true;
  public int lineAnchor = 0;
  public float position = -3.4028235E38F;
  public int positionAnchor = Integer.MIN_VALUE;
  public float size = 1.0F;
  public int verticalType = Integer.MIN_VALUE;
  public CharSequence text;

  /**
   * Build the cue box.
   *
   * <p>Some defaults are applied to values that haven't been explicitly set.
   */
  public Cue.Builder build() {
    // Applies default position.
    float position = this.position;
    if (position == -3.4028235E38F) {
      switch (textAlignment) {
        case 4:
          position = 0.0f;
          break;
        case 5:
          position = 1.0f;
          break;
        default:
          position = 0.5f;
          break;
      }
    }

    // Applies default position anchor.
    int positionAnchor = this.positionAnchor;
    if (positionAnchor == Integer.MIN_VALUE) {
      switch (textAlignment) {
        case 1:
        case 4:
          positionAnchor = 0;
          break;
        case 3:
        case 5:
          positionAnchor = 2;
          break;
        default:
          positionAnchor = 1;
          break;
      }
    }

    Cue.Builder cue = new Cue.Builder();

    // Converts alignment from WebVTT def to Android Layout def.
    Layout.Alignment alignment = null;
    switch (textAlignment) {
      case 1:
      case 4:
        alignment = Layout.Alignment.ALIGN_NORMAL;
        break;
      case 3:
      case 5:
        alignment = Layout.Alignment.ALIGN_OPPOSITE;
        break;
      case 2:
        alignment = Layout.Alignment.ALIGN_CENTER;
        break;
      default:
        // The alignment stays null for an unknown value.
        Log.w("WebvttCueParser", "Unknown textAlignment: " + textAlignment);
        break;
    }
    cue.setTextAlignment(alignment);

    // Applies default line.
    float line = this.line;
    // Without line snapping, a line must be a fraction in [0, 1], so an out-of-range or unset line
    // becomes 1.0. With snapping, an unset line keeps the -3.4028235E38F marker.
    if ((line != -3.4028235E38F && !snapToLines) && (line < 0.0f || line > 1.0f)) {
      line = 1.0f;
    } else if (line == -3.4028235E38F && !snapToLines) {
      line = 1.0f;
    }

    cue.setLine(line,
        snapToLines ? 1 : 0);
    cue.setLineAnchor(lineAnchor);
    cue.setPosition(position);
    cue.setPositionAnchor(positionAnchor);

    float size = this.size;
    // Adjusts size to fit within the viewport.
    switch (positionAnchor) {
      case 1:
        // A centered box can reach at most the distance to the nearer edge on each side. For
        // example, position 0.3 caps size at 0.6 and position 0.8 caps it at 0.4.
        if (position <= 0.5f) size = Math.min(size, position * 2);
        else size = Math.min(size, (1 - position) * 2);
        break;
      case 2:
        size = Math.min(size, position);
        break;
      case 0:
        size = Math.min(size, 1 - position);
        break;
      default:
        Logger3.warn(String.valueOf(positionAnchor));
        // An explicitly set anchor other than 0, 1 or 2 throws IllegalStateException.
        return null;
    }
    cue.setSize(size);
    cue.setVerticalType(verticalType);

    // When text is null, the cue keeps its own text and bitmap values.
    if (text != null) {
      cue.setText(text);
      cue.setBitmap(null);
    }

    return cue;
  }
}
