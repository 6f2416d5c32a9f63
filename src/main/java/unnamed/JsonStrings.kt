/*
 * Turns a Session into JSON text with the shared ImageCodecs.imageJson encoder, wrapping a single
 * MessageItem in a Session first.
 */
package unnamed

public object JsonStrings {
    public fun encodeOrNull(entries: Session?): String? = entries?.let {
        ImageCodecs.imageJson.encodeToString(it)
    }
    public fun encode(message: MessageItem): String =
        ImageCodecs.imageJson.encodeToString(Session(message))
}
