/*
 * Insert half of the offsets upsert pair. It binds key and timestamp to a plain INSERT with no
 * conflict clause, so a duplicate key makes the statement fail, and the upsert adapter can then
 * fall back to the update.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class OffsetUpsertInsertAdapter extends EntityInsertionAdapter {
   public OffsetUpsertInsertAdapter() {
   }

   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      OffsetEntity offset = (OffsetEntity) entity;
      statement.getClass();
      offset.getClass();
      statement.bindText(1, offset.getKey());
      // Placeholders follow the query's column order, with the key first and the timestamp second.
      statement.bindText(2, offset.getTimestamp());
   }

   @Override
   public final String createQuery() {
      return "INSERT INTO `offsets` (`key`,`timestamp`) VALUES (?,?)";
   }

   public OffsetUpsertInsertAdapter(int unused) {
   }
}
