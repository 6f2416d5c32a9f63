package unnamed;

/**
 * A row of the signal store's `ratchet_sender_keys` table: the state of a sender key a group member
 * asked to be resent (status, the message that needs it, when it was asked).
 */
public class RatchetSenderKey {
    private final String groupId;
    private final String senderId;
    private final String status;
    private final String messageId;
    private final String createdAt;

    public RatchetSenderKey(String groupId, String senderId, String status, String messageId, String createdAt) {
        this.groupId = groupId;
        this.senderId = senderId;
        this.status = status;
        this.messageId = messageId;
        this.createdAt = createdAt;
    }

    public String getGroupId() { return groupId; }
    public String getSenderId() { return senderId; }
    public String getStatus() { return status; }
    public String getMessageId() { return messageId; }
    public String getCreatedAt() { return createdAt; }
}
