/*
 * Update half of the offsets upsert pair, used after the insert half fails on a duplicate key. It
 * binds the key, the timestamp and then the key again to a plain UPDATE, so the stored row with
 * that key gets the entity's timestamp.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class OffsetUpsertUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   public OffsetUpsertUpdateAdapter() {
   }

   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      OffsetEntity offset = (OffsetEntity) entity;
      statement.getClass();
      offset.getClass();
      statement.bindText(1, offset.getKey());
      statement.bindText(2, offset.getTimestamp());
      // The final key binding fills the WHERE placeholder, so the updated row is chosen by the
      // entity's own key.
      statement.bindText(3, offset.getKey());
   }

   @Override
   public final String createQuery() {
      return "UPDATE `offsets` SET `key` = ?,`timestamp` = ? WHERE `key` = ?";
   }

   public OffsetUpsertUpdateAdapter(int unused) {
   }
}
