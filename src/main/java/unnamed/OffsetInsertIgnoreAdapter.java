/*
 * Binds an offset entity's key and timestamp to an INSERT OR IGNORE statement. A row that
 * conflicts on a unique key leaves the stored row unchanged, and the insert is skipped without an
 * error.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class OffsetInsertIgnoreAdapter extends EntityInsertionAdapter {
   public OffsetInsertIgnoreAdapter() {
   }

   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      OffsetEntity offset = (OffsetEntity) entity;
      statement.getClass();
      offset.getClass();
      // Placeholders follow the query's column order, with the key first and the timestamp second.
      statement.bindText(1, offset.getKey());
      statement.bindText(2, offset.getTimestamp());
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `offsets` (`key`,`timestamp`) VALUES (?,?)";
   }

   public OffsetInsertIgnoreAdapter(int unused) {
   }
}
