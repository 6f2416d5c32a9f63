package unnamed;

/** A row of the signal store's `signed_prekeys` table: a signed pre-key record and when it was made. */
public class SignedPreKey {
    private final int prekeyId;
    private final byte[] record;
    private final long timestamp;
    private int id;

    public SignedPreKey(int prekeyId, byte[] record, long timestamp) {
        this.prekeyId = prekeyId;
        this.record = record;
        this.timestamp = timestamp;
    }

    public int getPrekeyId() { return prekeyId; }
    public byte[] getRecord() { return record; }
    public long getTimestamp() { return timestamp; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
