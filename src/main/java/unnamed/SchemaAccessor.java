/*
 * Declares the operations an implementer supplies for messages of one tfo schema: copying state,
 * serialization both ways, hashing and comparison. Writing and parsing throw checked exceptions.
 */
package unnamed;

public interface SchemaAccessor {
    tfo getSchema();
    void makeImmutable(Object message);
    void mergeFrom(Object target, Object source);

    boolean isInitialized(Object message);
    int getSerializedSize(tfo message);
    void writeTo(Object message, tdo writer) throws af3;

    void parseFrom(Object message, byte[] data, int start, int end, mvm extensions) throws hho;
    int hashCodeOf(tfo message);
    boolean schemasEqual(tfo message, tfo other);
}
