package unnamed;

/** A field's protobuf property (tag number, default integer encoding); see {@link IntArgHolder}. */
public class IndexedTag extends IntArgHolder {
    public IndexedTag(int tag) {
        super(tag);
    }
}
