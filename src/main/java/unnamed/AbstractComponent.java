package unnamed;

/** A component bound to its host. */
public abstract class AbstractComponent {
    public final ComponentHost host;

    public AbstractComponent(ComponentHost host) {
        this.host = host;
    }
}
