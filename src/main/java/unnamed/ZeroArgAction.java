package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

/**
 * Joins Function with Kotlin's Function0 and declares no members of its own.
 */
public interface ZeroArgAction extends Function, Function0 {
}
