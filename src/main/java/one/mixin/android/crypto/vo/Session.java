package one.mixin.android.crypto.vo;

/**
 * A row of the signal store's `sessions` table: the session record with one device of an address
 * (the schema check names it one.mixin.android.crypto.vo.Session).
 */
public class Session {
    private final String address;
    private final int device;
    private final byte[] record;
    private final long timestamp;
    private int id;

    public Session(String address, int device, byte[] record, long timestamp) {
        this.address = address;
        this.device = device;
        this.record = record;
        this.timestamp = timestamp;
    }

    public String getAddress() { return address; }
    public int getDevice() { return device; }
    public byte[] getRecord() { return record; }
    public long getTimestamp() { return timestamp; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
