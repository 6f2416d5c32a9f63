/*
 * Relays each text and range event to every listener the owner returns. The listener list is
 * fetched again on every call.
 */
package unnamed

class ForwardingListener(
    private val owner: SafeImportSource,
) : TipNode.Listener {

    override fun onText(text: String) {
        val listeners = owner.listeners()
        for (listener in listeners) {
            listener.onText(text)
        }
    }

    override fun onRange(start: Int, end: Int) {
        val listeners = owner.listeners()
        for (listener in listeners) {
            listener.onRange(start, end)
        }
    }
}
