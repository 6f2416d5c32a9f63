/*
 * Focus-state callback that behaves the same for every variant, and unknown variants fall into
 * case 0. When state.b() is true and a callback is set, it casts the callback to
 * CameraActionsBridge and calls resumeIfActive. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignalCallback implements Function1
{
	public final byte variant;
	public final DismissCallback callback;

	public SignalCallback(DismissCallback callback, byte variant) {
		this.variant = variant;
		this.callback = callback;
	}

	@Override
	public final Object invoke(Object focusState) {
		byte variant = this.variant;
		DismissCallback callback = this.callback;
		bz6 state = (bz6) focusState;
		// A null state throws NullPointerException before any branch runs.
		state.getClass();
		switch (variant) {
			default:
			case 0:
				if (state.b()) {
					if (callback != null) {
						((CameraActionsBridge) callback).resumeIfActive();
					}
				}
				return Unit.INSTANCE;
			case 1:
				if (state.b()) {
					if (callback != null) {
						((CameraActionsBridge) callback).resumeIfActive();
					}
				}
				return Unit.INSTANCE;
			case 2:
				if (state.b()) {
					if (callback != null) {
						((CameraActionsBridge) callback).resumeIfActive();
					}
				}
				return Unit.INSTANCE;
		}
    }
}
