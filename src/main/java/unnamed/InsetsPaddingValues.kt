package unnamed

/**
 * As a data class, equal insets and density make equal instances with the same hash code.
 */
internal data class InsetsPaddingValues(
    val insets: u7m,
    val density: zhi
) : wmd {
    override fun a(): Float = with(density) { insets.c(density).l0() }

    override fun b(layoutDirection: nx9): Float = with(density) { insets.d(density, layoutDirection).l0() }

    override fun c(layoutDirection: nx9): Float = with(density) { insets.b(density, layoutDirection).l0() }

    override fun d(): Float = with(density) { insets.a(density).l0() }
}
