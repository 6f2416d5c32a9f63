/*
 * Holds a video message's URL with an optional message id, creation time and attachment extra, and
 * Gson maps each field to a snake_case JSON key. Equality, hashing and text form all cover the
 * same four fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

class VideoMessagePayload(

        @JsonName("url")
        private val url: String,
        @JsonName("message_id")
        private val messageId: String? = null,
        @JsonName("created_at")
        private val createdAt: String? = null,
        @JsonName("attachment_extra")
        private val attachmentExtra: String? = null
) {

    fun getAttachmentExtra(): String? {
        return this.attachmentExtra
    }

    fun getCreatedAt(): String? {
        return this.createdAt
    }

    fun getMessageId(): String? {
        return this.messageId
    }

    fun getUrl(): String {
        return this.url
    }

    /**
     * Two payloads are equal only when all four fields match; a null field matches only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is VideoMessagePayload) {
            return false
        }

        val videoMessagePayload = other

        if (this.url != videoMessagePayload.url) {
            return false
        }

        if (this.messageId != videoMessagePayload.messageId) {
            return false
        }

        if (this.createdAt != videoMessagePayload.createdAt) {
            return false
        }

        if (this.attachmentExtra != videoMessagePayload.attachmentExtra) {
            return false
        }

        return true
    }

    /**
     * Combines the four fields with multiplier 31, and a null field counts as 0; for url "a" with
     * the rest null the result is 97 × 31³ = 2889727.
     */
    override fun hashCode(): Int {
        return ((this.url.hashCode() * 31 + (if (this.messageId != null) this.messageId
            .hashCode()
        else 0)) * 31 +
                (if (this.createdAt != null) this.createdAt
                    .hashCode()
                else
                    0)) * 31 + if (this.attachmentExtra != null)
            this.attachmentExtra.hashCode()
        else
            0
    }

    override fun toString(): String {
        val url = this.url

        val messageId = this.messageId

        // Null fields appear as the text "null".
        return "VideoMessagePayload(url=" + url + ", messageId=" + messageId + ", createdAt=" + this.createdAt +
                ", attachmentExtra=" + this.attachmentExtra + ")"
    }
}
