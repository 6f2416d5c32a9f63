/*
 * Plain mutable holder of an x and y position and a scale.
 */
package unnamed;

public final class ScrollMetrics
{
	public int x;
	public int y;
	public float scale;
}
