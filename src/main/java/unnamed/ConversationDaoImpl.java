/*
 * Reads and writes the conversations table through Room, usually joined with users, messages,
 * participants, circles or apps. Most methods put one SQL string and its arguments into a block
 * and pass it to DBUtil. performBlocking runs it on the calling thread. performSuspending runs it
 * under the given coroutine Continuation. LiveDataConverter re-runs it whenever one of the named
 * tables changes. Every read passes isReadOnly true with no transaction, and every write passes
 * isReadOnly false inside a transaction. The suspending writes return Unit once finished.
 */
package unnamed;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.room.RoomDatabase;

import androidx.lifecycle.LiveData;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * All state is final and set in the constructor. The shared RoomDatabase is the only link to
 * SQLite, so calls keep no state between them.
 */
public final class ConversationDaoImpl implements ConfigurableSource {

   /**
    * The Room database that every DBUtil call and LiveData query runs against. It is supplied by
    * the caller.
    */
   private final RoomDatabase __db;
   /**
    * Writes a whole row with INSERT OR REPLACE, so an existing row with the same key is replaced.
    */
   private final androidx.room.EntityInsertAdapter __insertAdapterOfConversation;
   /**
    * Writes a whole row with INSERT OR IGNORE, so an existing row with the same key is left
    * unchanged.
    */
   private final androidx.room.EntityInsertAdapter __insertAdapterOfConversation_1;
   /**
    * Deletes by conversation_id only. No other field of the entity is bound.
    */
   private final androidx.room.EntityDeleteOrUpdateAdapter __deleteAdapterOfConversation;
   /**
    * Writes all 18 columns with UPDATE OR REPLACE, matching the row on conversation_id.
    */
   private final androidx.room.EntityDeleteOrUpdateAdapter __updateAdapterOfConversation;
   /**
    * Upsert made from a plain insert and a plain update. Room's EntityUpsertAdapter tries the
    * insert first and runs the update when the insert fails on a unique constraint.
    */
   private final androidx.room.EntityUpsertAdapter __upsertAdapterOfConversation;
  private final MembershipConverter __membershipConverter;

   /**
    * Only the database comes from the caller. Each adapter is built with its int constructor,
    * which ignores its argument.
    */
   public ConversationDaoImpl(RoomDatabase __db) {
      this.__membershipConverter = new MembershipConverter(0);
      this.__db = __db;
      this.__insertAdapterOfConversation = new ConversationInsertOrReplaceAdapter(0);
      this.__insertAdapterOfConversation_1 = new ConversationInsertOrIgnoreAdapter(0);
      this.__deleteAdapterOfConversation = new ConversationDeleteAdapter(0);
      this.__updateAdapterOfConversation = new ConversationUpdateOrReplaceAdapter(0);
      this.__upsertAdapterOfConversation = new androidx.room.EntityUpsertAdapter(new ConversationInsertAdapter(0), new ConversationUpdateAdapter(0));
   }

   @Override
   public Object getConversationList(final Continuation continuation) {
      // Lists only CONTACT and GROUP conversations whose status is 2. The owner join is INNER, so
      // a conversation whose owner has no users row drops out. The last-message join is LEFT, so a
      // conversation with no messages still appears, with null content, contentType and
      // messageStatus. SQLite sorts NULL lowest, so with pin_time DESC the pinned rows come first
      // and the unpinned ones follow, newest last message first.
      final String _sql = "\n        SELECT c.conversation_id AS conversationId, c.icon_url AS groupIconUrl, c.category AS category,\n        c.name AS groupName, c.owner_id AS ownerId, ou.avatar_url AS avatarUrl, ou.full_name AS name, \n        ou.is_verified AS ownerVerified, ou.identity_number AS ownerIdentityNumber, ou.app_id AS appId,\n        m.content AS content, m.category AS contentType, m.status AS messageStatus, ou.membership AS membership \n        FROM conversations c\n        INNER JOIN users ou ON ou.user_id = c.owner_id\n        LEFT JOIN messages m ON c.last_message_id = m.id\n        LEFT JOIN message_mentions mm ON mm.message_id = m.id\n        LEFT JOIN users mu ON mu.user_id = m.user_id\n        LEFT JOIN snapshots s ON s.snapshot_id = m.snapshot_id\n        LEFT JOIN users pu ON pu.user_id = m.participant_id \n        WHERE c.category IN ('CONTACT', 'GROUP')\n        AND c.status = 2\n        ORDER BY c.pin_time DESC, c.last_message_created_at DESC\n        ";
      // Runs read-only outside a transaction. Each row is mapped by ConversationRows::listItem and
      // the result is passed back through the continuation.
      return DBUtil.performSuspending(__db, true, false, new MappedRowsBlock<>(_sql, ConversationRows::listItem) , continuation);
   }

