package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import one.mixin.android.vo.MembershipInfo

/** A conversation of the chat list: its group or owner, and its last message. */
data class ConversationListItem(
    val conversationId: String,
    val groupIconUrl: String?,
    val category: String?,
    val groupName: String?,
    val ownerId: String?,
    val avatarUrl: String?,
    val name: String?,
    val ownerVerified: Boolean?,
    val ownerIdentityNumber: String,
    val appId: String?,
    val content: String?,
    val contentType: String?,
    val messageStatus: String?,
    val membership: MembershipInfo?,
)

/** A group that two users share, with its member count. */
data class GroupInCommon(
    val conversationId: String,
    val groupIconUrl: String?,
    val groupName: String?,
    val memberCount: Int,
)

/** A conversation's member count, name and icon, and whether a given user is one of its members. */
data class ConversationMemberInfo(
    val count: Int,
    val name: String?,
    val iconUrl: String?,
    val isExist: Boolean,
)

/** A conversation with its owner's display columns, as the conversation screen shows it. */
data class ConversationSummaryRow(
    val conversationId: String,
    val groupIconUrl: String?,
    val category: String?,
    val groupName: String?,
    val status: Int,
    val lastReadMessageId: String?,
    val unseenMessageCount: Int?,
    val ownerId: String?,
    val pinTime: String?,
    val muteUntil: String?,
    val avatarUrl: String?,
    val name: String?,
    val ownerVerified: Boolean?,
    val ownerIdentityNumber: String,
    val ownerMuteUntil: String?,
)

/** A conversation with its owner and the total size of its transcript messages (null when none). */
data class ConversationTranscriptInfo(
    val conversationId: String,
    val ownerId: String?,
    val category: String?,
    val iconUrl: String?,
    val name: String?,
    val identityNumber: String,
    val fullName: String?,
    val avatarUrl: String?,
    val isVerified: Boolean?,
    val transcriptSize: Long?,
)

/** A conversation's owner app and its capabilities (null when the owner has no app). */
data class ConversationAppCapabilities(
    val conversationId: String,
    val appId: String?,
    val capabilities: List<String>?,
)

/** Row readers of the conversations DAO's queries, by column position in their select lists. */
object ConversationRows {
    private fun SQLiteStatement.text(i: Int): String? = if (isNull(i)) null else getText(i)

    private fun SQLiteStatement.flag(i: Int): Boolean? = if (isNull(i)) null else getLong(i) != 0L

    private fun SQLiteStatement.int(i: Int): Int? = if (isNull(i)) null else getLong(i).toInt()

    /** A `conversations` row of a `c.*` select, its columns found by name. */
    @JvmStatic
    fun conversation(s: SQLiteStatement): ConversationSource {
        fun col(name: String) = getColumnIndexOrThrow(s, name)
        return ConversationSource(
            s.getText(col("conversation_id")), s.text(col("owner_id")), s.text(col("category")), s.text(col("name")),
            s.text(col("icon_url")), s.text(col("announcement")), s.text(col("code_url")), s.text(col("pay_type")),
            s.getText(col("created_at")), s.text(col("pin_time")), s.text(col("last_message_id")),
            s.text(col("last_read_message_id")), s.int(col("unseen_message_count")), s.getLong(col("status")).toInt(),
            s.text(col("draft")), s.text(col("mute_until")), s.text(col("last_message_created_at")),
            col("expire_in").let { if (s.isNull(it)) null else s.getLong(it) },
        )
    }

    @JvmStatic
    fun listItem(s: SQLiteStatement) = ConversationListItem(
        s.getText(0), s.text(1), s.text(2), s.text(3), s.text(4), s.text(5), s.text(6), s.flag(7), s.getText(8),
        s.text(9), s.text(10), s.text(11), s.text(12), MembershipConverter.toMembershipInfo(s.text(13)),
    )

    @JvmStatic
    fun groupInCommon(s: SQLiteStatement) = GroupInCommon(s.getText(0), s.text(1), s.text(2), s.getLong(3).toInt())

    @JvmStatic
    fun memberInfo(s: SQLiteStatement) = ConversationMemberInfo(s.getLong(0).toInt(), s.text(1), s.text(2), s.getLong(3) != 0L)

    @JvmStatic
    fun summary(s: SQLiteStatement) = ConversationSummaryRow(
        s.getText(0), s.text(1), s.text(2), s.text(3), s.getLong(4).toInt(), s.text(5), s.int(6), s.text(7), s.text(8),
        s.text(9), s.text(10), s.text(11), s.flag(12), s.getText(13), s.text(14),
    )

    @JvmStatic
    fun transcriptInfo(s: SQLiteStatement) = ConversationTranscriptInfo(
        s.getText(0), s.text(1), s.text(2), s.text(3), s.text(4), s.getText(5), s.text(6), s.text(7), s.flag(8),
        if (s.isNull(9)) null else s.getLong(9),
    )

    @JvmStatic
    fun appCapabilities(s: SQLiteStatement) = ConversationAppCapabilities(s.getText(0), s.text(1), JsonList.parseList(s.text(2)))
}
