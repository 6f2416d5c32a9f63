package unnamed;

/**
 * Only four columns are listed, so a replaced row does not keep its old created_at or public_key.
 * Those fall back to the column defaults.
 */
public final class InsertOrReplaceSentStateAdapter extends j46<ParticipantSessionSentState> {
  @Override
  public String b() {
    return "INSERT OR REPLACE INTO `participant_session` (`conversation_id`,`user_id`,`session_id`,`sent_to_server`) VALUES (?,?,?,?)";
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
  }
}
