package unnamed

/**
 * The debug metadata of a compiled suspend function's continuation: its class ([c]), file ([f]),
 * the lines of its suspension points ([l]), the function ([m]) and the format version ([v]).
 * (Kotlin's own kotlin.coroutines.jvm.internal.DebugMetadata is internal to the standard library.)
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class CoroutineDebugInfo(
    val v: Int = 1,
    val f: String = "",
    val l: IntArray = [],
    val m: String = "",
    val c: String = "",
)
