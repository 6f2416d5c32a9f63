package one.mixin.android.vo

/** How a conversation's messages are carried: as they are, through Signal, or encrypted. */
enum class EncryptCategory {
    PLAIN,
    SIGNAL,
    ENCRYPTED,
}
