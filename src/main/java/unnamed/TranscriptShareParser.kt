/*
 * Normalises each message's quoted JSON by parsing it as QuotedContent and writing the
 * re-serialized result back. Messages whose quotedJson is null are left unchanged.
 */
package unnamed

import one.mixin.android.vo.TranscriptMessage

/** Parses each message's quoted JSON and writes it back re-serialized. */
class TranscriptShareParser(private val messages: ArrayList<TranscriptMessage>) {

    fun parse() {
        for (message in messages) {
            if (message.quotedJson != null) {
                val parsed = try {
                    JsonCodec.instance.parse(QuotedContent::class.java, message.quotedJson) as QuotedContent
                } catch (e: Exception) {
                    null
                }
                message.quotedJson = JsonCodec.instance.stringify(parsed)
            }
        }
    }
}
