package unnamed;

/** A row of the signal store's `prekeys` table: a one-time pre-key record under its pre-key id. */
public class PreKey {
    private final int prekeyId;
    private final byte[] record;
    private int id;

    public PreKey(int prekeyId, byte[] record) {
        this.prekeyId = prekeyId;
        this.record = record;
    }

    public int getPrekeyId() { return prekeyId; }
    public byte[] getRecord() { return record; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
