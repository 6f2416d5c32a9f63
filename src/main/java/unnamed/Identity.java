/*
 * Holds one identity row: an address, a registration id, public and private key bytes, a next
 * prekey id and a timestamp, all fixed at construction, plus a row id that can be changed.
 */
package unnamed;

/** A row of the signal store's `identities` table: an address's identity key (the local one has address "-1"). */
public class Identity {
    private final String address;
    /**
     * registrationId and nextPrekeyId are boxed, so they may be null, unlike timestamp and id.
     */
    private final Integer registrationId;
    private final byte[] publicKey;
    private final byte[] privateKey;
    private final Long nextPrekeyId;
    private final long timestamp;
    private int id;

    public Identity(String address, Integer registrationId, byte[] publicKey, byte[] privateKey, Long nextPrekeyId, long timestamp) {
        // The six-argument form passes 0 as the row id, and setId is the only way to change it
        // afterwards.
        this(address, registrationId, publicKey, privateKey, nextPrekeyId, timestamp, 0);
    }

    public Identity(String address, Integer registrationId, byte[] publicKey, byte[] privateKey, Long nextPrekeyId, long timestamp, int id) {
        this.address = address;
        this.registrationId = registrationId;
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.nextPrekeyId = nextPrekeyId;
        this.timestamp = timestamp;
        this.id = id;
    }

    public String getAddress() { return address; }
    public Integer getRegistrationId() { return registrationId; }
    /**
     * The key arrays are stored and returned as given, without copying, so a change to one by a
     * caller shows in this object.
     */
    public byte[] getPublicKey() { return publicKey; }
    public byte[] getPrivateKey() { return privateKey; }
    public Long getNextPrekeyId() { return nextPrekeyId; }
    public long getTimestamp() { return timestamp; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
}
