package unnamed;

/** What hosts a component. */
public interface ComponentHost {
}
