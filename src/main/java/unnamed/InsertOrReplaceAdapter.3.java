package unnamed;

/**
 * On a key clash SQLite deletes the old row before inserting, so every column takes the new
 * values, nulls included.
 */
public final class InsertOrReplaceAdapter extends j46<ParticipantSessionEntity> {
  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `participant_session` (`conversation_id`,`user_id`,`session_id`,`sent_to_server`,`created_at`,`public_key`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void a(ibg statement, ParticipantSessionEntity entity) {
    statement.z(1, entity.getConversationId());
    statement.z(2, entity.getUserId());
    statement.z(3, entity.getSessionId());
    // Nullable fields go through l when empty, so a null value never reaches i or z.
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
  }
}
