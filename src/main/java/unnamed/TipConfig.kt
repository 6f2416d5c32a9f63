package unnamed

/**
 * The TIP network's configuration: the signers' public keys ([keys]) and the signer nodes
 * ([signers], each a [TipSigner] with its key, index and API address). The singleton component's
 * binding (provider id 33) is ValueFactory2's kind 18.
 */
class TipConfig(val keys: List<String>, val signers: List<*>)
