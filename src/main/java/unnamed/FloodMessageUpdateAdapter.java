/*
 * Updates every column of flood_messages from a FloodMessage. message_id is bound twice, as the
 * new value at position 1 and as the WHERE key at position 4, so the row keeps its id. The DAO
 * uses it as the update half of its upsert.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class FloodMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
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
      return "UPDATE `flood_messages` SET `message_id` = ?,`data` = ?,`created_at` = ? WHERE `message_id` = ?";
   }
}
