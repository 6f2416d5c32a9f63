package unnamed

/**
 * The metadata that ObjectIntHashMap shares while it has no slots: every byte empty (0x80) except
 * the first, the sentinel (0xFF) that follows the zero slots, plus one all-sentinel group. Maps
 * compare against it by identity and never write into it past the sentinel they put back.
 */
@JvmField
val EmptyMetadata: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f01L, -1L)
