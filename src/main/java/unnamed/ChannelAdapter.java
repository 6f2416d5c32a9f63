/*
 * Wraps an ElementCollection in a TaggedHolder; both constructors pass only the collection to the
 * superclass.
 */
package unnamed;

public final class ChannelAdapter extends TaggedHolder {
    public ChannelAdapter(ElementCollection elementCollection) {
        super(elementCollection);
    }

    public ChannelAdapter(ElementCollection elementCollection, ChannelLimit channelLimit) {
        super(elementCollection);
    }
}
