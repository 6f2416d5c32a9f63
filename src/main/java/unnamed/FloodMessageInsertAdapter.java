/*
 * Binds message_id, data and created_at, in that order, to a plain INSERT into flood_messages,
 * with no conflict clause. The DAO uses it as the insert half of its upsert adapter.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class FloodMessageInsertAdapter extends EntityInsertionAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      FloodMessage message = (FloodMessage)entity;
      statement.bindText(1, message.getMessageId());
      statement.bindText(2, message.getData());
      statement.bindText(3, message.getCreatedAt());
   }

   @Override
   public final String createQuery() {
      return "INSERT INTO `flood_messages` (`message_id`,`data`,`created_at`) VALUES (?,?,?)";
   }
}
