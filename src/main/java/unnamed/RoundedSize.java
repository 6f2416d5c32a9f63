/*
 * Extends FloatPoint, built from a minimum width and height, with an extra radius.
 */
package unnamed;

public final class RoundedSize extends FloatPoint {
  public final float radius;

  public RoundedSize(float minWidth, float minHeight, float radius) {
    super(minWidth, minHeight);
    this.radius = radius;
  }
}
