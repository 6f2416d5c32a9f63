package unnamed.naming;

/** Open base holding the name and value NamedOperation passes (the tree's NamedEntry is a final protobuf exception). */
public class NamedEntry {
    public final String fullName;
    public final byte value;

    public NamedEntry(String fullName, byte value) {
        this.fullName = fullName;
        this.value = value;
    }
}
