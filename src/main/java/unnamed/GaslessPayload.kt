/*
 * Kotlin class with no properties or methods, only its default constructor.
 */
package unnamed

class GaslessPayload
