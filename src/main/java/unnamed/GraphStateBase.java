package unnamed;

/** A named state of a processing graph. */
public abstract class GraphStateBase {
    public final String name;

    public GraphStateBase(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
