/*
 * Pairs a work spec id with its generation as a value-compared key.
 */
package unnamed

data class WorkGenerationalId(
    val workSpecId: String,

    val generation: Int
)
