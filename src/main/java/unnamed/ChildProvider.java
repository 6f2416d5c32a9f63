package unnamed;

public interface ChildProvider extends tq9
{
    /**
     * Every implementer gets the same k3p.a array, so writes to it are seen everywhere.
     */
    default tq9[] getDefaultChildren() {
        return k3p.a;
    }
    
    tq9[] getChildren();
}
