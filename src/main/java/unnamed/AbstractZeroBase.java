/*
 * Subclass of AbstractBase whose constructors both pass 0 to its constructor.
 */
package unnamed;

public abstract class AbstractZeroBase extends AbstractBase {
	public AbstractZeroBase() {
		super(0);
	}

	public AbstractZeroBase(int value) {
		super(0);
	}
}
