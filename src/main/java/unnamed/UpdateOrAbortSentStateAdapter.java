package unnamed;

/**
 * Only sent_to_server changes for the matched key; created_at and public_key are untouched. A
 * constraint conflict aborts the statement and undoes its changes.
 */
public final class UpdateOrAbortSentStateAdapter extends c46<ParticipantSessionSentState> {
  public UpdateOrAbortSentStateAdapter() {
  }

  @Override
  public String b() {
    return "UPDATE OR ABORT `participant_session` SET `conversation_id` = ?,`user_id` = ?,`session_id` = ?,`sent_to_server` = ? WHERE `conversation_id` = ? AND `user_id` = ? AND `session_id` = ?";
  }

  @Override
  public void a(ibg statement, ParticipantSessionSentState entity) {
    statement.z(1, entity.getConversationId());
    statement.z(2, entity.getUserId());
    statement.z(3, entity.getSessionId());
    final Integer _tmpSentToServer = entity.getSentToServer();
    if (_tmpSentToServer == null) {
      statement.l(4);
    } else {
      statement.i(4, _tmpSentToServer);
    }
    statement.z(5, entity.getConversationId());
    statement.z(6, entity.getUserId());
    statement.z(7, entity.getSessionId());
  }
}