   @Override
   public Object getHomeConversationList(final Continuation continuation) {
      // Home's list: every conversation with a category, whatever its status (a group left or removed from, QUIT, too).
      final String _sql = "SELECT c.conversation_id AS conversationId, c.icon_url AS groupIconUrl, c.category AS category, c.name AS groupName, c.owner_id AS ownerId, ou.avatar_url AS avatarUrl, ou.full_name AS name, ou.is_verified AS ownerVerified, ou.identity_number AS ownerIdentityNumber, ou.app_id AS appId, m.content AS content, m.category AS contentType, m.status AS messageStatus, ou.membership AS membership FROM conversations c INNER JOIN users ou ON ou.user_id = c.owner_id LEFT JOIN messages m ON c.last_message_id = m.id WHERE c.category IS NOT NULL ORDER BY c.pin_time DESC, c.last_message_created_at DESC";
      // Unlike getConversationList, there is no status or category-list filter and only the owner
      // and last-message joins. It uses the same listItem mapping.
      return DBUtil.performSuspending(__db, true, false, new MappedRowsBlock<>(_sql, ConversationRows::listItem), continuation);
   }

   @Override
   public Object getConversationListByCircle(final String circleId, final Continuation continuation) {
      // getHomeConversationList's rows, of the circle's conversations only, pinned first by their pin in
      // the circle (circle_conversations.pin_time).
      final String _sql = "\n        SELECT c.conversation_id AS conversationId, c.icon_url AS groupIconUrl, c.category AS category,\n        c.name AS groupName, c.owner_id AS ownerId, ou.avatar_url AS avatarUrl, ou.full_name AS name, \n        ou.is_verified AS ownerVerified, ou.identity_number AS ownerIdentityNumber, ou.app_id AS appId,\n        m.content AS content, m.category AS contentType, m.status AS messageStatus, ou.membership AS membership \n        FROM conversations c\n        INNER JOIN users ou ON ou.user_id = c.owner_id\n        LEFT JOIN messages m ON c.last_message_id = m.id\n        INNER JOIN circle_conversations cc ON cc.conversation_id = c.conversation_id AND cc.circle_id = ?\n        WHERE c.category IS NOT NULL\n        ORDER BY cc.pin_time DESC, c.last_message_created_at DESC\n        ";
      // circleId fills the only placeholder, in the circle_conversations join condition. A circle
      // with no conversations gives an empty result through the INNER JOIN.
      return DBUtil.performSuspending(__db, true, false, new MappedRowsBlock<>(_sql, ConversationRows::listItem, circleId), continuation);
   }

