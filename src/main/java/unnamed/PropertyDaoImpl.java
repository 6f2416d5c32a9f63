package unnamed;

import kotlin.Unit;

public final class PropertyDaoImpl implements PropertyDao {
   private final DatabaseHandle __db;
   private final InsertionAdapter __insertAdapterOfProperty;
   private final InsertionAdapter __insertAdapterOfProperty_1;
   private final DeletionOrUpdateAdapter __deleteAdapterOfProperty;
   private final DeletionOrUpdateAdapter __updateAdapterOfProperty;
   private final UpsertAdapter __upsertAdapterOfProperty;

   public PropertyDaoImpl(DatabaseHandle database) {
      database.getClass();
      this.__db = database;
      this.__insertAdapterOfProperty = new InsertOrReplaceAdapter();
      this.__insertAdapterOfProperty_1 = new InsertOrIgnoreAdapter();
      this.__deleteAdapterOfProperty = new PropertyDeletionAdapter();
      this.__updateAdapterOfProperty = new UpdateOrReplaceAdapter();
      this.__upsertAdapterOfProperty = new UpsertAdapter(new InsertAdapter(), new UpdateAdapter());
   }

   public static final InsertionAdapter getInsertAdapterOfProperty(PropertyDaoImpl dao) {
      return dao.__insertAdapterOfProperty;
   }

   @Override
   public final Object insert(Object[] entities, SuspendContinuation continuation) {
      Property[] properties = (Property[])entities;
      Object result = ExtraValidator.performSuspending(this.__db, false, true, new InsertPropertiesBlock(this, properties, null), continuation);
      byte suspended;
      if (result == CoroutineState.COROUTINE_SUSPENDED) {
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

   public final Object deleteByKey(String key, ContinuationImpl2 continuation) {
      Object result = ExtraValidator.performSuspending(this.__db, false, true, new DeleteByKeyBlock("DELETE FROM properties WHERE `key` = ?", key, null), continuation);
      byte suspended;
      if (result == CoroutineState.COROUTINE_SUSPENDED) {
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

   public final Object findValueByKey(String key, SuspendContinuation continuation) {
      return ExtraValidator.performSuspending(this.__db, true, false, new QueryValueBlock("SELECT value FROM properties WHERE `key` = ?", key, null), continuation);
   }
}
