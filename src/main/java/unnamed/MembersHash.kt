package unnamed

import java.security.MessageDigest

/**
 * The hash of a set of members as the outputs API keys them (GraphTraversal.joinNames does it in
 * the tree, but that class waits on many absent types and stays out): the ids sorted, joined with
 * nothing between them, hashed with SHA3-256 and written as lowercase hex. (Which hash the absent
 * ContextUtils2.wrap used is not in the tree; the backend stand-in computes the same one.)
 */
object MembersHash {
    @JvmStatic
    fun joinNames(names: List<String>): String =
        toHex(MessageDigest.getInstance("SHA3-256").digest(names.sorted().joinToString("").toByteArray()))
}
