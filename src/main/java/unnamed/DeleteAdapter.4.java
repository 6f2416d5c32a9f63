package unnamed;

/**
 * Only the three key fields are read. The other entity fields have no effect on which row is
 * deleted.
 */
public final class DeleteAdapter extends c46<ParticipantSessionEntity> {
  public DeleteAdapter() {
  }

  @Override
  public String b() {
    return "DELETE FROM `participant_session` WHERE `conversation_id` = ? AND `user_id` = ? AND `session_id` = ?";
  }

  @Override
  public void a(ibg statement, ParticipantSessionEntity entity) {
    statement.z(1, entity.getConversationId());
    statement.z(2, entity.getUserId());
    statement.z(3, entity.getSessionId());
  }
}
