package one.mixin.android.websocket

/** What a pin message asks of the pinned messages: pin them (the conversation's pin bar shows the last) or unpin them. */
enum class PinAction {
    PIN,
    UNPIN,
}
