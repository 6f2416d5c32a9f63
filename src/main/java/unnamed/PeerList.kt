/*
 * Gson-mapped holder for a nullable peers list; equality, hash and string form all come from that
 * one list, and a null list hashes to 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

class PeerList(
    @JsonName("peers")
    val peers: ArrayList<Peer>?

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeerList) return false

        if (peers != other.peers) return false

        return true
    }

    override fun hashCode(): Int {
        return peers?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PeerList(peers=$peers)"
    }

}
