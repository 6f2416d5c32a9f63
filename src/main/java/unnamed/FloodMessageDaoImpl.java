package unnamed;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import java.util.List;

import kotlin.Unit;

/**
 * Room-style DAO over flood_messages. Page reads take the oldest rows first by created_at, and
 * every write goes through the flags (false, true) instead of the reads' (true, false).
 */
public final class FloodMessageDaoImpl implements FloodMessageDao {
   private final LiveDataConverter liveDataConverter = new LiveDataConverter();
   private final RoomDatabase db;
   private final EntityInsertionAdapter insertAdapter = new FloodMessageInsertOrReplaceAdapter();
   private final EntityInsertionAdapter insertOrIgnoreAdapter = new FloodMessageInsertOrIgnoreAdapter();
   private final EntityDeletionOrUpdateAdapter deleteAdapter = new FloodMessageDeleteAdapter();
   private final EntityDeletionOrUpdateAdapter updateOrReplaceAdapter = new FloodMessageUpdateOrReplaceAdapter();
   private final EntityUpsertAdapter upsertAdapter = new EntityUpsertAdapter(new FloodMessageInsertAdapter(), new FloodMessageUpdateAdapter());

   public FloodMessageDaoImpl(RoomDatabase database) {
      super();
      this.db = database;
   }

   @Override
   public final Object getMessagesPage(CoroutineContinuation continuation) {
      // Suspending page of at most 10 of the oldest rows.
      return RoomSuspendRunner.perform(this.db, true, false, new MessageQueryCoroutine("SELECT * FROM flood_messages ORDER BY created_at ASC limit 10", null), continuation);
   }

   @Override
   public final List getMessages() {
      // Blocking read capped at 100 rows, ten times the suspending pages.
      Object result = RoomCoroutines.performBlocking(this.db, true, false, new FloodMessagesQuery("SELECT * FROM flood_messages ORDER BY created_at ASC limit 100", null));
      return (List)result;
   }

   @Override
   public final Object getMessageIds(SuspendingContinuation continuation) {
      return RoomSuspendRunner.perform(this.db, true, false, new FloodMessageIdsQuery("SELECT message_id FROM flood_messages ORDER BY created_at ASC limit 10", null), continuation);
   }

   @Override
   public final void insertMessages(Object[] entities) {
      FloodMessage[] messages = (FloodMessage[])entities;
      RoomCoroutines.performBlocking(this.db, false, true, new FloodMessageInsertTask(this, messages, null));
   }

   @Override
   public final JobLifecycleHandler observeCount() {
      // Only flood_messages is passed as a watched table, so the count re-runs only when that
      // table changes.
      return LiveDataConverter.createLiveData(this.db, new String[]{"flood_messages"}, new FloodMessageCountQuery(this, "select count(1) from flood_messages", null));
   }

   @Override
   public final Object getMessageIdsIn(List ids, SuspendingContinuation continuation) {
      // One "?" is appended per id, so the SQL text depends on ids.size(). With 3 ids the clause
      // reads "in (?,?,?)". An empty list gives "in ()", which matches no row in SQLite.
      StringBuilder builder = BuilderAppender.create("\n            SELECT message_id FROM flood_messages \n            WHERE message_id in (");
      PlaceholderAppender.appendPlaceholders(ids.size(), builder);
      builder.append(") ");
      builder.append("\n");
      // Of the matching ids, only the one whose data is longest comes back.
      builder.append("            ORDER BY length(data) DESC LIMIT 1");
      String sql = BuilderFinisher.finish(builder, "\n", "        ");
      return RoomSuspendRunner.perform(this.db, true, false, new FloodMessageIdsInQuery(sql, ids, null), continuation);
   }

   @Override
   public final void deleteMessages(Object[] entities) {
      FloodMessage[] messages = (FloodMessage[])entities;
      RoomCoroutines.performBlocking(this.db, false, true, new FloodMessageDeleteTask(this, messages, null));
   }

   @Override
   public final void deleteMessageList(List messages) {
      RoomCoroutines.performBlocking(this.db, false, true, new FloodMessageListTask(this, messages, null));
   }

   @Override
   public final Object deleteMessage(String messageId, SuspendingContinuation continuation) {
      Object result = RoomSuspendRunner.perform(this.db, false, true, new FloodMessageDeleteByIdQuery("DELETE FROM flood_messages WHERE message_id = ?", messageId, null), continuation);
      // Callers get the suspension marker while the delete is pending and Unit otherwise, so the
      // affected row count is never returned.
      return result == SuspensionState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final String getLatestCreatedAt() {
      // created_at is stored through bindText, so this ordering compares text. Its format must
      // sort chronologically as a string.
      Object result = RoomCoroutines.performBlocking(this.db, true, false, new LatestCreatedAtQuery("select created_at from flood_messages ORDER BY created_at DESC limit 1", null));
      return (String)result;
   }

   /**
    * Static accessors let the task objects built above reach the private fields.
    */
   public static final RoomDatabase access$getDatabase$p(FloodMessageDaoImpl dao) {
      return dao.db;
   }

   public static final EntityInsertionAdapter access$getInsertAdapter$p(FloodMessageDaoImpl dao) {
      return dao.insertAdapter;
   }

   public static final EntityDeletionOrUpdateAdapter access$getDeleteAdapter$p(FloodMessageDaoImpl dao) {
      return dao.deleteAdapter;
   }
}
