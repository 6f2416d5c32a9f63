/*
 * Deletes one row from the messages table by id: createQuery supplies a single-placeholder DELETE
 * and bind fills that placeholder with the message's id.
 */
package unnamed;

import one.mixin.android.vo.Message;

public final class DeleteMessageAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
   public DeleteMessageAdapter() {
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `messages` WHERE `id` = ?";
   }

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      Message message = (Message)entity;
      statement.bindText(1, message.getId());
   }

   public DeleteMessageAdapter(int i) {
   }
}
