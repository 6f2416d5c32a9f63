/*
 * Two constants naming the width and height dimensions.
 */
package unnamed;

public enum Dimension {
    Width,
    Height;

    Dimension() {
    }
}
