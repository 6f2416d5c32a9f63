/*
 * Room data access object for the properties table. The constructor builds one adapter per write
 * style over the same database. insert hands the entities to a block run by
 * DBUtil.performSuspending as a write inside a transaction, deleteByKey runs a parameterized
 * DELETE the same way, and findValueByKey reads the value column for one key. Both write methods
 * turn a finished call into Unit, but pass the coroutine-suspended marker through unchanged.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;

public final class PropertyDaoImpl implements Web3PropertyDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfProperty;
   private final EntityInsertAdapter __insertAdapterOfProperty_1;
   private final EntityDeleteOrUpdateAdapter __deleteAdapterOfProperty;
   private final EntityDeleteOrUpdateAdapter __updateAdapterOfProperty;
   private final EntityUpsertAdapter __upsertAdapterOfProperty;

   public PropertyDaoImpl(RoomDatabase database) {
      // Fails fast with NullPointerException on a null database.
      database.getClass();
      this.__db = database;
      this.__insertAdapterOfProperty = new InsertOrReplaceAdapter();
      this.__insertAdapterOfProperty_1 = new InsertOrIgnoreAdapter();
      this.__deleteAdapterOfProperty = new PropertyDeletionAdapter();
      this.__updateAdapterOfProperty = new UpdateOrReplaceAdapter();
      // The upsert pairs a plain INSERT with an UPDATE matched on key.
      this.__upsertAdapterOfProperty = new EntityUpsertAdapter(new InsertAdapter(), new UpdateAdapter());
   }

   /**
    * Returns the insert-or-replace adapter, the first one built in the constructor, not the
    * insert-or-ignore one.
    */
   public static final EntityInsertAdapter getInsertAdapterOfProperty(PropertyDaoImpl dao) {
      return dao.__insertAdapterOfProperty;
   }

   @Override
   public final Object insert(Property[] entities, Continuation continuation) {
      Property[] properties = (Property[])entities;
      // Arguments false then true mean not read-only and run in a transaction; the block receives
      // this DAO and the array.
      Object result = DBUtil.performSuspending(this.__db, false, true, new InsertPropertiesBlock(this, properties, null), continuation);
      byte suspended;
      // A suspended call must return the marker so the coroutine resumes later; otherwise the
      // insert has finished and Unit is returned.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         suspended = 1;
      } else {
         suspended = 0;
      }

      if (suspended != 0) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   public final Object deleteByKey(String key, Continuation continuation) {
      Object result = DBUtil.performSuspending(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM properties WHERE `key` = ?", key), continuation);
      byte suspended;
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         suspended = 1;
      } else {
         suspended = 0;
      }

      if (suspended != 0) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   public final Object findValueByKey(String key, Continuation continuation) {
      // Read-only and outside a transaction; whatever StringQueryCallable produces is returned as
      // is, with no Unit mapping.
      return DBUtil.performSuspending(this.__db, true, false, new StringQueryCallable("SELECT value FROM properties WHERE `key` = ?", key), continuation);
   }
}
