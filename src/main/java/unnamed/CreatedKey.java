package unnamed;

/** A key built by KeyCreator; nothing reads a member of it. */
public interface CreatedKey {
}
