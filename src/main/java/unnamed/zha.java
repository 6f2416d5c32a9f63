package unnamed;

/** A versioned source; f() is its current version (VersionGatedObserver). */
public interface zha {
    int f();
}
