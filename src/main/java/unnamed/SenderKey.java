package unnamed;

/** A row of the signal store's `sender_keys` table: a group sender-key record, keyed by group and sender. */
public class SenderKey {
    private final String groupId;
    private final String senderId;
    private final byte[] record;

    public SenderKey(String groupId, String senderId, byte[] record) {
        this.groupId = groupId;
        this.senderId = senderId;
        this.record = record;
    }

    public String getGroupId() { return groupId; }
    public String getSenderId() { return senderId; }
    public byte[] getRecord() { return record; }
}
