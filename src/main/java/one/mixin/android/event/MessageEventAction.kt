package one.mixin.android.event

/** What happened to messages in a message event: rows inserted, updated or deleted, or a relationship change. */
enum class MessageEventAction {
    INSERT,
    UPDATE,
    DELETE,
    RELATIIONSHIP,
}
