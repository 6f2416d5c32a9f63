/*
 * Routes a click on an item to the presenter along with the expanded, selectable and confirmable
 * flags. For kind 4 only, a click on the item whose audio the current player holds, in state 4,
 * instead goes straight to the handler's active-item callback.
 */
package unnamed

import android.view.View

class ItemClickListener2(
    val presenter: ContentHolder,
    val expanded: Boolean,
    val selectable: Boolean,
    val confirmable: Boolean,
    val item: Item,
    val handler: ViewEventListener,
    val kind: Byte,
) : View.OnClickListener {

    /**
     * Creates kind 4, the variant that checks the audio player.
     */
    constructor(
        item: Item,
        handler: ViewEventListener,
        presenter: ContentHolder,
        expanded: Boolean,
        selectable: Boolean,
        confirmable: Boolean,
    ) : this(presenter, expanded, selectable, confirmable, item, handler, 4)

    override fun onClick(view: View) {
        when (kind.toInt()) {
            0, 1, 2, 3 -> {
                presenter.handleClick(handler, item, expanded, selectable, confirmable)
            }
            else -> {
                // With no current player, the click always falls through to the presenter.
                val audioId = item.audioId()
                val player = AudioPlayer.current
                // A click on the item the player is currently on goes to the handler directly.
                if (player != null && player.state == 4 && player.audioId() == audioId) {
                    handler.onActiveItemClick(item)
                } else {
                    presenter.handleClick(handler, item, expanded, selectable, confirmable)
                }
            }
        }

    }
}
