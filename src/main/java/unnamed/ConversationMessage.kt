/*
 * Defines a sealed, parcelable hierarchy of conversation message kinds. Each kind carries an
 * optional conversation id and name. The results group is its own sealed branch with two variants.
 * Subclasses pass nothing up, so the base constructor gets nulls, and the overriding properties
 * supply the values.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConversationMessage(
    open val conversationId: String? = null,
    open val name: String? = null
) : Parcelable {

    @Parcelize
    data class System(
        override val conversationId: String? = null,
        override val name: String? = null,
        val needEdit: Boolean = true
    ) : ConversationMessage()

    @Parcelize
    data class Bot(
        override val conversationId: String? = null,
        override val name: String? = null,
        val userId: String
    ) : ConversationMessage()

    @Parcelize
    data class Combine(
        override val conversationId: String? = null,
        override val name: String? = null,
    ) : ConversationMessage()

    /**
     * Not parcelized itself; only its two concrete variants are, so callers can match on
     * ResultMessage for either.
     */
    sealed class ResultMessage(
        override val conversationId: String? = null,
        override val name: String? = null,
    ): ConversationMessage(conversationId, name) {

        @Parcelize
        data class Resultful(
            override val conversationId: String? = null,
            override val name: String? = null,
        ) : ResultMessage()

        @Parcelize
        data class Resultless(
            override val conversationId: String? = null,
            override val name: String? = null,
        ) : ResultMessage()
    }
}
