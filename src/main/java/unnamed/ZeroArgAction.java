package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Joins CallableMarker with Kotlin's Function0 and declares no members of its own.
 */
public interface ZeroArgAction extends CallableMarker, Function0 {
}
