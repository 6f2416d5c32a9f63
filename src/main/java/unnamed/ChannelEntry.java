/*
 * Immutable pairing of a coroutine Channel with an arbitrary value, exposed as a ChannelItem.
 */
package unnamed;

import kotlinx.coroutines.channels.Channel;

public final class ChannelEntry<E> implements ChannelItem {
    public final Object value;
    public final Channel<E> element;

    public ChannelEntry(Channel<E> element, Object value) {
        this.value = value;
        this.element = element;
    }
}
