/*
 * Room data access for the flood_messages table, with columns message_id, data and created_at.
 * Reads pass read-only true and in-transaction false to DBUtil, and writes pass the reverse.
 * Suspending methods hand their work to performSuspending, and the others use performBlocking on
 * the caller's thread. Batch inserts and deletes go through task objects that reach the private
 * database and adapters via the static accessors at the end. Every read is ordered by created_at
 * ascending, except the newest-timestamp query and the longest-data lookup.
 */
package unnamed;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import java.util.List;

import kotlin.Unit;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FloodMessageDaoImpl implements FloodMessageDao {
   private final LiveDataConverter liveDataConverter = new LiveDataConverter();
   private final RoomDatabase db;
   /**
    * Insert uses the INSERT OR REPLACE adapter, so a row that conflicts with an inserted one is
    * replaced.
    */
   private final EntityInsertionAdapter insertAdapter = new FloodMessageInsertOrReplaceAdapter();
   private final EntityInsertionAdapter insertOrIgnoreAdapter = new FloodMessageInsertOrIgnoreAdapter();
   /**
    * The delete adapter matches rows by message_id alone, so only that field of each entity
    * counts.
    */
   private final EntityDeletionOrUpdateAdapter deleteAdapter = new FloodMessageDeleteAdapter();
   private final EntityDeletionOrUpdateAdapter updateOrReplaceAdapter = new FloodMessageUpdateOrReplaceAdapter();
   private final EntityUpsertAdapter upsertAdapter = new EntityUpsertAdapter(new FloodMessageInsertAdapter(), new FloodMessageUpdateAdapter());

   public FloodMessageDaoImpl(RoomDatabase database) {
      super();
      this.db = database;
   }

   @Override
   public final Object getMessagesPage(Continuation continuation) {
      // Suspends and returns the 10 oldest rows.
      return DBUtil.performSuspending(this.db, true, false, new FloodMessagesQuery("SELECT * FROM flood_messages ORDER BY created_at ASC limit 10", null), continuation);
   }

   @Override
   public final List getMessages() {
      // Blocks the calling thread and returns up to 100 of the oldest rows.
      Object result = DBUtil.performBlocking(this.db, true, false, new FloodMessagesQuery("SELECT * FROM flood_messages ORDER BY created_at ASC limit 100", null));
      return (List)result;
   }

   @Override
   public final Object getMessageIds(Continuation continuation) {
      // Only the message_id column of the 10 oldest rows is read, and there are no bind arguments.
      return DBUtil.performSuspending(this.db, true, false, new TextListQueryBlock("SELECT message_id FROM flood_messages ORDER BY created_at ASC limit 10", java.util.Collections.emptyList(), null), continuation);
   }

   @Override
   public final void insertMessages(FloodMessage[] entities) {
      FloodMessage[] messages = (FloodMessage[])entities;
      // Runs inside a transaction, so the whole array is inserted together or not at all.
      DBUtil.performBlocking(this.db, false, true, new FloodMessageInsertTask(this, messages, null));
   }

   @Override
   public final androidx.lifecycle.LiveData observeCount() {
      // Room re-runs the count query whenever flood_messages is invalidated, so observers see
      // updated counts.
      return LiveDataConverter.createLiveData(this.db, new String[]{"flood_messages"}, new FloodMessageCountQuery(this, "select count(1) from flood_messages", null));
   }

   @Override
   public final Object getMessageIdsIn(List ids, Continuation continuation) {
      StringBuilder builder = new StringBuilder("\n            SELECT message_id FROM flood_messages \n            WHERE message_id in (");
      // Adds one placeholder per id, so 3 ids give in (?,?,?) and an empty list gives in ().
      androidx.room.util.StringUtil.appendPlaceholders(builder, ids.size());
      builder.append(") ");
      builder.append("\n");
      // Among the given ids, at most one is returned: the one whose data is longest.
      builder.append("            ORDER BY length(data) DESC LIMIT 1");
      String sql = builder.append("\n").append("        ").toString();
      // The ids list supplies the values bound to the placeholders, in list order.
      return DBUtil.performSuspending(this.db, true, false, new TextListQueryBlock(sql, ids, null), continuation);
   }

   @Override
   public final void deleteMessages(FloodMessage[] entities) {
      FloodMessage[] messages = (FloodMessage[])entities;
      DBUtil.performBlocking(this.db, false, true, new FloodMessageDeleteTask(this, messages, null));
   }

   @Override
   public final void deleteMessageList(List messages) {
      DBUtil.performBlocking(this.db, false, true, new FloodMessageListTask(this, messages, null));
   }

   @Override
   public final Object deleteMessage(String messageId, Continuation continuation) {
      Object result = DBUtil.performSuspending(this.db, false, true, new RunArgsStatementBlock("DELETE FROM flood_messages WHERE message_id = ?", messageId), continuation);
      // The suspension marker must be passed through so the coroutine can resume later; once the
      // call completes, the result is replaced by Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final String getLatestCreatedAt() {
      // Reads created_at from the newest row only.
      Object result = DBUtil.performBlocking(this.db, true, false, new StringQueryCallable("select created_at from flood_messages ORDER BY created_at DESC limit 1"));
      return (String)result;
   }

   /**
    * Static accessors exposing private fields to classes outside this one.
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
