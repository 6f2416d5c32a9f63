/*
 * A marker interface with no members; ActionHost.onItemAction receives its implementations.
 */
package unnamed

interface ActionItem
