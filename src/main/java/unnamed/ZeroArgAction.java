package unnamed;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

/**
 * Joins KProperty.Getter with Kotlin's Function0 and declares no members of its own.
 */
public interface ZeroArgAction extends KProperty.Getter, Function0 {
}
