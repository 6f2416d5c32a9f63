/*
 * Implements ParticipantSessionDao over one RoomDatabase, handing every query or write to DBUtil:
 * writes run as read-write work inside a transaction, and reads run read-only, all but one outside
 * a transaction. Plain SQL goes through RunArgsStatementBlock with its bind arguments. Entity
 * writes go through blocks that receive this DAO and reach its adapters through the static
 * getters. The sent_to_server column ties the methods together: the clear methods reset it to
 * NULL, and getUnsentOtherSessions returns only rows where it is NULL.
 */
package unnamed;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@SuppressWarnings("unchecked")
public final class ParticipantSessionDaoImpl implements ParticipantSessionDao {
  /**
   * The database passed to every DBUtil call.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ParticipantSessionEntity> __insertAdapterOfParticipantSession;

  private final EntityInsertAdapter<ParticipantSessionEntity> __insertAdapterOfParticipantSession_1;

  /**
   * Writes only the key columns and sent_to_server, leaving created_at and public_key out of the
   * statement.
   */
  private final EntityInsertAdapter<ParticipantSessionSentState> __insertAdapterOfParticipantSessionSentAsParticipantSession;

  private final EntityDeleteOrUpdateAdapter<ParticipantSessionEntity> __deleteAdapterOfParticipantSession;

  private final EntityDeleteOrUpdateAdapter<ParticipantSessionEntity> __updateAdapterOfParticipantSession;

  /**
   * Finds rows by conversation_id, user_id and session_id and rewrites sent_to_server; with ABORT,
   * a constraint conflict fails the statement.
   */
  private final EntityDeleteOrUpdateAdapter<ParticipantSessionSentState> __updateAdapterOfParticipantSessionSentAsParticipantSession;

  private final EntityUpsertAdapter<ParticipantSessionEntity> __upsertAdapterOfParticipantSession;

