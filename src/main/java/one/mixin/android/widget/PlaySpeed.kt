package one.mixin.android.widget

/** The media player's playback speeds: 1x, 1.5x and 2x. */
enum class PlaySpeed { Speed1, Speed15, Speed20 }
