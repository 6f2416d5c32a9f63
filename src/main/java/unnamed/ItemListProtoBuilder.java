package unnamed;

public final class ItemListProtoBuilder extends BaseKeyHolder {
    public ItemListProtoBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
