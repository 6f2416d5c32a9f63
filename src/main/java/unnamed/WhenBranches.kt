/*
 * Both functions throw NoWhenBranchMatchedException; returning Nothing lets any call stand as an
 * expression.
 */
package unnamed

object WhenBranches {
    @JvmStatic
    fun noMatch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}
