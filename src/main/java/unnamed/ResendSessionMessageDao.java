package unnamed;

/**
 * The resend_session_messages DAO: inserts rows (replacing one with the same message/user/session)
 * and finds one by user, session and message id.
 */
public interface ResendSessionMessageDao extends Listener {
    void insert(Object[] messages);

    ResendSessionMessage findMessage(String userId, String sessionId, String messageId);
}
