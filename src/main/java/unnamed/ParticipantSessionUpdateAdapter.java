/*
 * Builds the statement Room runs to update a participant_session row: every column is rewritten
 * from the entity, and the row is found by that same entity's key.
 */
package unnamed;

public final class ParticipantSessionUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<ParticipantSessionEntity> {
  public ParticipantSessionUpdateAdapter() {
  }

  @Override
  public String createQuery() {
    return "UPDATE `participant_session` SET `conversation_id` = ?,`user_id` = ?,`session_id` = ?,`sent_to_server` = ?,`created_at` = ?,`public_key` = ? WHERE `conversation_id` = ? AND `user_id` = ? AND `session_id` = ?";
  }

  @Override
  public void bind(androidx.sqlite.SQLiteStatement statement, ParticipantSessionEntity entity) {
    statement.bindText(1, entity.getConversationId());
    statement.bindText(2, entity.getUserId());
    statement.bindText(3, entity.getSessionId());
    // Nullable fields bind SQL NULL explicitly; unboxing a null Integer for bindLong would throw.
    final Integer _tmpSentToServer = entity.getSentToServer();
    if (_tmpSentToServer == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, _tmpSentToServer);
    }
    final String _tmpCreatedAt = entity.getCreatedAt();
    if (_tmpCreatedAt == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, _tmpCreatedAt);
    }
    final String _tmpPublicKey = entity.getPublicKey();
    if (_tmpPublicKey == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, _tmpPublicKey);
    }
    // Placeholders 7 to 9 bind the key again for the WHERE clause, so the row updated is the one
    // whose key equals the entity's.
    statement.bindText(7, entity.getConversationId());
    statement.bindText(8, entity.getUserId());
    statement.bindText(9, entity.getSessionId());
  }
}