   @Override
   public Object updateCodeUrl(final String conversationId, final String codeUrl,
       final Continuation continuation) {
      // Arguments are bound in placeholder order: codeUrl first, then conversationId.
      final Object result = DBUtil.performSuspending(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET code_url = ? WHERE conversation_id = ?", codeUrl, conversationId), continuation);
      // Still suspended: hand the marker back, otherwise the update is done
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public void updateConversation(final String conversationId, final String ownerId,
       final String category, final String name,
       final String iconUrl, final String announcement,
       final String muteUntil, final String createdAt,
       final Long expireIn, final int status) {
      DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET owner_id = ?, category = ?, name = ?, announcement = ?, icon_url = CASE WHEN ? != '' THEN ? WHEN icon_url LIKE 'http://%' OR icon_url LIKE 'https://%' THEN NULL ELSE icon_url END, mute_until = ?, created_at = ?, expire_in = ?, status = ? WHERE conversation_id = ?", ownerId, category, name, announcement, iconUrl, iconUrl, muteUntil, createdAt, expireIn, status, conversationId));
   }

   @Override
   public Object updateExpireIn(final String conversationId, final Long expireIn,
       final Continuation continuation) {
      // Suspending form of setExpireIn, using the same statement and argument order.
      final Object result = DBUtil.performSuspending(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET expire_in = ? WHERE conversation_id = ?", expireIn, conversationId), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public void setExpireIn(final String conversationId, final Long expireIn) {
      // Runs on the calling thread. Room rejects that on the main thread unless main-thread
      // queries were allowed.
      DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET expire_in = ? WHERE conversation_id = ?", expireIn, conversationId));
   }

   @Override
   public Object updatePinTime(final String conversationId, final String pinTime,
       final Continuation continuation) {
      // pin_time drives the pinned-first order of getConversationList and getHomeConversationList.
      final Object result = DBUtil.performSuspending(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET pin_time = ? WHERE conversation_id = ?", pinTime, conversationId), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public void updateStatus(final int status, final String conversationId) {
      // This is the status value that getConversationList and getCommonGroupConversations compare
      // with 2.
      DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET status = ? WHERE conversation_id = ?", status, conversationId));
   }

   @Override
   public void updateIconUrl(final String conversationId, final String iconUrl) {
      DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET icon_url = ? WHERE conversation_id = ? AND (icon_url IS NULL OR (icon_url NOT LIKE 'http://%' AND icon_url NOT LIKE 'https://%'))", iconUrl, conversationId));
   }

   @Override
   public void setMuteUntil(final String conversationId, final String muteUntil) {
      // Blocking twin of updateMuteUntil.
      DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET mute_until = ? WHERE conversation_id = ?", muteUntil, conversationId));
   }

   @Override
   public Object updateMuteUntil(final String conversationId,
       final String muteUntil, final Continuation continuation) {
      // Suspending twin of setMuteUntil, using the same statement.
      final Object result = DBUtil.performSuspending(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET mute_until = ? WHERE conversation_id = ?", muteUntil, conversationId), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public void updateLastMessage(final String lastMessageId,
       final String lastMessageCreatedAt, final String conversationId) {
      // The guard lets the last message move only forward in time. The row changes when no time is
      // stored yet or when the new lastMessageCreatedAt is at least the stored one, compared as
      // text. For example, stored 'B' and new 'A' leaves the row alone, while equal values
      // overwrite the id. lastMessageCreatedAt is bound twice, once for the SET and once for the
      // comparison.
      DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET last_message_id = ?, last_message_created_at = ?  WHERE conversation_id = ? AND (last_message_created_at ISNULL OR ? >= last_message_created_at)", lastMessageId, lastMessageCreatedAt, conversationId, lastMessageCreatedAt));
   }

   @Override
   public void updateConversation(final ConversationSource newConversation) {
      final ConversationSource conversation = (ConversationSource) newConversation;
      // Runs inside a write transaction. The insert half is tried first. On a unique-constraint
      // failure the update half rewrites all 18 columns from the entity, draft and pin_time
      // included.
      DBUtil.performBlocking(__db, false, true, (SQLiteConnection connection) -> {
         __upsertAdapterOfConversation.upsert(connection, conversation);
         return Unit.INSTANCE;
      });
   }

   @Override
   public long countConversations() {
      // count(1) always returns exactly one row, so there is always a number to unbox.
      return ((Number) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock("SELECT count(1) FROM conversations"))).longValue();
   }

   @Override
   public long countConversationsAfterRowId(final long rowId) {
      // Pairs with getConversationsAfterRowId: it counts the rows that come after the last rowid
      // read.
      return ((Number) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock("SELECT count(1) FROM conversations WHERE rowid > ?", rowId))).longValue();
   }

   @Override
   public void deleteConversation(final String conversationId) {
      // Removes only the conversations row. This statement touches no other table.
      DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("DELETE FROM conversations WHERE conversation_id = ?", conversationId));
   }

   @Override
   public Object deleteConversationSuspend(final String conversationId,
       final Continuation continuation) {
      // Suspending twin of deleteConversation.
      final Object result = DBUtil.performSuspending(__db, false, true, new RunArgsStatementBlock("DELETE FROM conversations WHERE conversation_id = ?", conversationId), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public ConversationSource getConversation(final String conversationId) {
      // conversation_id is the key the adapters match on, so at most one row is expected.
      // MappedRowsBlock.first takes it from the mapped rows of ConversationRows::conversation.
      return (ConversationSource) DBUtil.performBlocking(__db, true, false, (SQLiteConnection connection) -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT c.* FROM conversations c WHERE c.conversation_id = ?", ConversationRows::conversation, conversationId).invoke(connection)));
  }

   @Override
   public Object getCommonGroupConversations(final String userId,
       final String currentUser, final Continuation continuation) {
      // Keeps GROUP conversations with status 2 where both users are participants. Only
      // participant rows for the two ids are joined, and HAVING count = 2 keeps groups where both
      // matched. For example, if userId is in G1 and G2 and currentUser is in G2, only G2 remains.
      // memberCount counts all participants through a correlated subquery. If both ids are equal
      // and each user has one participants row per group, the count is 1 and nothing is returned.
      final String _sql = "\n        SELECT c.conversation_id AS conversationId, c.icon_url AS groupIconUrl, c.name AS groupName, (SELECT count(user_id) from participants where conversation_id = c.conversation_id) AS memberCount\n        FROM participants p\n        INNER JOIN conversations c ON c.conversation_id = p.conversation_id\n        WHERE p.user_id IN (?, ?)\n        AND c.status = 2\n        AND c.category = 'GROUP'\n        group by c.conversation_id\n        HAVING count(p.user_id) = 2\n        ORDER BY c.last_message_created_at DESC\n        ";
      // Binds userId and currentUser to the IN list in that order.
      return DBUtil.performSuspending(__db, true, false, new MappedRowsBlock<>(_sql, ConversationRows::groupInCommon, userId, currentUser), continuation);
   }

   @Override
   public void updateLastMessageIfMatches(final String conversationId,
       final String messageId) {
      DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET last_message_id = ? WHERE conversation_id = ? AND last_message_id = ?", messageId, conversationId, messageId));
   }

   @Override
   public List getConversationIds() {
      // Returns every conversation_id. The query has no ORDER BY, so no order is promised.
      return (List) DBUtil.performBlocking(__db, true, false, new TextListQueryBlock("SELECT conversation_id FROM conversations", Collections.<String>emptyList(), null));
  }

   @Override
   public Object getAnnouncement(final String conversationId,
       final Continuation continuation) {
      // Suspending single-column lookup by conversation_id.
      return DBUtil.performSuspending(__db, true, false, new StringQueryCallable("SELECT announcement FROM conversations WHERE conversation_id = ? ", conversationId), continuation);
   }

   @Override
   public LiveData getConversationLiveData(final String conversationId) {
      // Only conversations is observed, so changes to users or messages do not re-run this lookup.
      return LiveDataConverter.createLiveData(__db, new String[] {"conversations"}, (SQLiteConnection connection) -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT c.* FROM conversations c WHERE c.conversation_id = ?", ConversationRows::conversation, conversationId).invoke(connection)));
   }

   @Override
   public Object getConversationById(final String conversationId,
       final Continuation continuation) {
      // Suspending form of getConversation, with the same query and mapping.
      return DBUtil.performSuspending(__db, true, false, (SQLiteConnection connection) -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT c.* FROM conversations c WHERE c.conversation_id = ?", ConversationRows::conversation, conversationId).invoke(connection)), continuation);
   }

   @Override
   public Object getDraft(final String conversationId,
       final Continuation continuation) {
      // Reads the draft that updateDraft writes.
      return DBUtil.performSuspending(__db, true, false, new StringQueryCallable("SELECT c.draft FROM conversations c WHERE c.conversation_id = ?", conversationId), continuation);
   }

   @Override
   public LiveData getConversationInfoLiveData(
       final String conversationId, final String me) {
      // Placeholders are bound in the order conversationId, me, conversationId. COUNT without
      // GROUP BY makes this an aggregate that always returns one row. With no participants, count
      // is 0 and name and icon_url are NULL. is_exist is 1 when me has a participants row in the
      // conversation. Changes to participants or conversations re-run the query.
      return LiveDataConverter.createLiveData(__db, new String[] {"participants", "conversations"}, (SQLiteConnection connection) -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT COUNT(p.user_id) as count, c.name, c.icon_url, EXISTS(SELECT 1 FROM participants WHERE conversation_id = ? AND user_id = ?) AS is_exist FROM participants p INNER JOIN conversations c ON p.conversation_id = c.conversation_id WHERE c.conversation_id = ?", ConversationRows::memberInfo, conversationId, me, conversationId).invoke(connection)));
   }

   @Override
   public ConversationSummaryRow getConversationSummary(final String conversationId) {
      // The owner join is INNER, so a conversation whose owner has no users row gives no summary.
      // The owner's own mute_until comes back as ownerMuteUntil, next to the conversation's
      // muteUntil.
      return (ConversationSummaryRow) DBUtil.performBlocking(__db, true, false, (SQLiteConnection connection) -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT c.conversation_id AS conversationId, c.icon_url AS groupIconUrl, c.category AS category, c.name AS groupName, c.status AS status, c.last_read_message_id AS lastReadMessageId, c.unseen_message_count AS unseenMessageCount, c.owner_id AS ownerId, c.pin_time AS pinTime, c.mute_until AS muteUntil, ou.avatar_url AS avatarUrl, ou.full_name AS name, ou.is_verified AS ownerVerified, ou.identity_number AS ownerIdentityNumber, ou.mute_until AS ownerMuteUntil FROM conversations c INNER JOIN users ou ON ou.user_id = c.owner_id WHERE c.conversation_id = ?", ConversationRows::summary, conversationId).invoke(connection)));
  }

   @Override
   public Object getConversationName(final String conversationId, final Continuation name) {
      return DBUtil.performSuspending(__db, true, false, new StringQueryCallable("SELECT name FROM conversations WHERE conversation_id = ?", conversationId), name);
  }

   @Override
   public Long getConversationRowId(final String conversationId) {
      // The rowid is the cursor passed to countConversationsAfterRowId and
      // getConversationsAfterRowId.
      return (Long) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock("SELECT rowid FROM conversations WHERE conversation_id = ?", conversationId));
  }

  @Override
  public Object getConversationTranscriptInfos(final Continuation sessionLoadContinuation) {
     // transcript_size is a correlated sum of media_size over the three transcript categories. SQL
     // sum gives NULL, not 0, when no such message exists. There is no ORDER BY.
     final String _sql = "\n        SELECT c.conversation_id, c.owner_id, c.category, c.icon_url, c.name, u.identity_number,u.full_name, u.avatar_url, u.is_verified,\n        (SELECT sum(m.media_size) FROM messages m WHERE m.conversation_id = c.conversation_id AND m.category IN ('SIGNAL_TRANSCRIPT', 'PLAIN_TRANSCRIPT', 'ENCRYPTED_TRANSCRIPT')) AS transcript_size\n        FROM conversations c INNER JOIN users u ON u.user_id = c.owner_id WHERE c.category IS NOT NULL \n        ";
     return DBUtil.performSuspending(__db, true, false, new MappedRowsBlock<>(_sql, ConversationRows::transcriptInfo), sessionLoadContinuation);
  }

   @Override
   public List getConversationsAfterRowId(final long rowId) {
      // Returns pages of at most 100 rows in rowid order. To get the next page, pass the last
      // rowid of the previous one. For example, rowId 0 returns rowids 1 to 100 when they are
      // contiguous, and the next call uses 100.
      return (List) DBUtil.performBlocking(__db, true, false, new MappedRowsBlock<>("SELECT c.* FROM conversations c WHERE c.rowid > ? ORDER BY c.rowid ASC LIMIT ?", ConversationRows::conversation, rowId, 100));
  }

   @Override
   public List getConversationsAfterRowIdIn(final long rowId,
       final Collection<String> otherConversationIds) {
      final StringBuilder _stringBuilder = new StringBuilder();
      // The SQL is built per call because the number of IN placeholders depends on the size of the
      // collection.
      _stringBuilder.append("SELECT c.* FROM conversations c WHERE c.rowid > ? AND conversation_id IN (");
      final int _inputSize = otherConversationIds.size();
      // Writes one '?' per id, separated by commas: three ids give '?,?,?'. An empty collection
      // gives IN (), which SQLite accepts and which matches no row.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(") ORDER BY c.rowid ASC LIMIT ");
      // LIMIT is a placeholder too, so the page size is bound last.
      _stringBuilder.append("?");
      final String _sql = _stringBuilder.toString();
      // Arguments are bound as rowId, then each id in iteration order, then 100.
      return (List) DBUtil.performBlocking(__db, true, false, new MappedRowsBlock<>(_sql, ConversationRows::conversation, rowId, otherConversationIds, 100));
  }

   @Override
   public List getConversationAppCapabilities(
       final String me) {
      // participants is LEFT joined, but the WHERE on p.user_id drops any unmatched row, so only
      // conversations where me is a participant remain. apps is LEFT joined, so capabilities is
      // NULL when the owner has no apps row.
      return (List) DBUtil.performBlocking(__db, true, false, new MappedRowsBlock<>("SELECT c.conversation_id, u.app_id, a.capabilities FROM conversations c\n        INNER JOIN users u ON c.owner_id = u.user_id\n        LEFT JOIN participants p ON p.conversation_id = c.conversation_id\n        LEFT JOIN apps a ON a.app_id = u.app_id\n        WHERE p.user_id = ?\n        ", ConversationRows::appCapabilities, me));
   }

   @Override
   public String getIconUrl(final String conversationId) {
      // Blocking single-column lookup, also used before changing icons.
      return (String) DBUtil.performBlocking(__db, true, false, new StringQueryCallable("SELECT icon_url FROM conversations WHERE conversation_id = ?", conversationId));
  }

   @Override
   public LiveData getCircleHasUnseenLiveData(final String circleId) {
      // Looks for any conversation outside the given circle that has unseen messages. LIMIT 1
      // stops at the first one, so the value is one unseen_message_count, or there is no row when
      // none exist.
      return LiveDataConverter.createLiveData(__db, new String[] {"conversations", "circle_conversations"}, new LongValueQueryBlock("\n        SELECT unseen_message_count FROM conversations WHERE conversation_id NOT IN (SELECT conversation_id FROM circle_conversations WHERE circle_id = ?)\n        AND unseen_message_count > 0 LIMIT 1\n        ", circleId));
   }

   @Override
   public LiveData getUnseenCountLiveData() {
      // sum over no rows is NULL in SQL, not 0.
      return LiveDataConverter.createLiveData(__db, new String[] {"conversations"}, new LongValueQueryBlock("\n        SELECT sum(unseen_message_count) FROM conversations\n        "));
   }

   @Override
   public LiveData getUnseenBotCountLiveData() {
      // Counts CONTACT conversations whose owner has an app_id and that have unseen messages. It
      // counts conversations, not messages.
      return LiveDataConverter.createLiveData(__db, new String[] {"conversations", "users"}, new LongValueQueryBlock("SELECT count(1) FROM conversations c INNER JOIN users ou ON ou.user_id = c.owner_id WHERE c.category = 'CONTACT' AND ou.app_id IS NOT NULL AND c.unseen_message_count > 0"));
   }

   @Override
   public LiveData getCircleUnseenCountLiveData(final String circleId) {
      // Because of the INNER owner join, conversations without a users row for their owner are
      // left out of the count.
      return LiveDataConverter.createLiveData(__db, new String[] {"conversations", "users", "circle_conversations"}, new LongValueQueryBlock("SELECT count(1) FROM conversations c INNER JOIN users ou ON ou.user_id = c.owner_id WHERE c.category IS NOT NULL AND c.unseen_message_count > 0 AND c.conversation_id IN (SELECT conversation_id FROM circle_conversations WHERE circle_id = ?)", circleId));
   }

   @Override
   public LiveData getUnseenFriendCountLiveData() {
      // Only FRIEND owners without an app_id count. Bot chats are counted by
      // getUnseenBotCountLiveData instead.
      return LiveDataConverter.createLiveData(__db, new String[] {"conversations", "users"}, new LongValueQueryBlock("SELECT count(1) FROM conversations c INNER JOIN users ou ON ou.user_id = c.owner_id WHERE c.category = 'CONTACT' AND ou.relationship = 'FRIEND' AND ou.app_id IS NULL AND c.unseen_message_count > 0"));
   }

   @Override
   public LiveData getUnseenGroupCountLiveData() {
      // The users join only filters out conversations whose owner has no row.
      return LiveDataConverter.createLiveData(__db, new String[] {"conversations", "users"}, new LongValueQueryBlock("SELECT count(1) FROM conversations c INNER JOIN users ou ON ou.user_id = c.owner_id WHERE c.category = 'GROUP' AND c.unseen_message_count > 0"));
   }

   @Override
   public LiveData getUnseenStrangerCountLiveData() {
      // Mirrors the friend count for owners whose relationship is STRANGER.
      return LiveDataConverter.createLiveData(__db, new String[] {"conversations", "users"}, new LongValueQueryBlock("SELECT count(1) FROM conversations c INNER JOIN users ou ON ou.user_id = c.owner_id WHERE c.category = 'CONTACT' AND ou.relationship = 'STRANGER' AND ou.app_id IS NULL AND c.unseen_message_count > 0"));
   }

   @Override
   public LiveData getUnseenContactAndGroupCountLiveData() {
      // There is no users join, so a conversation whose owner has no row still counts here.
      return LiveDataConverter.createLiveData(__db, new String[] {"conversations"}, new LongValueQueryBlock("SELECT count(1) FROM conversations c WHERE c.category IN ('CONTACT', 'GROUP') AND c.unseen_message_count > 0"));
   }

   @Override
   public void updateLastMessageToLatest(final String conversationId) {
      // Points last_message_id at the newest message by created_at. A conversation with no
      // messages gets NULL. last_message_created_at is left unchanged.
      DBUtil.performBlocking(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET last_message_id = (select id from messages where conversation_id = ? ORDER BY created_at DESC limit 1) WHERE conversation_id =?", conversationId, conversationId));
   }

   @Override
   public Object updateDraft(final String conversationId, final String draft,
       final Continuation continuation) {
      // IS NOT is an inequality that handles NULL, so nothing is written when the draft is
      // unchanged, NULL to NULL included. Plain != would never match when either side is NULL.
      final Object result = DBUtil.performSuspending(__db, false, true, new RunArgsStatementBlock("UPDATE conversations SET draft = ? WHERE conversation_id = ? AND draft IS NOT ?", draft, conversationId, draft), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }
}
