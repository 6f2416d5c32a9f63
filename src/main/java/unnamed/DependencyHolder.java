package unnamed;

/**
 * The dependency reference cannot change after construction.
 */
public final class DependencyHolder {
    public final Dependency dependency;

    public DependencyHolder(Dependency dependency) {
        this.dependency = dependency;
    }
}
