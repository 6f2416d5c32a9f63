/*
 * Maps a ParticipantSessionSentState to an INSERT OR REPLACE on participant_session that lists
 * only the three key columns and sent_to_server, so created_at and public_key are never written
 * here.
 */
package unnamed;

public final class InsertOrReplaceSentStateAdapter extends androidx.room.EntityInsertAdapter<ParticipantSessionSentState> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `participant_session` (`conversation_id`,`user_id`,`session_id`,`sent_to_server`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.SQLiteStatement statement, ParticipantSessionSentState entity) {
    statement.bindText(1, entity.getConversationId());
    statement.bindText(2, entity.getUserId());
    statement.bindText(3, entity.getSessionId());
    final Integer _tmpSentToServer = entity.getSentToServer();
    // A null flag binds SQL NULL; any other value binds as a long.
    if (_tmpSentToServer == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, _tmpSentToServer);
    }
  }
}
