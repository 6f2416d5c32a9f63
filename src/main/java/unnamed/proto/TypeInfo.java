package unnamed.proto;

/** What a ClassLookup finds for a message class (protobuf's MessageInfo role); TypeInfo in package unnamed names unrelated type handlers. */
public interface TypeInfo {
}
