package unnamed.types;

/** Empty base EmptySubclass extends (BaseType names unrelated Jackson pieces elsewhere). */
public abstract class BaseType {
}
