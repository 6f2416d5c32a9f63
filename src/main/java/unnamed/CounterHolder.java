/*
 * Holds one static int counter, starting at zero, and a single instance.
 */
package unnamed;

public final class CounterHolder {
	public static int count;
	public static final CounterHolder INSTANCE = new CounterHolder();
}
