/*
 * A two-argument function object whose behaviour is chosen by the variant byte that each
 * constructor sets, with both captured values stored untyped in first and second.
 */
package unnamed

import kotlin.jvm.internal.Lambda as LambdaBase

// Variant 0 compares both arguments with the captured values; variant 1 re-runs the composable.
class DualMatchFunction private constructor(val variant: Byte, val first: Any, val second: Any) :
    LambdaBase<Any?>(2), Function2<Any?, Any?, Any?> {
    constructor(match: CallableRef, other: CallableRef) : this(0, match, other)
    /**
     * The Int parameter is ignored; only the modifier and the scheme are stored, under variant 1.
     */
    constructor(modifier: Modifier2, scheme: ColorScheme3, i: Int) : this(1, modifier, scheme)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant.toInt()) {
            // Each cast throws ClassCastException on an argument of another type; the second
            // comparison runs only when the first matches.
            0 -> p1 as ContainingDeclaration == first && p2 as ContainingDeclaration == second
            else -> {
                // p1 must be the composer and p2 a Number; the Int taken from p2 is not passed on.
                val composer = p1 as ComposerContext
                (p2 as Number).toInt()
                ColorSchemeComposables.content(
                    first as Modifier2,
                    second as ColorScheme3,
                    composer,
                    RecomposeFlags.updateChangedFlags(49)
                )
                // Variant 1 always yields Unit, while variant 0 yields a Boolean.
                Unit
            }
        }
    }
}
