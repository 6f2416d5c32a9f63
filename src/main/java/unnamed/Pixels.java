package unnamed;

// Represents a fixed pixel value as a dimension
public final class Pixels implements coil3.size.Dimension {
  public final int pixels;

  // Reports a pixel value that is not positive
  public static void requirePositive(int i) {
    if (i > 0) {
      return;
    }
    Errors.illegalArgument("px must be > 0.");
  }

  @Override
  public final String toString() {
    return StringHelpers.concatWithInt(pixels, "Pixels(px=", ")");
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(pixels);
  }

  /**
   * Two instances are equal when their pixel counts match, consistent with hashCode.
   */
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof unnamed.Pixels)) {
      return false;
    }
    return pixels == ((unnamed.Pixels) obj).pixels;
  }

  public Pixels(int pixels) {
    this.pixels = pixels;
  }
}
