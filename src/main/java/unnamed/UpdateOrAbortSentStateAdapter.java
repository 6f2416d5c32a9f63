/*
 * Rewrites sent_to_server on the row matched by conversation_id, user_id and session_id; the key
 * columns are set back to the same values, so only the flag can change.
 */
package unnamed;

public final class UpdateOrAbortSentStateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<ParticipantSessionSentState> {
  public UpdateOrAbortSentStateAdapter() {
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `participant_session` SET `conversation_id` = ?,`user_id` = ?,`session_id` = ?,`sent_to_server` = ? WHERE `conversation_id` = ? AND `user_id` = ? AND `session_id` = ?";
  }

  @Override
  public void bind(androidx.sqlite.SQLiteStatement statement, ParticipantSessionSentState entity) {
    statement.bindText(1, entity.getConversationId());
    statement.bindText(2, entity.getUserId());
    statement.bindText(3, entity.getSessionId());
    final Integer _tmpSentToServer = entity.getSentToServer();
    if (_tmpSentToServer == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, _tmpSentToServer);
    }
    // Indexes 5 to 7 feed the WHERE clause with the key values already bound at 1 to 3; if no row
    // matches, nothing is written.
    statement.bindText(5, entity.getConversationId());
    statement.bindText(6, entity.getUserId());
    statement.bindText(7, entity.getSessionId());
  }
}
