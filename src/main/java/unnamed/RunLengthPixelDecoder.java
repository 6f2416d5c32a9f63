/*
 * Decodes nibble-coded run-length rows of a paletted bitmap into an int pixel array, one
 * interlaced field at a time. Each run gives a 2-bit color index and a length; the color comes
 * from positionalBackgroundColors, so those four entries must be set before decodeRows.
 * getPaletteEntry and withAlpha help build such colors.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class RunLengthPixelDecoder {
  private static final long TIMESTAMP_UNSET = -9223372036854775807L;
  private static final int NUM_POSITIONAL_COLUMNS = 2;

  public long lastFrameStartTimeMs;
  public long elapsedFrameTimeMs;

  public RunLengthPixelDecoder() {
    lastFrameStartTimeMs = TIMESTAMP_UNSET;
    elapsedFrameTimeMs = TIMESTAMP_UNSET;
    selectedColourBits = -1;
    focusedColourBits = -1;
  }

  public int selectedColourBits;
  public int focusedColourBits;
  public final int[] positionalBackgroundColors = new int[4];
  public Rect contentDisplayBounds;
  public int[] contentDisplayBuffer;
  public int contentGravity;
  public int contentPosition;
  public boolean displayContent;
  public boolean contentHasChanged;

  /**
   * An out-of-range index falls back to entry 0, so paletteEntries must not be empty.
   */
  public static int getPaletteEntry(int[] paletteEntries, int index) {
    return index >= 0 && index < paletteEntries.length
        ? paletteEntries[index]
        : paletteEntries[0];
  }

  public static int withAlpha(int rgbValue, int alpha) {
    // Scales a 4-bit alpha to 8 bits (15 becomes 255, 8 becomes 136) and puts it in the top byte
    // over the low 24 RGB bits.
    return (rgbValue & 0xffffff) | (alpha * 17) << 24;
  }

  /**
   * framePixels is indexed as row * width + column, so it needs at least width * height entries.
   */
  public final void decodeRows(BitReader bitReader, boolean control, Rect boundingRect, int[] framePixels) {
    int boundingWidth = boundingRect.width();
    int boundingHeight = boundingRect.height();

    // control picks the field: true starts at row 0, false at row 1.
    int startIndex = control ? 0 : 1;
    int rowStartIndex = boundingWidth * startIndex;

    while (true) {
      int currentIndex = 0;
      while (true) {
        // Nibbles are read until the code is large enough for its length.
        int threshold = 1;
        int code = 0;
        int colorIndex;
        int repeatCount;
        while (true) {
          // Trace: nibbles 1 then 8 give code 1 with threshold 4, then code 0x18 = 24 with
          // threshold 16. Since 24 >= 16, the color is 0 and the run is 6. A code below 4 after
          // four nibbles means a run to the end of the row.
          if (code >= threshold || threshold > 64) {
            colorIndex = code & 3;
            // A run length of zero fills the rest of the row.
            repeatCount = code < 4 ? boundingWidth : code >> 2;
            break;
          }
          // With too few bits left, the run length is 0, so nothing is written for it.
          if (bitReader.bitsLeft() < 4) {
            colorIndex = -1;
            repeatCount = 0;
            break;
          }
          code = code << 4 | bitReader.readBits(4);
          threshold <<= 2;
        }

        // Determine the number of pixels to write based on the remaining row width.
        int pixelsToWrite = Math.min(repeatCount, boundingWidth - currentIndex);
        if (pixelsToWrite > 0) {
          int endIndex = rowStartIndex + pixelsToWrite;
          Arrays.fill(framePixels, rowStartIndex, endIndex, positionalBackgroundColors[colorIndex]);
          currentIndex += pixelsToWrite;
          rowStartIndex = endIndex;
        }

        if (currentIndex >= boundingWidth) {
          // Rows are interlaced, so every second row is decoded.
          startIndex += NUM_POSITIONAL_COLUMNS;
          // Decoding ends once the next row of this field would pass the bottom of the rectangle.
          if (startIndex >= boundingHeight) {
            return;
          }

          rowStartIndex = startIndex * boundingWidth;
          // Discard all bits until the next byte boundary.
          bitReader.byteAlign();
          break;
        }
      }
    }
  }

}
