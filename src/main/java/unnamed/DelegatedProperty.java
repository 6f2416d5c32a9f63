package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A property that is also a zero-argument function. get() returns its current value.
 */
public interface DelegatedProperty extends ActionModeCallback, Function0 {
	ZeroArgAction getGetter();

	Object getDelegate();

	Object get();
}
