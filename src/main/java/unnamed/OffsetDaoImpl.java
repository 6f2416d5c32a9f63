/*
 * Room data-access object for the offsets table. The constructor builds one statement adapter for
 * each write strategy: replace-insert, ignore-insert, delete, replace-update and an upsert pair.
 * The class also runs two operations: a blocking read of the timestamp stored under the
 * messages_status_offset key, and a blocking insert of offset entities through InsertOffsetsTask.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import androidx.room.EntityUpsertAdapter;

public final class OffsetDaoImpl implements ScopedProvider {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter __insertAdapterOfOffset;
   private final EntityInsertionAdapter __insertAdapterOfOffset_1;
   private final EntityDeletionOrUpdateAdapter __deleteAdapterOfOffset;
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfOffset;
   private final EntityUpsertAdapter __upsertAdapterOfOffset;

   public OffsetDaoImpl(RoomDatabase database) {
      database.getClass();
      this.__db = database;
      this.__insertAdapterOfOffset = new OffsetInsertAdapter(0);
      this.__insertAdapterOfOffset_1 = new OffsetInsertIgnoreAdapter(0);
      this.__deleteAdapterOfOffset = new OffsetDeleteAdapter(0);
      this.__updateAdapterOfOffset = new OffsetUpdateReplaceAdapter(0);
      // Pairs a plain INSERT with a plain UPDATE; Room's upsert adapter tries the insert and falls
      // back to the update when the insert hits a unique-key conflict.
      this.__upsertAdapterOfOffset = new EntityUpsertAdapter(new OffsetUpsertInsertAdapter(0), new OffsetUpsertUpdateAdapter(0));
   }

   /**
    * Static accessor that gives code outside the class the private INSERT OR REPLACE adapter.
    */
   public static final EntityInsertionAdapter getInsertAdapterOfOffset(OffsetDaoImpl dao) {
      return dao.__insertAdapterOfOffset;
   }

   public final String queryMessagesStatusTimestamp() {
      // Runs as a read-only call inside a transaction and blocks the calling thread until the
      // query returns.
      return (String) DBUtil.performBlocking(this.__db, true, true,
            new StringQueryCallable("SELECT timestamp FROM offsets WHERE `key` = 'messages_status_offset'"));
   }

   @Override
   public final void insert(Object[] entities) {
      OffsetEntity[] offsets = (OffsetEntity[]) entities;
      // A write call in a transaction, so the whole entity array is inserted through
      // InsertOffsetsTask in one blocking step.
      DBUtil.performBlocking(this.__db, false, true, new InsertOffsetsTask(this, offsets, null));
   }
}
