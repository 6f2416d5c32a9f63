package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The `circles` DAO (Room's implementation is CircleDaoImpl).
 */
public interface CodecMarker extends Listener {
    /** The circles with their conversation and unseen counts, in the user's order (circles never ordered first, newest first). */
    LiveData<List<ConversationCircleItem>> observeItems();

    /** Stores the circle's place in the user's order. */
    void updateOrderedAt(String circleId, String orderedAt);
}
