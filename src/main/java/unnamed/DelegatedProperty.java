/*
 * Combines a Kotlin property with a no-argument function and adds getter, delegate and value
 * accessors.
 */
package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

public interface DelegatedProperty extends KProperty, Function0 {
	ZeroArgAction getGetter();

	Object getDelegate();

	Object get();
}
