/*
 * Declares the callbacks a subclass must implement to follow items and screens. They cover an
 * item's lifecycle, from creation through attach, view binding, visibility and detach to removal.
 * They also cover string events for markers, key-value pairs, screens, tokens and topics.
 * isItemTracked is the only method that returns a value.
 */
package unnamed;

import android.view.View;

public abstract class ViewEventListener {
    public abstract void onEvent(String key, String value, String tableItem);

    public abstract void onItemAttached(Item item);

    public abstract void onItemCreated(Item item);

    public abstract void onItemDetached(Item item);

    public abstract boolean isItemTracked(Item item);

    public abstract void onItemRemoved(Item item);

    public abstract void onItemViewBound(Item item, View view);

    public abstract void onItemHidden(Item item);

    public abstract void onItemShown(Item item);

    public abstract void onMarkerSet(String str);

    public abstract void onMarkerCleared(String str);

    public abstract void onPairAdded(String key, String value);

    public abstract void onScreenOpened(String str);

    public abstract void onScreenClosed(String str);

    public abstract void onTokenChanged(String str);

    /**
     * The boolean comes before the item here, unlike in the other item callbacks.
     */
    public abstract void onVisibilityChanged(boolean z, Item item);

    public abstract void onViewAttached(Item item, View view);

    public abstract void onTopicSubscribed(String str);

    public abstract void onTopicUnsubscribed(String str);

    public abstract void onTopicReset(String str);
}
