package unnamed

/* kotlin's listOf for compiled callers: a fixed-size list over the given elements. */
object ListUtils {
    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = if (elements.isNotEmpty()) elements.asList() else emptyList()
}
