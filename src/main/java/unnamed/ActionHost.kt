/*
 * A callback that receives an action item together with its index.
 */
package unnamed

interface ActionHost {
    fun onItemAction(index: Int, item: ActionItem)
}
