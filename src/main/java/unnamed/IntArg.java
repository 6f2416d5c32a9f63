package unnamed;

/** A field's protobuf property (tag number, default integer encoding); see {@link IntArgHolder}. */
public class IntArg extends IntArgHolder {
    public IntArg(int tag) {
        super(tag);
    }
}
