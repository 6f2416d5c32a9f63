package one.mixin.android.vo

/**
 * State of a conversation, stored by ordinal in conversations.status: created locally (START),
 * creation failed (FAILURE), created on the server (SUCCESS, the 2 the pickers select), left (QUIT).
 */
enum class ConversationStatus {
    START,
    FAILURE,
    SUCCESS,
    QUIT,
}
