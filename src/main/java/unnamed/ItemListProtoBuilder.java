/*
 * Builder that only passes the default message instance on to its base builder.
 */
package unnamed;

public final class ItemListProtoBuilder extends GeneratedMessageLite.Builder {
    public ItemListProtoBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
