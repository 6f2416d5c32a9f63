/*
 * Reports whether value has bit 0x1 set and no bits outside 0x111.
 */
package unnamed

class FlagCheck(
    val value: Int,
) {
    fun check(): Boolean {
        return (value or 0x110) == 0x111
    }
}
