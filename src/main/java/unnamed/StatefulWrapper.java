/*
 * Chip drawable that always reports being stateful, whatever it draws.
 */
package unnamed;

public final class StatefulWrapper extends ChipDrawableBase {
	public StatefulWrapper(ChipContext context) {
		super(context);
	}

	@Override
	public final boolean isStateful() {
		return true;
	}
}
