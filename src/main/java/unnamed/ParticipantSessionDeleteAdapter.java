/*
 * Builds the statement Room runs to delete a participant_session row, matched on its conversation,
 * user and session ids.
 */
package unnamed;

public final class ParticipantSessionDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<ParticipantSessionEntity> {
  public ParticipantSessionDeleteAdapter() {
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `participant_session` WHERE `conversation_id` = ? AND `user_id` = ? AND `session_id` = ?";
  }

  @Override
  public void bind(androidx.sqlite.SQLiteStatement statement, ParticipantSessionEntity entity) {
    // Placeholders are 1-based, bound in the order of the WHERE clause.
    statement.bindText(1, entity.getConversationId());
    statement.bindText(2, entity.getUserId());
    statement.bindText(3, entity.getSessionId());
  }
}
