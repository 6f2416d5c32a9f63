/*
 * Modifier node bound to an animator, a Channel2. Detaching resets the animator and clears its
 * node link. When the animator has no items, draw just draws the content. Equality follows the
 * animator.
 */
package unnamed

import java.util.ArrayList

class DisplayingDisappearingItemsNode : ModifierNode(), ScopeValue {

    var animator: Channel2? = null

    override fun onAttach() {
        // Throws NullPointerException on attach if animator was never set.
        animator!!
    }

    override fun onDetach() {
        val animator = this.animator!!
        animator.reset()
        // Clearing the link stops the animator from referring to this detached node.
        animator.node = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DisplayingDisappearingItemsNode) return false
        if (animator != other.animator) return false
        return true
    }

    override fun hashCode(): Int {
        // Unlike equals, this throws when animator is null.
        return animator!!.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=$animator)"
    }

    override fun draw(scope: Cancelable) {
        val items = animator!!.items as ArrayList<*>
        if (items.size > 0) {
            BundleUtils.checkItem(items[0])
            throw NullPointerException()
        } else {
            // An empty item list means the original content is drawn unchanged.
            scope.drawContent()
        }
    }
}
