package unnamed;

/**
 * The WHERE clause reuses the entity's own key at positions 7 to 9. If no row is stored for that
 * key, nothing matches and no rows change. A key conflict fails the statement.
 */
public final class UpdateAdapter extends c46<ParticipantSessionEntity> {
  public UpdateAdapter() {
  }

  @Override
  public String b() {
    return "UPDATE `participant_session` SET `conversation_id` = ?,`user_id` = ?,`session_id` = ?,`sent_to_server` = ?,`created_at` = ?,`public_key` = ? WHERE `conversation_id` = ? AND `user_id` = ? AND `session_id` = ?";
  }

  @Override
  public void a(ibg statement, ParticipantSessionEntity entity) {
    statement.z(1, entity.getConversationId());
    statement.z(2, entity.getUserId());
    statement.z(3, entity.getSessionId());
    final Integer _tmpSentToServer = entity.getSentToServer();
    if (_tmpSentToServer == null) {
      statement.l(4);
    } else {
      statement.i(4, _tmpSentToServer);
    }
    final String _tmpCreatedAt = entity.getCreatedAt();
    if (_tmpCreatedAt == null) {
      statement.l(5);
    } else {
      statement.z(5, _tmpCreatedAt);
    }
    final String _tmpPublicKey = entity.getPublicKey();
    if (_tmpPublicKey == null) {
      statement.l(6);
    } else {
      statement.z(6, _tmpPublicKey);
    }
    statement.z(7, entity.getConversationId());
    statement.z(8, entity.getUserId());
    statement.z(9, entity.getSessionId());
  }
}
