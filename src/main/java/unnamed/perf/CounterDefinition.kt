package unnamed.perf

/** The performance config flags' base of the merged CounterDefinition (unnamed, left out): its counter-base piece, built here under the same name. */
abstract class CounterDefinition {
    open val title: String? = null

    open val subtitle: String? = null
}
