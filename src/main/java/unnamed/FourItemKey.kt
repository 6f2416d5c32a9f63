/*
 * Key of four nullable parts; as a data class, equality and hashing compare all four.
 */
package unnamed

data class FourItemKey(
    val first: KeyPart?, val second: KeyPart?,
    val third: KeyPart?, val fourth: KeyPart?
)
