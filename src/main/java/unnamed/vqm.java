package unnamed;

// Stand-in for the copied read-only list base that ImmutableMapEntrySet and ImmutableListIterator name.
public abstract class vqm extends java.util.AbstractList {
    public vqm(byte kind) {
    }
}
