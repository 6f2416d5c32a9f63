package unnamed

/** A derived wallet key and the address it controls. */
data class DerivedAddress(val privateKey: ByteArray, val address: String)
