package one.mixin.android.vo

/** Who may send the account messages (the privacy setting); requests carry the constant's name. */
enum class MessageSource {
    EVERYBODY,
    CONTACTS,
}
