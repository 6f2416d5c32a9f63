/*
 * An abstract subclass of Node2 that adds no members of its own.
 */
package unnamed;

public abstract class ListParent extends Node2 {
}
