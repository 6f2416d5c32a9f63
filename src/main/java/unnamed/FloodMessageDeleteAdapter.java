/*
 * Binds a FloodMessage's message_id to the single placeholder of a delete, so the row with that id
 * is removed.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class FloodMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      FloodMessage message = (FloodMessage)entity;
      statement.bindText(1, message.getMessageId());
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `flood_messages` WHERE `message_id` = ?";
   }
}
