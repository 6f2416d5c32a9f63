package unnamed;

/** A node found by hash, made for one mode. */
public class HashAddressable {
    public final int mode;

    public HashAddressable(int mode) {
        this.mode = mode;
    }
}
