package unnamed;

/** An item of a Recursive Length Prefix (RLP) structure: an UnsignedInteger (a byte string) or an RlpList. */
public interface RlpItem {
}
