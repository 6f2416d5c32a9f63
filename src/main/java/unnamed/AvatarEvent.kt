/*
 * Immutable event pairing a conversation id with a URL; equality, hash and string form all use
 * both fields, so two events with the same id and URL are interchangeable.
 */
package unnamed

class AvatarEvent(val conversationId: String, val url: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarEvent) return false

        if (this.conversationId != other.conversationId) {
            return false
        }

        if (this.url != other.url) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // Standard 31-multiplier combine, so swapping the two field values changes the hash.
        result = result * 31 + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvatarEvent(conversationId=$conversationId, url=$url)"
    }
}
