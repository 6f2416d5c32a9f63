package one.mixin.android.widget

/** How the media player moves on when a track ends. */
enum class PlayMode { RepeatAll, RepeatOne, Shuffle }
