package unnamed;

/** A link handed through ChainStep; ChainStep calls no member of it. */
public interface ChainLink {
}
