package unnamed

import android.util.LruCache
import android.widget.TextView
import com.google.gson.JsonParser

/**
 * The mentioned users of messages (message_mentions.mentions: a JSON list of {"identity_number",
 * "full_name"}) as render contexts (identity number to name), kept for the mentions strings last read.
 */
class MentionRenderCache private constructor() {
    private val contexts = LruCache<String, MentionRenderContext>(100)

    fun getMentionRenderContext(mentions: String): MentionRenderContext =
        contexts.get(mentions) ?: MentionRenderContext(
            JsonParser.parseString(mentions).asJsonArray.associate { user ->
                val u = user.asJsonObject
                u["identity_number"].asString to u["full_name"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            },
        ).also { contexts.put(mentions, it) }

    companion object {
        val singleton = MentionRenderCache()
    }
}

/** Shows the text with each mention (@ and an identity number of [context]) as @ and the user's name. */
fun renderMessage(view: TextView, text: String, context: MentionRenderContext) {
    var rendered = text
    for ((identityNumber, name) in context.userMap) {
        rendered = rendered.replace("@$identityNumber", "@$name")
    }
    view.text = rendered
}
