/*
 * Function object whose behaviour depends on kind. Kind 0 looks target up in an ElementCollection;
 * any other kind tests whether a Node3 is unreleased and is a child of target.
 */
package unnamed

public class KindPredicate(
    val target: Node3,
    val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
              val collection = obj as ElementCollection
              return collection.getElement(target)
            }
            else -> {
                val node = obj as Node3
                return !node.isReleased && node.parent == target
            }
        }
    }
}
