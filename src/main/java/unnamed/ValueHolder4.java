/*
 * Base class that stores one int, fixed at construction.
 */
package unnamed;

public abstract class ValueHolder4 {
	public final int value;

	public ValueHolder4(int value) {
		this.value = value;
	}
}
