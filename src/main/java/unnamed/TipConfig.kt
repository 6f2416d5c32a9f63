package unnamed

/**
 * The TIP network's configuration: the signers' public keys ([keys]) and the signer nodes
 * ([signers], each with its key, index and API address). The singleton component's binding
 * (provider id 33) is built by ValueFactory2 (kind 18); while that is not in the build, the
 * binding is a configuration read from a [source] that fails, so only a job that uses TIP fails.
 */
class TipConfig private constructor(private val values: Lazy<Pair<List<String>, List<*>>>) {
    constructor(keys: List<String>, signers: List<*>) : this(lazyOf(keys to signers))

    /** A configuration whose keys and signers [source] gives when they are first read. */
    constructor(source: () -> Pair<List<String>, List<*>>) : this(lazy(source))

    val keys: List<String> get() = values.value.first

    val signers: List<*> get() = values.value.second
}
