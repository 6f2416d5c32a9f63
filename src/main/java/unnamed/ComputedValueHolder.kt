/*
 * Wraps a lambda so that a(scope) just evaluates it with that scope.
 */
package unnamed

data class ComputedValueHolder(val compute: (scope: nie) -> Any?) : dtk {
    override fun a(scope: nie): Any? = compute(scope)
}
