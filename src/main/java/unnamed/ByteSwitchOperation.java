/*
 * Supplies a line offset and a per-value width, each chosen by the kind byte; other kinds fall
 * back to the parent.
 */
package unnamed;

public final class ByteSwitchOperation extends AbstractHelper {

	public final byte kind;

	public ByteSwitchOperation(byte kind) {
		super((byte) 4);
		this.kind = kind;
	}

	@Override
	public final int getLineOffset(int bytes, int lineWidth) {
		switch (kind) {
		case 1:
			// For example, 10 bytes on a 4-wide line give offset 2.
			return bytes % lineWidth;
		default:
			return super.getLineOffset(bytes, lineWidth);
		}
	}

	@Override
	public final int getWidth(int c) {
		switch (kind) {
		case 0:
			return c == 0 ? 2 : 1;
		default:
			return 1;
		}
	}
}
