package unnamed;

public final class UnknownFieldIndexException extends ProtocolException4 {
    public UnknownFieldIndexException(int index) {
        super(HashCombiner.concat(index, "An unknown field for index "));
    }
}
