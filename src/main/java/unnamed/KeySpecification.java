package unnamed;

/** The specification KeyCreator builds a key from; nothing reads a member of it. */
public interface KeySpecification {
}
