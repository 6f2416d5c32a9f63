package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A row of `circles`: a user's named group of conversations; orderedAt is null until it is reordered. */
@Parcelize
data class Circle(
    val circleId: String,
    val name: String,
    val createdAt: String,
    val orderedAt: String?,
) : Parcelable {
    /** The circle's id, under the name the sync code reads it by. */
    fun getId(): String = circleId
}
