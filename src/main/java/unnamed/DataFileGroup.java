package unnamed;

/**
 * The data file group an AddFileGroupRequest carries; its users call only Object's members on it.
 */
public interface DataFileGroup {
}
