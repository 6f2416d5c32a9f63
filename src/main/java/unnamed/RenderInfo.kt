/*
 * Holds a label, destination and optional title, and compares by value over all three.
 */
package unnamed

class RenderInfo(val label: TreeNode3, val destination: CharSequence, val title: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderInfo) return false
        return label == other.label && destination == other.destination && title == other.title
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + destination.hashCode()
        // A null title hashes as 0 and is still folded in with the 31 multiplier.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RenderInfo(label=$label, destination=$destination, title=$title)"
    }
}
