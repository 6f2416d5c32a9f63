/*
 * Binds the same four values as the plain update, with message_id both first and last. OR REPLACE
 * makes SQLite delete any other row the new values would conflict with instead of aborting.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class FloodMessageUpdateOrReplaceAdapter extends EntityDeletionOrUpdateAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      FloodMessage message = (FloodMessage)entity;
      statement.bindText(1, message.getMessageId());
      statement.bindText(2, message.getData());
      statement.bindText(3, message.getCreatedAt());
      statement.bindText(4, message.getMessageId());
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR REPLACE `flood_messages` SET `message_id` = ?,`data` = ?,`created_at` = ? WHERE `message_id` = ?";
   }
}
