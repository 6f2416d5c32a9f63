/*
 * Declares a class that no outside code can instantiate, since its only constructor is private.
 */
package unnamed

public final class NonInstantiable private constructor()
