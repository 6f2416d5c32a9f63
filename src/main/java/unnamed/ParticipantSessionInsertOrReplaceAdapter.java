/*
 * Binds all six columns of a ParticipantSessionEntity to INSERT OR REPLACE, so a conflicting row
 * is deleted and this one written in its place, with every column taking the entity's values.
 */
package unnamed;

public final class ParticipantSessionInsertOrReplaceAdapter extends androidx.room.EntityInsertAdapter<ParticipantSessionEntity> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `participant_session` (`conversation_id`,`user_id`,`session_id`,`sent_to_server`,`created_at`,`public_key`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.SQLiteStatement statement, ParticipantSessionEntity entity) {
    statement.bindText(1, entity.getConversationId());
    statement.bindText(2, entity.getUserId());
    statement.bindText(3, entity.getSessionId());
    // A null here stores NULL even over a stored flag, because the replaced row's old values are
    // not carried over.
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
  }
}
