/*
 * Has only a private constructor, so outside code cannot instantiate it.
 */
package unnamed

class SyntheticConstructorHelper private constructor()
