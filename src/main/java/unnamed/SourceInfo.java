package unnamed;

/** Describes where something came from; SourceProvider hands it out. */
public interface SourceInfo {
}
