/*
 * Holds a track's optional title, album, album art and artist; all default to null.
 */
package unnamed

data class MusicMeta(
    val title: String? = null,
    val album: String? = null,
    val albumArt: String? = null,
    val artist: String? = null
)
