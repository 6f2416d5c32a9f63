/*
 * Binds an offset entity to a statement that deletes the offsets row with the same key. Only the
 * key is bound, so the timestamp has no effect on which row is removed.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class OffsetDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   public OffsetDeleteAdapter() {
   }

   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      OffsetEntity offset = (OffsetEntity) entity;
      // Both getClass calls only reject a null statement or entity, throwing NullPointerException
      // before anything is bound.
      statement.getClass();
      offset.getClass();
      statement.bindText(1, offset.getKey());
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `offsets` WHERE `key` = ?";
   }

   public OffsetDeleteAdapter(int unused) {
   }
}
