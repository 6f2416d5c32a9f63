/*
 * Room delete adapter for conversations. Room prepares the createQuery statement, and bind fills
 * its single placeholder with the entity's conversation_id.
 */
package unnamed;

public final class ConversationDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<ConversationSource> {

   public ConversationDeleteAdapter() {}

   public ConversationDeleteAdapter(int variant) {}

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement,
       final ConversationSource entity) {
      statement.bindText(1, entity.getConversationId());
    }

  @Override
   public final String createQuery() {
      return "DELETE FROM `conversations` WHERE `conversation_id` = ?";
    }
}
