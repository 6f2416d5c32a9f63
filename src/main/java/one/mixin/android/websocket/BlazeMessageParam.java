/*
 * Holds the immutable params that a blaze message request carries. They are set once through one
 * of two constructors and read back through final getters. The full constructor takes the
 * twenty-one values in field order and stores them unchanged. The second constructor, taking an
 * int mask and a DefaultConstructorMarker, nulls out each argument whose bit is set and then
 * delegates to the full one, so a caller can supply only the values it has. Gson reads the fields
 * directly, so the SerializedName keys, not the Java field names, define the wire format.
 */
package one.mixin.android.websocket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The params of a blaze message that carries a message (CREATE_MESSAGE and the KRAKEN_* group call
 * requests): the conversation, recipient, id and category, and the fields each kind fills; the
 * group call's session description travels in jsep (Base64 of its JSON) and the publisher's track
 * in trackId. Unset fields are null and left out of the JSON. Written in the compiled form of a
 * Kotlin class whose parameters all default to null: its Java callers pass the defaults mask.
 */
public final class BlazeMessageParam {
    /**
     * Each field is final and is assigned only in the full constructor, so the params cannot
     * change after construction.
     */
    @SerializedName("conversation_id")
    private final String conversationId;

    @SerializedName("recipient_id")
    private final String recipientId;

    @SerializedName("message_id")
    private final String messageId;

    @SerializedName("category")
    private final String category;

    @SerializedName("data")
    private final String data;

    @SerializedName("status")
    private final String status;

    /**
     * recipients, keys and messages are typed as Object, so their JSON shape follows whatever
     * objects the caller passes; the lists are stored by reference, not copied.
     */
    @SerializedName("recipients")
    private final List<Object> recipients;

    @SerializedName("keys")
    private final Object keys;

    @SerializedName("messages")
    private final List<Object> messages;

    @SerializedName("quote_message_id")
    private final String quoteMessageId;

    @SerializedName("session_id")
    private final String sessionId;

    @SerializedName("representative_id")
    private final String representativeId;

    @SerializedName("conversation_checksum")
    private final String conversationChecksum;

    @SerializedName("mentions")
    private final List<String> mentions;

    @SerializedName("jsep")
    private final String jsep;

    @SerializedName("candidate")
    private final String candidate;

    @SerializedName("track_id")
    private final String trackId;

    @SerializedName("recipient_ids")
    private final List<String> recipientIds;

    @SerializedName("offset")
    private final String offset;

    /**
     * silent and expireIn are boxed so that null can mean not set; a Boolean false or a Long 0 is
     * still written.
     */
    @SerializedName("silent")
    private final Boolean silent;

    @SerializedName("expire_in")
    private final Long expireIn;

    /**
     * Stores each argument exactly as given, with no checks, so any parameter may be null; the
     * order matters because neighbouring parameters share types, e.g. conversationId and
     * recipientId are both String.
     */
    public BlazeMessageParam(String conversationId, String recipientId, String messageId, String category, String data, String status, List<Object> recipients, Object keys, List<Object> messages, String quoteMessageId, String sessionId, String representativeId, String conversationChecksum, List<String> mentions, String jsep, String candidate, String trackId, List<String> recipientIds, String offset, Boolean silent, Long expireIn) {
        this.conversationId = conversationId;
        this.recipientId = recipientId;
        this.messageId = messageId;
        this.category = category;
        this.data = data;
        this.status = status;
        this.recipients = recipients;
        this.keys = keys;
        this.messages = messages;
        this.quoteMessageId = quoteMessageId;
        this.sessionId = sessionId;
        this.representativeId = representativeId;
        this.conversationChecksum = conversationChecksum;
        this.mentions = mentions;
        this.jsep = jsep;
        this.candidate = candidate;
        this.trackId = trackId;
        this.recipientIds = recipientIds;
        this.offset = offset;
        this.silent = silent;
        this.expireIn = expireIn;
    }

    /** The defaults constructor: each parameter whose bit is set in mask takes its default, null. */
    public BlazeMessageParam(String conversationId, String recipientId, String messageId, String category, String data, String status, List<Object> recipients, Object keys, List<Object> messages, String quoteMessageId, String sessionId, String representativeId, String conversationChecksum, List<String> mentions, String jsep, String candidate, String trackId, List<String> recipientIds, String offset, Boolean silent, Long expireIn, int mask, DefaultConstructorMarker marker) {
        // Bit i of mask, counting from 0, belongs to the i-th parameter: 1 for conversationId up
        // to 1048576 (bit 20) for expireIn. For example, mask 6 sets bits 1 and 2, so recipientId
        // and messageId become null whatever was passed, and every other argument passes through;
        // marker is never read and only keeps the signature distinct.
        this((mask & 1) != 0 ? null : conversationId, (mask & 2) != 0 ? null : recipientId, (mask & 4) != 0 ? null : messageId, (mask & 8) != 0 ? null : category, (mask & 16) != 0 ? null : data, (mask & 32) != 0 ? null : status, (mask & 64) != 0 ? null : recipients, (mask & 128) != 0 ? null : keys, (mask & 256) != 0 ? null : messages, (mask & 512) != 0 ? null : quoteMessageId, (mask & 1024) != 0 ? null : sessionId, (mask & 2048) != 0 ? null : representativeId, (mask & 4096) != 0 ? null : conversationChecksum, (mask & 8192) != 0 ? null : mentions, (mask & 16384) != 0 ? null : jsep, (mask & 32768) != 0 ? null : candidate, (mask & 65536) != 0 ? null : trackId, (mask & 131072) != 0 ? null : recipientIds, (mask & 262144) != 0 ? null : offset, (mask & 524288) != 0 ? null : silent, (mask & 1048576) != 0 ? null : expireIn);
    }

    public final String getConversationId() {
        return conversationId;
    }

    public final String getRecipientId() {
        return recipientId;
    }

    public final String getMessageId() {
        return messageId;
    }

    public final String getCategory() {
        return category;
    }

    public final String getData() {
        return data;
    }

    public final String getStatus() {
        return status;
    }

    public final List<Object> getRecipients() {
        return recipients;
    }

    public final Object getKeys() {
        return keys;
    }

    public final List<Object> getMessages() {
        return messages;
    }

    public final String getQuoteMessageId() {
        return quoteMessageId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final List<String> getMentions() {
        return mentions;
    }

    public final String getJsep() {
        return jsep;
    }

    public final String getTrackId() {
        return trackId;
    }

    public final String getOffset() {
        return offset;
    }

    /**
     * Returns the boxed value, which is null when unset; unboxing it to a long without a null
     * check throws NullPointerException.
     */
    public final Long getExpireIn() {
        return expireIn;
    }
}
