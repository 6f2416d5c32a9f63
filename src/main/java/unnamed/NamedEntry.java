package unnamed;

/**
 * Adds nothing to NamedBase; it only passes the name through.
 */
public final class NamedEntry extends NamedBase {
    public NamedEntry(String name) {
        super(name);
    }
}
