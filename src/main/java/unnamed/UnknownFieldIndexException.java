/*
 * Serialization error whose message HashCombiner.concat builds from the field index.
 */
package unnamed;

public final class UnknownFieldIndexException extends kotlinx.serialization.SerializationException {
    public UnknownFieldIndexException(int index) {
        super(HashCombiner.concat(index, "An unknown field for index "));
    }
}
