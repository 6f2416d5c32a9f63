package unnamed;

/** Open-source count and released flag of a resource shared by several sources. */
public final class CloseState {
    public int refCount;
    public boolean released;
}