  /**
   * Builds each adapter once, so every write reuses the same instances.
   */
  public ParticipantSessionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfParticipantSession = new ParticipantSessionInsertOrReplaceAdapter();
    this.__insertAdapterOfParticipantSession_1 = new ParticipantSessionInsertOrIgnoreAdapter();
    this.__insertAdapterOfParticipantSessionSentAsParticipantSession = new InsertOrReplaceSentStateAdapter();
    this.__deleteAdapterOfParticipantSession = new ParticipantSessionDeleteAdapter();
    this.__updateAdapterOfParticipantSession = new ParticipantSessionUpdateOrReplaceAdapter();
    this.__updateAdapterOfParticipantSessionSentAsParticipantSession = new UpdateOrAbortSentStateAdapter();
    // Upsert tries the plain insert first and falls back to the plain update.
    this.__upsertAdapterOfParticipantSession = new EntityUpsertAdapter<ParticipantSessionEntity>(new ParticipantSessionInsertAdapter(), new ParticipantSessionUpdateAdapter());
  }

  /** The adapters, for the blocks that run this DAO's writes on a connection. */
  public static EntityUpsertAdapter<ParticipantSessionEntity> getUpsertAdapterOfParticipantSession(final ParticipantSessionDaoImpl dao) {
    return dao.__upsertAdapterOfParticipantSession;
  }

  public static EntityDeleteOrUpdateAdapter<ParticipantSessionEntity> getDeleteAdapterOfParticipantSession(final ParticipantSessionDaoImpl dao) {
    return dao.__deleteAdapterOfParticipantSession;
  }

  public static EntityInsertAdapter<ParticipantSessionSentState> getInsertAdapterOfParticipantSessionSentAsParticipantSession(final ParticipantSessionDaoImpl dao) {
    return dao.__insertAdapterOfParticipantSessionSentAsParticipantSession;
  }

  public static EntityDeleteOrUpdateAdapter<ParticipantSessionSentState> getUpdateAdapterOfParticipantSessionSentAsParticipantSession(final ParticipantSessionDaoImpl dao) {
    return dao.__updateAdapterOfParticipantSessionSentAsParticipantSession;
  }

  @Override
  public Object upsertArray(final ParticipantSessionEntity[] arg0,
      final Continuation<? super Unit> arg1) {
    // Arrays.asList wraps the array as a fixed-size view without copying it, so upsertArray and
    // upsertList share the same block; false/true asks DBUtil for read-write work inside a
    // transaction.
    final Object result = DBUtil.performSuspending(__db, false, true, new ParticipantSessionUpsertBlock(this, Arrays.asList(arg0)) , arg1);
    // Hand the suspension marker back to the caller; otherwise the write has finished.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    // Any result other than the suspension marker is discarded, and Unit is returned in its place.
    return Unit.INSTANCE;
  }

  public void deleteSessionsForConversation(final String conversationId) {
    // Runs the same DELETE as deleteByConversationId, removing every row of the conversation
    // whatever its sent state.
    DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM participant_session WHERE conversation_id = ?", conversationId));
  }

  public void clearAllSentToServer() {
    // There is no WHERE clause, so every row becomes NULL and becomes a candidate for
    // getUnsentOtherSessions again.
    DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("UPDATE participant_session SET sent_to_server = NULL"));
  }

  public void deleteByConversationId(final String conversationId) {
    DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM participant_session WHERE conversation_id = ?", conversationId));
  }

  public void deleteBySessionId(final String sessionId) {
    DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM participant_session WHERE session_id = ?", sessionId));
  }

  public void deleteSentByConversationId(final String conversationId) {
    // For a row whose flag is NULL, sent_to_server != 1 yields NULL rather than true, so that row
    // survives; given flags NULL, 1 and 0, only the row with 0 is deleted.
    DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM participant_session WHERE conversation_id = ? AND sent_to_server != 1", conversationId));
  }

  public void deleteByConversationAndUser(final String conversationId, final String userId) {
    DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM participant_session WHERE conversation_id = ? AND user_id = ?", conversationId, userId));
  }

  @Override
  public void deleteAll(final List<ParticipantSessionEntity> sessions) {
    DBUtil.performBlocking(this.__db, false, true, new ParticipantSessionDeleteBlock(this, sessions));
  }

  public void deleteByUserAndSession(final String userId, final String sessionId) {
    DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM participant_session WHERE user_id = ? AND session_id = ?", userId, sessionId));
  }

  public void clearSentToServerForConversation(final String conversationId) {
    // The scoped form of clearAllSentToServer: only this conversation's rows go back to NULL.
    DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("UPDATE participant_session SET sent_to_server = NULL WHERE conversation_id = ?", conversationId));
  }

  public Object getLatestPublicKey(final String conversationId, final String userId,
      final Continuation<? super String> arg2) {
    // Read-only with no transaction. Rows with a NULL key are dropped before sorting, and
    // created_at is bound as text, so "latest" means the greatest string. The raw
    // performSuspending result is returned, and it may be the suspension marker.
    return DBUtil.performSuspending(this.__db, true, false, new StringQueryCallable("SELECT public_key FROM participant_session WHERE conversation_id = ? AND user_id = ? AND public_key IS NOT NULL ORDER BY created_at DESC  LIMIT 1", conversationId, userId) , arg2);
  }

  public List<ParticipantSessionEntity> getUnsentOtherSessions(final String conversationId,
      final String ownSessionId) {
    // The LEFT JOIN keeps sessions that have no users row, because u.app_id IS NULL then holds, so
    // they pass along with users whose app_id is NULL. The caller's own session is excluded, and
    // only rows with sent_to_server NULL remain. This is the only read that runs inside a
    // transaction.
    return (List<ParticipantSessionEntity>) DBUtil.performBlocking(__db, true, true, new ParticipantSessionRowsBlock("SELECT p.* FROM participant_session p LEFT JOIN users u ON p.user_id = u.user_id \n"
                + "        WHERE p.conversation_id = ? AND p.session_id != ? AND u.app_id IS NULL AND p.sent_to_server IS NULL \n"
                + "        ", conversationId, ownSessionId, null));
  }

  public ParticipantSessionEntity getSession(final String conversationId, final String userId,
      final String sessionId) {
    // Filters on the same three key columns that UpdateOrAbortSentStateAdapter uses in its WHERE
    // clause.
    return ParticipantSessionRowsBlock.first((List<ParticipantSessionEntity>) DBUtil.performBlocking(__db, true, false, new ParticipantSessionRowsBlock("SELECT * FROM participant_session WHERE conversation_id = ? AND user_id = ? AND session_id = ?", conversationId, userId, sessionId, null)));
  }

  public ParticipantSessionEntity findSessionLimitOne(final String conversationId, final String userId,
      final String sessionId) {
    // Same filter as getSession plus LIMIT 1, mapped to a ParticipantSessionEntity.
    return ParticipantSessionRowsBlock.first((List<ParticipantSessionEntity>) DBUtil.performBlocking(__db, true, false, new ParticipantSessionRowsBlock("SELECT * FROM participant_session WHERE conversation_id = ? AND user_id = ? AND session_id = ? LIMIT 1", conversationId, userId, sessionId, null)));
  }

  public ParticipantSession findFirstSession(String conversationId, String userId) {
    // LIMIT 1 has no ORDER BY, so when the user has several sessions in the conversation, the row
    // returned depends on SQLite's scan order.
    return (ParticipantSession) DBUtil.performBlocking(__db, true, false, new ParticipantSessionQuery("SELECT * FROM participant_session WHERE conversation_id = ? AND user_id = ? LIMIT 1", conversationId, userId));
  }

  public ParticipantSession findOtherUserSession(String conversationId, String userId) {
    // Returns a session of any user other than userId; which one is unordered when there are
    // several.
    return (ParticipantSession) DBUtil.performBlocking(__db, true, false, new ParticipantSessionQuery("SELECT * FROM participant_session WHERE conversation_id = ? AND user_id != ? LIMIT 1", conversationId, userId));
  }

  public List<ParticipantSessionEntity> getSessionsForConversation(String conversationId) {
    // Returns every row of the conversation, whatever its sent_to_server value.
    return (List<ParticipantSessionEntity>) DBUtil.performBlocking(__db, true, false, new ConversationQueryJob("SELECT * FROM participant_session WHERE conversation_id = ?", conversationId));
  }

  public Object upsertList(final List<ParticipantSessionEntity> arg0,
      final Continuation<? super Unit> arg1) {
    // The list goes to the block as it is; suspension is handled the same way as in upsertArray.
    final Object result = DBUtil.performSuspending(__db, false, true, new ParticipantSessionUpsertBlock(this, arg0) , arg1);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public void updateSentState(final ParticipantSessionSentState arg0) {
    // Passes this DAO and the single state to ProcessBatchLambda inside one write transaction.
    DBUtil.performBlocking(this.__db, false, true, new ProcessBatchLambda(this, arg0));
  }

  public void updateSentStatesForConversation(final String conversationId, final ArrayList<ParticipantSessionSentState> updates) {
    // All updates share one transaction, so a failure partway rolls back the ones already applied.
    DBUtil.performBlocking(this.__db, false, true, new SentStatesForConversationBlock(this, conversationId, updates));
  }

  public void insertSentStates(final ArrayList<ParticipantSessionSentState> arg0) {
    // Runs SentStatesInsertBlock on the whole batch in one write transaction.
    DBUtil.performBlocking(this.__db, false, true, new SentStatesInsertBlock(this, arg0));
  }

  @Override
  public void deleteArray(final ParticipantSessionEntity[] sessions) {
    // Arrays.asList gives the list-based delete block a view of the array without copying it.
    DBUtil.performBlocking(this.__db, false, true, new ParticipantSessionDeleteBlock(this, Arrays.asList(sessions)));
  }

  @Override
  public void deleteList(final List<ParticipantSessionEntity> sessions) {
    DBUtil.performBlocking(this.__db, false, true, new ParticipantSessionDeleteBlock(this, sessions));
  }
}
