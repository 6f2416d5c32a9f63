package unnamed

/** A member's signature key; each kind says how its text is made (e.g. [PrefixSuffixKey]). */
abstract class BaseKey {
    abstract fun key(): String
}
