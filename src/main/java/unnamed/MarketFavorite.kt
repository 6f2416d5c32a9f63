/*
 * Holds one coin's favorite flag and timestamp, read from snake_case JSON keys, with equality and
 * hashing over all three fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

class MarketFavorite(
    @field:JsonField("coin_id")
    val coinId: String,
    @field:JsonField("is_favored")
    val isFavored: Boolean,
    @field:JsonField("created_at")
    var createdAt: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketFavorite) return false

        if (coinId != other.coinId) return false
        if (isFavored != other.isFavored) return false
        // createdAt is a var, so changing it changes equality and the hash of an object already
        // stored in a set or map key.
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coinId.hashCode()
        // Folds each field hash in with a multiplier of 31, so equal objects always hash equally.
        result = 31 * result + isFavored.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "MarketFavored(coinId=$coinId, isFavored=$isFavored, createdAt=$createdAt)"
    }
}
