/*
 * Binds an offset entity's key and timestamp to an INSERT OR REPLACE statement. Under SQLite's
 * REPLACE rule, a row that conflicts on a unique key is deleted, and the new row is written in its
 * place.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class OffsetInsertAdapter extends EntityInsertionAdapter {
   public OffsetInsertAdapter() {
   }

   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      OffsetEntity offset = (OffsetEntity) entity;
      statement.getClass();
      offset.getClass();
      // Placeholder 1 takes the key and placeholder 2 the timestamp, matching the column order in
      // the query.
      statement.bindText(1, offset.getKey());
      statement.bindText(2, offset.getTimestamp());
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `offsets` (`key`,`timestamp`) VALUES (?,?)";
   }

   public OffsetInsertAdapter(int unused) {
   }
}
