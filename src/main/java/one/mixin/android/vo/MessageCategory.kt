package one.mixin.android.vo

/**
 * A message's category, the `category` column of `messages`: how its content is carried (PLAIN as
 * it is, SIGNAL through the Signal protocol, ENCRYPTED through the encrypted protocol) and what it
 * holds.
 */
enum class MessageCategory {
    PLAIN_TEXT,
    PLAIN_IMAGE,
    PLAIN_VIDEO,
    PLAIN_DATA,
    PLAIN_AUDIO,
    SIGNAL_TEXT,
    SIGNAL_IMAGE,
    SIGNAL_VIDEO,
    SIGNAL_DATA,
    SIGNAL_AUDIO,
    ENCRYPTED_TEXT,
    ENCRYPTED_IMAGE,
    ENCRYPTED_VIDEO,
    ENCRYPTED_DATA,
    ENCRYPTED_AUDIO,
    PLAIN_TRANSCRIPT,
}
