/*
 * Forwarding source whose close and read behaviour depends on the mode its constructor sets. Mode
 * 0 records a read failure in target. Mode 1 closes the owner's resource before its own close.
 * Mode 2 stores read IOExceptions in the ForwardingSource2's ioError. Each failure is rethrown
 * unchanged.
 */
package unnamed;

import java.io.IOException;

public final class SwitchingForwardingSource extends ForwardingSource {
	public final byte mode;
	public Object target;

	public SwitchingForwardingSource(SourceDelegate source) {
		super(source);
		this.mode = 0;
	}

	public SwitchingForwardingSource(ForwardingSource2 delegating, WrappedSource source) {
		super(source);
		this.mode = 2;
		this.target = delegating;
	}

	public SwitchingForwardingSource(SourceDelegate source, ResourceOwner owner) {
		super(source);
		this.mode = 1;
		this.target = owner;
	}

	@Override
	public final void close() {
		switch (this.mode) {
			case 1:
				((ResourceOwner) this.target).resource.close();
				super.close();
				return;
			default:
				super.close();
				return;
		}
	}

	@Override
	public final long read(BufferSink sink, long byteCount) {
		try {
			switch (this.mode) {
				case 0:
					try {
						return super.read(sink, byteCount);
					} catch (Exception e) {
						// In mode 0, target stays null until a read throws.
						this.target = e;
						throw e;
					}
				case 2:
					try {
						// Lets the IOException catch compile, since the read does not declare it.
						if (false) {
							throw (IOException) null;
						}
						return super.read(sink, byteCount);
					} catch (IOException e) {
						((ForwardingSource2) this.target).ioError = e;
						throw e;
					}
				default:
					return super.read(sink, byteCount);
			}
		} catch (Throwable thrown) {
			// Rethrows the original throwable, checked or not, without wrapping it.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
