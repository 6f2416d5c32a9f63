/*
 * Binds message_id, data and created_at to the three placeholders in that order; on a conflict
 * SQLite skips the new row and leaves the existing one as it was.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class FloodMessageInsertOrIgnoreAdapter extends EntityInsertionAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      FloodMessage message = (FloodMessage)entity;
      statement.bindText(1, message.getMessageId());
      statement.bindText(2, message.getData());
      statement.bindText(3, message.getCreatedAt());
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `flood_messages` (`message_id`,`data`,`created_at`) VALUES (?,?,?)";
   }
}
