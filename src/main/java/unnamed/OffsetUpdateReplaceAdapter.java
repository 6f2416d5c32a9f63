/*
 * Binds an offset entity to an UPDATE OR REPLACE statement that rewrites the row found by its key.
 * The key is bound twice, once as the new value and once in the WHERE clause, so a row is only
 * matched by the key the entity already has.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class OffsetUpdateReplaceAdapter extends EntityDeletionOrUpdateAdapter {
   public OffsetUpdateReplaceAdapter() {
   }

   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      OffsetEntity offset = (OffsetEntity) entity;
      statement.getClass();
      offset.getClass();
      statement.bindText(1, offset.getKey());
      statement.bindText(2, offset.getTimestamp());
      // Third placeholder is the WHERE key; for an entity with key k and timestamp t, the
      // statement sets key to k and timestamp to t where key is k.
      statement.bindText(3, offset.getKey());
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR REPLACE `offsets` SET `key` = ?,`timestamp` = ? WHERE `key` = ?";
   }

   public OffsetUpdateReplaceAdapter(int unused) {
   }
}
