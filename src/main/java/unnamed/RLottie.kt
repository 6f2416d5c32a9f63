/*
 * Value holder pairing a File with two Int values, w and h.
 */
package unnamed

import java.io.File

data class RLottie(
    val file: File,
    val w: Int,
    val h: Int,
)
