package unnamed;

import one.mixin.android.vo.Message;

/**
 * Only the id is bound, so no other Message field affects which row is deleted.
 */
public final class DeleteMessageAdapter extends c46 {
   public DeleteMessageAdapter() {
   }

   @Override
   public final String b() {
      return "DELETE FROM `messages` WHERE `id` = ?";
   }

   @Override
   public final void a(ibg statement, Object entity) {
      Message message = (Message)entity;
      statement.z(1, message.getId());
   }

   public DeleteMessageAdapter(int i) {
   }
}
